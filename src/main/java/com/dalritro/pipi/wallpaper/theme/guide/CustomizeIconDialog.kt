/*
 * Shows a bottom popup that guides the user toward customizing icons and reports what they pick
 * through `listener`. On creation it wires the clicks and logs that the dialog was shown. The
 * tutorial view saves a tutorial-shown flag and calls `listener(false)`. Any view in `gpAllSelect`
 * calls `listener(true)`. Both paths then dismiss. Every analytics event goes through
 * `trackEvent`, which pairs two fixed parameters with the caller's action and label.
 */
package com.dalritro.pipi.wallpaper.theme.guide

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import kotlinx.android.synthetic.main.dialog_customize_icon_guide.view.*
import unnamed.AdDisplayHelper
import unnamed.AnalyticsTracker
import unnamed.EventTracker2
import unnamed.ListenerResult
import unnamed.StringDecoder

class CustomizeIconDialog(var mContext: Context, var listener: (useMethod: Boolean) -> ListenerResult) : BaseBottomPopupView(mContext) {

    /**
     * `onCreate` calls `setupViews` itself, so the click handlers are wired each time the popup is
     * created.
     */
    override fun onCreate() {
        super.onCreate()
        setupViews()
        AnalyticsTracker.trackDialogShown()
    }

    override fun setupViews() {
        // The empty action means this event carries only a label.
        trackEvent("", StringDecoder.decode("y6mt1LK/"))
        customizeViewTutorial.setOnClickListener {
            trackEvent(StringDecoder.decode("y62V1qu93qas0Z+m2pe33pSp"), StringDecoder.decode("yrCJ1LCN"))
            // The flag is saved before the listener runs, so the callback already sees it set.
            AdDisplayHelper.markTutorialShown(mContext, true)
            listener(false)
            dismiss()
        }
        gpAllSelect.setGroupClickListener {
            // Only `label_3` is tracked; other members of the group still call `listener(true)`
            // and dismiss, but without an event.
            if (it.id == label_3.id)
                trackEvent(StringDecoder.decode("y7qh1ICE3ouw0JK3"), StringDecoder.decode("yrCJ1LCN"))
            listener(true)
            dismiss()
        }
    }

    /**
     * The first two build parameters are fixed for this dialog; only `action` and `label` change
     * between calls.
     */
    private fun trackEvent(action: String, label: String) {
        EventTracker2.track(StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
            StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
            StringDecoder.decode("xbWa1Jms3Iq806yT1JC20oqt1pqK"),
            action,
            label
        ))
    }

    interface BooleanCallback {
        fun onResult(flag: Boolean)
    }

    /**
     * Layout whose views the synthetic imports expose.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customize_icon_guide
    }
}
