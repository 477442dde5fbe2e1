package com.dalritro.pipi.wallpaper.host

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView

/** Taps Close on the ad stand-in's overlay on top of [activity] (a rewarded video is then watched to its end); hands back the overlay. */
fun closeTheTopAd(activity: Activity): ViewGroup {
    val decor = activity.window.decorView as ViewGroup
    val overlay = decor.getChildAt(decor.childCount - 1) as ViewGroup
    (overlay.getChildAt(0) as TextView).performClick()
    return overlay
}
