/*
 * Shows a bottom popup that guides the user through theme details and reports the chosen path to
 * `listener`. After `super.onCreate` it binds the clicks and records that the dialog was shown.
 * Tapping the tutorial saves the theme-tutorial flag and calls `listener(false)`. A tap anywhere
 * in the `gpAllSelect` group calls `listener(true)`. Either way the dialog dismisses itself
 * afterward. `trackEvent` sends each analytics event with fixed first parameters and the given
 * action and label.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import kotlinx.android.synthetic.main.dialog_theme_details_guide.view.*
import unnamed.AdDisplayHelper
import unnamed.AnalyticsTracker
import unnamed.EventTracker2
import unnamed.ListenerResult
import unnamed.StringDecoder

class ThemeDetailsHintDialog(var mContext: Context, var listener: (useMethod: Boolean) -> ListenerResult) : BaseBottomPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()
        setupViews()
        AnalyticsTracker.trackThemeDetailsDialogShown()
    }

    override fun setupViews() {
        // Sent with an empty action, so only the label identifies this display event.
        trackEvent("", StringDecoder.decode("y6mt1LK/"))
        themeDetailsGuideTutorial.setOnClickListener {
            trackEvent(StringDecoder.decode("y62V1qu93qas0Z+m2pe33pSp"), StringDecoder.decode("yrCJ1LCN"))
            // Saved before the callback fires, so the listener can rely on the flag already being
            // stored.
            AdDisplayHelper.markThemeTutorialShown(mContext, true)
            listener(false)
            dismiss()
        }
        gpAllSelect.setGroupClickListener {
            // Only the `label_3` tap is tracked; every other group member still calls
            // `listener(true)` and dismisses without an event.
            if (it.id == label_3.id)
                trackEvent(StringDecoder.decode("y7qh1ICE3ouw0JK3"), StringDecoder.decode("yrCJ1LCN"))
            listener(true)
            dismiss()
        }
    }

    /**
     * The second build parameter is specific to this dialog, while `action` and `label` vary per
     * call.
     */
    private fun trackEvent(action: String, label: String) {
        EventTracker2.track(StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
            StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
            StringDecoder.decode("yYqL2JWu0J2L0YqD14yk0pmE"),
            action,
            label
        ))
    }

    interface BooleanCallback {
        fun onResult(flag: Boolean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_details_guide
    }
}
