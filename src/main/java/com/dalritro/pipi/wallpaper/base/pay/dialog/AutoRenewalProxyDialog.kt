/*
 * Shows the auto-renewal agreement page in a bottom sheet and reports the user's choice as an Int
 * through the callback. Once the layout from getImplLayoutId is inflated, onCreate loads the
 * agreement URL and wires the close and agree buttons. Every time the sheet appears, onShow
 * records an exposure and a tracking event. Each button logs a click, calls the callback (0 for
 * close, 1 for agree) and then dismisses.
 */
package com.dalritro.pipi.wallpaper.base.pay.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.SmartWebView
import unnamed.AppConfig
import unnamed.EventTracker2
import unnamed.ExposureReporter
import unnamed.PayOrder
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 自动续费代理协议弹窗，结果通过 callback 回传：0 关闭，1 同意
 */
class AutoRenewalProxyDialog(private val payArg: PayOrder, private val callback: ResultCallback4<Int>)
    : BottomPopupView(payArg.context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_auto_renewal_proxy
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    override fun onShow() {
        super.onShow()
        // Runs on every show, not only the first, so reopening the same instance reports another
        // exposure.
        ExposureReporter.report(AppConfig.getChannel(), payArg.goods.showGoodsId, StringDecoder.decode("yI6J1p2h35Kb3pmJ"), StringDecoder.decode("yIOl1pOM3q+4072M172+35iW"))

        // A missing eventHelper or event name falls back to an empty string, so tracking is still
        // sent.
        EventTracker2.report(payArg.eventHelper?.eventName?:"", EventTracker2.buildTrackParams(
            payArg.eventHelper?.activityType?:"", StringDecoder.decode("xbWa1L2e34iY3oOU172+35iW1omP0Iel1qqq0726"),
            eventType = StringDecoder.decode("y6mt1LK/"),
            inputs = payArg.goods.getShowGoodsName() ?: ""
        ))
    }

    private fun setupViews() {
        // The agreement content comes entirely from the URL given by AppManager.
        findViewById<SmartWebView>(R.id.webView).loadUrl(AppManager.getAutoPayAgreementUrl())
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(::onCloseClick)
        findViewById<TextView>(R.id.btnAgree).setOnClickListener(::onAgreeClick)
    }
    //region call callback.call(0/1)
    private fun onCloseClick(view: View) {
        EventTracker2.report(payArg.eventHelper?.eventName?:"", EventTracker2.buildTrackParams(
            payArg.eventHelper?.activityType?:"", StringDecoder.decode("xbWa1L2e34iY3oOU172+35iW1omP0Iel1qqq0726"),
            StringDecoder.decode("yLeD2KCb"),
            eventType = StringDecoder.decode("yrCJ1LCN"),
            inputs = payArg.goods.getShowGoodsName() ?: ""
        ))
        // Within this class, the callback is invoked only from these two click handlers. It runs
        // before dismiss, so the caller learns the result while the sheet is still attached.
        callback.call(0)
        dismiss()
    }

    private fun onAgreeClick(view: View) {
        EventTracker2.report(payArg.eventHelper?.eventName?:"", EventTracker2.buildTrackParams(
            payArg.eventHelper?.activityType?:"", StringDecoder.decode("xbWa1L2e34iY3oOU172+35iW1omP0Iel1qqq0726"),
            StringDecoder.decode("yKK817O53YqD0YyK1Yuc"),
            eventType = StringDecoder.decode("yrCJ1LCN"),
            inputs = payArg.goods.getShowGoodsName() ?: ""
        ))
        // 1 signals agreement; the caller decides what to do with it, such as continuing payment.
        callback.call(1)
        dismiss()
    }
    //endregion
}
