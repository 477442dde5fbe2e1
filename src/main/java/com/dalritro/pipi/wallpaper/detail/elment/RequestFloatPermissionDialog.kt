/*
 * Shows a centered popup that asks the user to enable a floating permission. Both the close and
 * the open buttons dismiss the popup, but only the open button plays the FLOAT voice hint and
 * calls callback.onConfirm(). Tracking events for showing the popup and for each click are sent
 * only when sceneType is 0, so the default of -1 sends none. When AppManager.isChannelReady()
 * returns true, the open button gets a rounded, solid, theme-colored background that is built in
 * code during creation.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context

import androidx.core.content.ContextCompat

import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.VoiceHintHelper

import kotlinx.android.synthetic.main.layout_request_float_permission_dialog.view.*

import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 悬浮球权限请求窗口
 */
class RequestFloatPermissionDialog(
    var mContext: Context,
    var callback: Callback2? = null,
    var sceneType: Int = -1
) : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.layout_request_float_permission_dialog

    override fun onCreate() {
        super.onCreate()
        // Closing does not notify the callback, so the caller sees nothing when the request is
        // declined.
        popupImplView.imgClose.setOnClickListener {
            if (sceneType == 0) {
                EventTracker2.track(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("y7Cc14KY35mi0Kqu26mh"),
                        StringDecoder.decode("yLeD2KCb"), StringDecoder.decode("yrCJ1LCN")
                    )
                )
            }
            dismiss()
        }
        popupImplView.tvOpen.setOnClickListener {
            if (sceneType == 0) {
                EventTracker2.track(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("y7Cc14KY35mi0Kqu26mh"),
                        StringDecoder.decode("yLyL1Iu23aOa"), StringDecoder.decode("yrCJ1LCN")
                    )
                )
            }
            // The popup is dismissed before the voice hint plays and before onConfirm runs, so the
            // confirm handler runs while the popup is already dismissing.
            dismiss()
            VoiceHintHelper.playVoiceHint(context, VoiceHintHelper.SceneType.FLOAT)
            callback?.onConfirm()
        }
        // If the channel is not ready, tvOpen keeps whatever background the layout gives it.
        if (AppManager.isChannelReady()) {
            tvOpen.background = DrawableCreator
                .Builder()
                .apply {
                    setSolidColor(ContextCompat.getColor(popupImplView.context, R.color.theme_color_nature))
                    setCornersRadius(DimenUtils.dp2px(24, popupImplView.context).toFloat())
                }.build()
        }
    }

    /**
     * The exposure event is logged from onShow rather than onCreate, so it follows each call to
     * onShow.
     */
    override fun onShow() {
        super.onShow()
        if (sceneType == 0) {
            EventTracker2.track(
                StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJyQ1r6fCR0F"),
                    StringDecoder.decode("y7Cc14KY35mi0Kqu26mh"),
                    actionType = StringDecoder.decode("y6mt1LK/")
                )
            )
        }
    }

    /**
     * Its only method is called from the tvOpen click.
     */
    interface Callback2 {
        fun onConfirm()
    }
}
