/*
 * Permission prompt popup with a title, a message, and cancel and settings buttons, created only
 * through show. Both buttons only dismiss the popup. onDismiss then reports the result: onConfirm
 * if the settings button was tapped, otherwise onCancel.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Dialogs

/**
 * 权限请求弹窗
 */
class RequestPermissionDialog private constructor(
    context: Context,
    var title: String,
    var info: String,
    var callback: Callback
) : BaseCenterPopupView(context) {
    interface Callback {
        fun onCancel()
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_permission_dialog

    /**
     * Caps the width at the screen width minus 64 dp.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvSet).setOnClickListener {
            confirmed = true
            dismiss()
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvMessage).text = info
    }

    /**
     * Set only by tvSet before dismiss, so onDismiss can tell confirm from cancel.
     */
    private var confirmed = false

    override fun onDismiss() {
        super.onDismiss()
        // Any dismissal without the settings tap, not just tvCancel, ends in onCancel.
        if (confirmed) callback.onConfirm()
        else callback.onCancel()
    }

    companion object {
        /**
         * Because the constructor is private, this builder call is the only way to create and show
         * the dialog.
         */
        fun show(context: Context, title: String, info: String, callback: Callback) {
            Dialogs.DialogBuilder(context)
                .asCustom(RequestPermissionDialog(context, title, info, callback))
                .show()
        }
    }

}
