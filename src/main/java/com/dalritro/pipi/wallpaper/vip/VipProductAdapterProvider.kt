/*
 * Supplies a new VipProductView.VipProductAdapter each time the provider function is invoked.
 */
package com.dalritro.pipi.wallpaper.vip

internal object VipProductAdapterProvider : () -> VipProductView.VipProductAdapter {

    override fun invoke(): VipProductView.VipProductAdapter {
        return VipProductView.VipProductAdapter()
    }
}
