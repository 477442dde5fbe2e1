package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * 当前是多视频壁纸时的设置选择：加入组合(0) / 单独设为壁纸(1)
 */
class SetMultiWallpaperDialog(
    context: Context,
    private val onSelect: (View, Int) -> Unit
) : BaseBottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_set_multi_wallpaper

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvAddToMulti).setOnClickListener {
            dismiss()
            onSelect(it, 0)
        }
        findViewById<TextView>(R.id.tvSetSingle).setOnClickListener {
            dismiss()
            onSelect(it, 1)
        }
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
    }
}
