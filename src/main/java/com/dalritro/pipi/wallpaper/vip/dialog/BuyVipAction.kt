package com.dalritro.pipi.wallpaper.vip.dialog

import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

class BuyVipAction(private val owner: NewOpenVipDialog, private val bean: VipProductBean) : () -> Unit {
    override fun invoke() {
        owner.purchase(bean)
    }
}
