/*
 * Shows a centred popup that asks the user to turn on auto-renewal, with free-day counts taken
 * from the order. onCreate fills the text views from payArg and attaches the two click listeners.
 * onShow logs an exposure event each time the popup appears. Closing only logs the click and
 * dismisses, without touching the callback. Opening logs the click and then passes a 1000 ms
 * debounce. Only after that does it call callback.onConfirm and dismiss.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import unnamed.EventTracker2
import unnamed.OpenCallback
import unnamed.PayOrder
import unnamed.StringDecoder

/**
 * 开启自动续费 弹窗
 */
class OpenAutoRenewalDialog(var payArg: PayOrder, var callback: OpenCallback) : BaseCenterPopupView(payArg.context) {
    override fun getImplLayoutId() = R.layout.dialog_open_auto_renwal

    override fun onCreate() {
        super.onCreate()
        bindPriceInfo()
        setupListeners()
    }

    /**
     * Returns the full screen width as the maximum, so the popup's width can grow to span the
     * whole screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.report(StringDecoder.decode("XVNJ"),
            EventTracker2.buildTrackParams(StringDecoder.decode("y6af1YyuCR0F"), StringDecoder.decode("y66a1pqI34mT0ZGi17iY0oqB1J+h"),
            eventType = StringDecoder.decode("y6mt1LK/"),
            inputs = payArg.goods.getShowGoodsName() ?: ""
            ))
    }
    //region 价格
    private fun bindPriceInfo() {
        val vipProduct: VipProductBean? = payArg.vipProduct
        // The VIP line is written only when a product exists and its freeDay is positive. With
        // freeDay 7 it shows "7" followed by the decoded suffix. With null or 0, the layout's own
        // text stays.
        if (vipProduct != null && vipProduct.freeDay > 0) {
            findViewById<TextView>(R.id.tvVipInfo).text = "${vipProduct.freeDay}" + StringDecoder.decode("yJaZ2Zij36ed0ou316Gp")
        }
        val goodsFreeDay = payArg.goods.freeDay

        // Builds two differently coloured spans. The second span starts with the goods' freeDay,
        // which is written even when it is 0.
        SpanUtils.with(findViewById(R.id.tvInfo))
            .append(StringDecoder.decode("yLe92YOP3bW4072N")).setForegroundColor(Color.parseColor(StringDecoder.decode("DgR0BXIEDw==")))
            .append("$goodsFreeDay" + StringDecoder.decode("yJaZ1Yus3aKt")).setForegroundColor(Color.parseColor(StringDecoder.decode("DnR2B3MEfA==")))
            .create()

        "+${goodsFreeDay}天".apply {
            // For goods freeDay 3 this shows "+3天".
            findViewById<TextView>(R.id.tvFreeNum).text = this
        }
    }
    //endregion

    //region setupListeners

    private fun setupListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this::onCloseClick)
        findViewById<TextView>(R.id.tvOpen).setOnClickListener(this::onOpenClick)
    }

    //endregion

    //region xxxClick
    private fun onCloseClick(view: View) {
        EventTracker2.report(StringDecoder.decode("XVNJ"), EventTracker2.buildTrackParams(StringDecoder.decode("y6af1YyuCR0F"), StringDecoder.decode("y66a1pqI34mT0ZGi17iY0oqB1J+h"),
            StringDecoder.decode("yLeD2KCb"), eventType = StringDecoder.decode("yrCJ1LCN")))
        // Closing does not notify the callback, so the caller is told nothing.
        dismiss()
    }

    private fun onOpenClick(view: View) {
        EventTracker2.report(StringDecoder.decode("XVNJ"), EventTracker2.buildTrackParams(StringDecoder.decode("y6af1YyuCR0F"), StringDecoder.decode("y66a1pqI34mT0ZGi17iY0oqB1J+h"),
            StringDecoder.decode("ypm71LqF3qea0oy1"), eventType = StringDecoder.decode("yrCJ1LCN"), inputs = payArg.goods.getShowGoodsName() ?: ""))
        //防止重复点击
        if (!DebouncingUtils.isValid(findViewById<TextView>(R.id.tvOpen), 1000)) {
            return
        }
        // onConfirm runs before dismiss, while the popup is still attached.
        callback.onConfirm()
        dismiss()
    }
    //endregion
}
