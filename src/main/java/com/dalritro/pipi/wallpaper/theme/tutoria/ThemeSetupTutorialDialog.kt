/*
 * Shows a centered popup built from the dialog_theme_setup_tutorial layout. The close icon only
 * dismisses it. The confirm button dismisses it and then calls AdDisplayHelper.show with the
 * context given at construction.
 */
package com.dalritro.pipi.wallpaper.theme.tutoria

import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_theme_setup_tutorial.view.*
import unnamed.AdDisplayHelper

/**
 * 主题壁纸设置教程对话框
 * 调用流程：显示对话框 -> 用户点击关闭/确定按钮 -> 执行相应操作
 */
class ThemeSetupTutorialDialog(var mContext: Context)
    : BaseCenterPopupView(mContext) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_theme_setup_tutorial
    }

    override fun onCreate() {
        super.onCreate()
        imgClose.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener {
            dismiss()
            // This runs after dismiss(), so the popup is already closing when the helper is
            // called.
            AdDisplayHelper.show(mContext)
        }
    }

}
