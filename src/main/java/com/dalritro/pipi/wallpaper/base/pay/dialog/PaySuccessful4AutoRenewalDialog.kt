package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.PayOrder

/**
 * Shown when an auto-renewal product was paid and signed; OK closes it and reports the success.
 */
class PaySuccessful4AutoRenewalDialog(private val payArg: PayOrder, private val callback: () -> Unit) :
    BaseCenterPopupView(payArg.context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_successful_4_auto_renewal

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGoodsName).text = payArg.goods.showGoodsName ?: ""
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            dismiss()
            callback()
        }
    }
}
