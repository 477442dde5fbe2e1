package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder

class MakeWallpaperSetUpDialog(
    val activity: Activity,
    private val type: SetUpDialogType,
    val callback: SetUpCallback?,
    private val message: String = ""
) : BaseCenterPopupView(activity) {

  interface SetUpCallback {
    fun onConfirm()
    fun close()
  }

  private var detailText = StringDecoder.decode("")

  override fun getImplLayoutId(): Int {
    return R.layout.layout_dialog_make_setup
  }


  override fun onCreate() {
    super.onCreate()

    if (type == SetUpDialogType.success) {
      detailText += StringDecoder.decode("")
      EventTracker2.track(
          StringDecoder.decode(""),
          EventTracker2.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), state = StringDecoder.decode(""), source = message)
      )
    } else {
      detailText += StringDecoder.decode("")
      findViewById<ImageView>(R.id.makeDialogSetupLogo).setImageResource(R.mipmap.make_dialog_setup_failure_logo)
    }

    val spannable = SpannableStringBuilder(detailText)
    val colorSpan =
        ForegroundColorSpan(Color.parseColor(StringDecoder.decode("")))
    spannable.setSpan(colorSpan, minOf(2, detailText.length), minOf(12, detailText.length), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    findViewById<TextView>(R.id.makeDialogSetupDetails).text = spannable


    findViewById<TextView>(R.id.makeDialogSetupSure).setOnClickListener(this::onSureClick)


    findViewById<ImageView>(R.id.makeDialogSetupClose).setOnClickListener(this::onCloseClick)
  }

  private fun onSureClick(view: View) {
    dismiss()
    callback?.onConfirm()

    if (type == SetUpDialogType.success) {
      EventTracker2.track(
          StringDecoder.decode(""),
          EventTracker2.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
              StringDecoder.decode(""), source = message)
      )
    }
  }


  private fun onCloseClick(view: View) {
    dismiss()
    callback?.close()
  }

}
