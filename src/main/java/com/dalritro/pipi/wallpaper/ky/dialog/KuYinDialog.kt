package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.runOnMainThread
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import com.dalritro.pipi.wallpaper.ky.ResultBean
import unnamed.AppConfig
import unnamed.EventTracker2
import unnamed.JsResultListener
import unnamed.PageStatHelper
import unnamed.ResultCallback
import unnamed.StringDecoder

class KuYinDialog(var activity: Activity, var kuYinCallback: ResultCallback) :
    BaseFullScreenPopupView(activity) {
    private val lazyUrl = lazy {
        if (AppConfig.isTestEnvironment()) {
            StringDecoder.decode("") + getCustomUUID()
        } else {
            StringDecoder.decode("") + getCustomUUID()
        }
    }

    private fun getCustomUUID(): String {
        return "${AppConfig.channelId()}_${DeviceInformation.deviceId()}"
    }

    val url: String
        get() = lazyUrl.value
    private fun handleResult(result: String) {
        dismiss()
        val entity = GsonUtils.fromJson(result, ResultBean::class.java)
        when (entity.result) {
            StringDecoder.decode("") -> { //成功
                kuYinCallback.success()
            }

            StringDecoder.decode("") -> { //取消
                kuYinCallback.cancel()
            }

            StringDecoder.decode("") -> { //失败
                kuYinCallback.fail()
            }

            else -> { //失败
                kuYinCallback.fail()
            }
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        Tag.logMessage(StringDecoder.decode("") + url)
        findViewById<KuYinWebView>(R.id.kyWb).loadUrl(url)
        findViewById<KuYinWebView>(R.id.kyWb).addJsBridge(KuYinJsInject().also {
            it.setListener(object : JsResultListener {

                override fun onResult(result: String) {
                    Tag.logMessage(StringDecoder.decode("") + result)
                    runOnMainThread {
                        handleResult(result)
                    }
                }

                override fun close() {
                    runOnMainThread {
                        dismissDialog()
                    }
                }

            })
        }, StringDecoder.decode(""))
        emptyHook()
    }

    override fun onShow() {
        super.onShow()
        PageStatHelper.trackPage()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                briefInfo = StringDecoder.decode("")
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                operate = StringDecoder.decode(""),
                briefInfo = StringDecoder.decode("")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ku_yin
    }

    private fun emptyHook() {}

}
