/*
 * Centered popup that shows the dialog_ky_fail layout and tells its creator when it closes. The
 * close image and the confirm text both only call dismiss(). Because closeCallback runs from
 * onDismiss rather than from the listeners, both buttons share one notification path.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_ky_fail.view.*

class KYFailDialog(
    activity: Activity, var closeCallback : () -> Unit
) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_fail
    }

    override fun getMaxWidth(): Int {
        // Caps the width at screen width minus 80dp. For example, a 1080px screen at density 3
        // gives 1080 − 240 = 840px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            dismiss()
        }

        tvSure.setOnClickListener { dismiss() }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This runs after super.onDismiss(), so the base popup finishes its own dismissal before
        // the caller reacts.
        closeCallback.invoke()
    }
}
