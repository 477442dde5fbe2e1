package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.PayManager
import unnamed.PayOrder

/**
 * Shown when a payment failed and Alipay is installed: pay again (1) or give up (0, the order
 * fails).
 */
class PayFailedDetainDialog(private val payArg: PayOrder, private val callback: (Int) -> Unit) :
    BaseCenterPopupView(payArg.context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_pay_failed_detain

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvGoodsName).text = payArg.goods.showGoodsName ?: ""
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
            callback(0)
            payArg.callback?.onFail(4)
        }
        findViewById<TextView>(R.id.tvRetry).setOnClickListener {
            dismiss()
            callback(1)
            PayManager.startPay(payArg)
        }
    }
}
