package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context

import com.lxj.xpopup.impl.LoadingPopupView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.PopupBuilder

class QRCodeLoadingDialog(context: Context) : BaseCenterPopupView(context) {
    companion object {
        fun create(context: Context): LoadingPopupView {
            val dialog = PopupBuilder.Builder(context)
                .setLayout("", R.layout.dialog_qr_code_loading)
            dialog.show()
            return dialog
        }
    }
}
