package com.dalritro.pipi.wallpaper.base.custom

import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * The interest page offered on the second launch; closing it hands control back to the caller.
 */
class GuideWallpaperSubjectDialog(var activity: Activity, private val callback: CloseCallback) :
    BaseCenterPopupView(activity) {

    interface CloseCallback {
        fun close()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_guide_wallpaper_subject

    override fun initListeners() {
        super.initListeners()
        findViewById<View>(R.id.tvGuideSubjectClose).setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        callback.close()
    }
}
