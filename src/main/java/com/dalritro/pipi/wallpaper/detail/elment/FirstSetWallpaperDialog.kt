package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

class FirstSetWallpaperDialog(mContext: Context) : BaseCenterPopupView(mContext) {
    var clickListener: ClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_first_set_wallpaper_hint
    }

    override fun setupViews() {
        super.setupViews()
        findViewById<ImageView>(R.id.imgFirstSetWallPaperClose).setOnClickListener { v: View ->
            onCloseClick(this@FirstSetWallpaperDialog, v)
        }
        findViewById<TextView>(R.id.tvFirstSetWallPaperSure).setOnClickListener { v: View ->
            onSureClick(
                this@FirstSetWallpaperDialog,
                v
            )
        }
    }

    private fun onSureClick(dialog: FirstSetWallpaperDialog, view: View) {
        dialog.dismiss()
        clickListener?.onClick()
    }

    fun withClickListener(clickListener: ClickListener): FirstSetWallpaperDialog {
        this.clickListener = clickListener
        return this
    }

    interface ClickListener {
        fun onClick()
    }

    private fun onCloseClick(dialog: FirstSetWallpaperDialog, view: View) {
        dialog.dismiss()
    }
}
