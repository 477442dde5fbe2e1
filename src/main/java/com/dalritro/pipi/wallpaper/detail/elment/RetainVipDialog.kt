package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_retain_vip.*
import unnamed.EventTracker
import unnamed.StringDecoder

class RetainVipDialog(var activity: Activity, var callback: ActionCallback) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_retain_vip
    }

    override fun getMaxWidth(): Int {
        return ConvertUtils.dp2px(312F)
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            callback.onAction()
            dismiss()
        }
        popupImplView.findViewById<TextView>(R.id.tvLook).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildTrackParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

            callback.onAction()
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()

        // The third tracking parameter is left at its default here
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }

    interface ActionCallback {
        fun onAction()
    }
}
