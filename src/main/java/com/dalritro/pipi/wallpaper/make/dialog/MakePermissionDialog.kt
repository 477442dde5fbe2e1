/*
 * Center popup about a permission whose confirm and close buttons both dismiss it before notifying
 * the optional PermissionCallback. For the reject type it first replaces the details text with a
 * message that has a tinted range.
 */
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

import java.util.LinkedHashMap

import unnamed.StringDecoder

class MakePermissionDialog(
    val activity: Activity,
  val  dialogType: PermissionDialogType,
    val callback:PermissionCallback?
)  : BaseCenterPopupView(activity) {
    override fun onCreate() {
        super.onCreate()

        if (dialogType == PermissionDialogType.reject){
            val flg = StringDecoder.decode("xZ2H1KueY9ubiNCQnG3WrbLdiaHRo4XVnpDQpr7WsLffg4rYn4jfr53SrY/ItLzXqrXRqqU=")
            val builder = SpannableStringBuilder(flg)
            // 为第3到第5个字符设置前景色
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode("DnR2BAEOD3Vz"))),
                2, 5,Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            (findViewCached(R.id.makePermissionDetails) as TextView)
                .text = builder


        }

        (findViewCached(R.id.makePermissionSure) as TextView)
            .setOnClickListener {
                dismiss()
                // With a null callback, the button only dismisses the popup.
                callback?.onConfirm()

            }
        (findViewCached(R.id.makePermissionClose) as ImageView)
            .setOnClickListener {
                dismiss()
                callback?.close()

            }
    }

    override fun getImplLayoutId() = R.layout.layout_dialog_make_permission
    /**
     * onConfirm follows the makePermissionSure tap and close follows the makePermissionClose tap.
     */
    interface PermissionCallback {
        fun onConfirm()
        fun close()
    }
    override fun findViewCached(id: Int):View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    override fun clearViewCache() {viewCache.clear()
    }
}
