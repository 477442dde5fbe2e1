package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.databinding.DialogQrCodeSetSuccessfulBinding

import unnamed.EventTracker2
import unnamed.StringDecoder

class QRCodeSetSuccessfulDialog(
    context: Context,
    private val qrCodeBeanId: String = ""
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_qr_code_set_successful

    override fun onCreate() {
        super.onCreate()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                contentId = qrCodeBeanId,
                source = StringDecoder.decode("")
            )
        )
        val binding = DialogQrCodeSetSuccessfulBinding.bind(popupImplView)
        binding.confirmButton.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    contentId = qrCodeBeanId,
                    source = StringDecoder.decode("")
                )
            )
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    contentId = qrCodeBeanId,
                    source = StringDecoder.decode("")
                )
            )
            dismiss()
        }
    }
}
