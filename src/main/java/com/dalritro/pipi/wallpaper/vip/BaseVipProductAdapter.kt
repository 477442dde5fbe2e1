package com.dalritro.pipi.wallpaper.vip

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean

/**
 * Product list of the VIP pages and dialogs; the row at selectedPosition is the one paid for.
 */
abstract class BaseVipProductAdapter(layoutResId: Int) :
    BaseQuickAdapter<VipProductBean, BaseViewHolder>(layoutResId) {

    var selectedPosition = 0

    fun getProducts(): List<VipProductBean> = data

    /**
     * Shows the products and selects the first one the pay type can pay for (an Alipay-only sign
     * product can't be paid through WeChat), handing it to the caller.
     */
    fun selectProduct(list: ArrayList<VipProductBean>, payType: PayType, selected: (VipProductBean) -> Unit) {
        setList(list)
        val index = list.indexOfFirst {
            !(PayManager.isSignProduct(it) && it.signType == 2 && payType != PayType.ALI)
        }
        selectedPosition = if (index < 0) 0 else index
        notifyDataSetChanged()
        selected(list[selectedPosition])
    }
}
