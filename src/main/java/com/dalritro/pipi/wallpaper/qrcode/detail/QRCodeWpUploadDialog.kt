package com.dalritro.pipi.wallpaper.qrcode.detail

import android.app.Activity
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import unnamed.PopupBuilder

/**
 * 还没有放入二维码图片时的提示：去上传二维码
 */
class QRCodeWpUploadDialog(
    activity: Activity,
    private val bean: QRCodeWpBean,
    private val onUpload: () -> Unit
) : BaseCenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_qr_code_upload

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            dismiss()
            onUpload()
        }
        findViewById<TextView>(R.id.cancelButton).setOnClickListener { dismiss() }
    }

    companion object {
        fun show(activity: Activity, bean: QRCodeWpBean, onUpload: () -> Unit) {
            PopupBuilder.Builder(activity).asCustom(QRCodeWpUploadDialog(activity, bean, onUpload)).show()
        }
    }
}
