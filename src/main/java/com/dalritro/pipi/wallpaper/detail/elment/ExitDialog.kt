/*
 * Shows a centered popup when the user is leaving the app, with options to cancel or to exit and
 * an optional flow ad below them. Close and cancel only dismiss the popup. Exit finishes all
 * activities through ActivityUtils without dismissing the popup first.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.StringDecoder

/**
 * 退出应用时弹窗
 */
class ExitDialog(var activity: Activity, var isShowAd: Boolean=true) :
    BaseCenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            ActivityUtils.finishAllActivities()
        }

        // When isShowAd is false, no ad is requested and the flAd container stays as the layout
        // defines it.
        if (isShowAd) {
            AdShowController.AdShowControllerBuilder(
                StringDecoder.decode("HgEAAQQ="),
                StringDecoder.decode("xLKw1LCM3Ymh0aOF14yI0Ze+bNGJlsuzn9eCt92KitOmpw=="),
                AdType.FLOW
            )
                .forceShow()
                .setContainer(AdContainer().apply { attachTo(findViewById<FrameLayout>(R.id.flAd)) })
                .build()
                .show(activity)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }

    /**
     * The maximum width is the screen width minus 64dp converted to pixels, the same rule the
     * permission dialog uses.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }
}
