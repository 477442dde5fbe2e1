/*
 * A centred popup shown after the island setup completes. On creation it logs a show event, wires
 * the close icon and the confirm button, and loads ad tag 33033 into the flAd frame. Both buttons
 * log their own action and then dismiss. dismiss is overridden to run closListeners after the base
 * dismissal, so the callback follows every dismissal routed through it, not only the button ones.
 */
package com.dalritro.pipi.wallpaper.desktop.dialog

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdTag

import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 描述：    岛设置成功弹窗
 */
class DesktopIslandSettingSuccessfulDialog(
    var activity: Activity,
    private val activityEnter: String = "",
    private val orderId: String = "",
    private val objectState: String = "",
    val closListeners: () -> Unit,
    ) :
    BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_island_setting_success
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            trackEvent(StringDecoder.decode("yLeD2KCb"))
            dismiss()
        }

        findViewById<TextView>(R.id.tvSetCallSure).setOnClickListener {
            trackEvent(StringDecoder.decode("ypOe1Jms"))
            dismiss()
        }
    }

    private fun loadAd() {
        // forceShow is set on the builder, and the container is attached to flAd before build, so
        // the ad is rendered inside the popup on the constructor's activity.
        AdShowController.AdShowControllerBuilder(AdTag.AD_33033)
            .forceShow()
            .setContainer(AdContainer().apply { attachTo(findViewById<FrameLayout>(R.id.flAd)) })
            .build()
            .show(activity)
    }

    /**
     * Same event shape as the repair dialog but with its own source and no extra field.
     */
    private fun trackEvent(
        action: String,
        label: String = StringDecoder.decode("yrCJ1LCN"),
    ) {
        EventTracker2.logEvent(
            StringDecoder.decode("QVteVmhfS19UWFM="),
            EventTracker2.buildTrackParams(
                category = StringDecoder.decode("yrOF1L2e3YGuBxkd"),
                source = StringDecoder.decode("xZyO1oqY3rul072y14yI0Jyv"),
                action = action,
                label = label,
                objectState = objectState,
                activityEnter = activityEnter,
                orderId = orderId
            ),
        )
    }

    /**
     * 关闭弹窗，并回调 closListeners
     */
    override fun dismiss() {
        super.dismiss()
        // The callback runs after the base dismissal, so the popup is already closing when the
        // caller reacts.
        closListeners.invoke()
    }

    override fun onCreate() {
        trackEvent("", StringDecoder.decode("y6mt1LK/"))
        setupClickListeners()
        loadAd()
    }
}
