package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

// Default callback that ignores the chosen product.
internal object VipProductOpenCallBack : (VipProductBean) -> Unit {

    /**
     * Intentionally does nothing; callers that need the chosen product must pass their own
     * callback.
     */
    override fun invoke(vipProduct: VipProductBean) {
    }
}
