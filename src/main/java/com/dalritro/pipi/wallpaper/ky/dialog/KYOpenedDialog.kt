/*
 * Centered popup that shows the dialog_ky_opened layout and reports its closing to the caller. Its
 * two controls, imgClose and tvSure, only dismiss. closeCallback fires from onDismiss, so the
 * caller is told once per dismissal whichever control was used.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_ky_opened.view.*

class KYOpenedDialog(
    activity: Activity, var closeCallback : () -> Unit
) : BaseCenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_opened
    }

    override fun getMaxWidth(): Int {
        // Leaves 80dp of total horizontal margin. On a 720px screen at density 2, the popup is at
        // most 720 − 160 = 560px wide.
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
        // The callback is invoked after the base onDismiss completes.
        closeCallback.invoke()
    }
}
