package com.dalritro.pipi.wallpaper.act.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker
import unnamed.PopupConfig
import unnamed.StringDecoder

/**
 * description ：新用户获取会员成功弹窗
 */
class GainNewBoyVipDialog(context: Context,   var callBack: CloseCallback? = null) : BaseCenterPopupView(context) {
    var mContext: Context = context

    override fun getMaxWidth(): Int = ConvertUtils.dp2px(296f)

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_gain_new_people_vip

    override fun onCreate() {
        super.onCreate()
        EventTracker.track(StringDecoder.decode(""), EventTracker.buildTrackParams(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            null,
            StringDecoder.decode("")
        ))
        val freeVipCompleteDoc = PopupConfig.getVipBean()?.freeVipCompleteDoc
        findViewById<TextView>(R.id.tvVipName).text = if (TextUtils.isEmpty(freeVipCompleteDoc)) StringDecoder.decode("")  else  freeVipCompleteDoc

        PopupConfig.markShown()
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ))

            dismiss()
        }
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), EventTracker.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            ))

            dismiss()
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        callBack?.close()
    }

    interface CloseCallback {
        fun close()
    }
}
