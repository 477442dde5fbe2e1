package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetTipInfo

/**
 * 保存桌面组件成功并且引导查看弹窗
 */
@SuppressLint("ViewConstructor")
class SaveWidgetSuccessAndGuideDialog(context: Context, private val widgetInfo: WidgetTipInfo) :
    BaseCenterPopupView(context) {

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun onCreate() {
        super.onCreate()
        SpanUtils.with(findViewById<TextView>(R.id.tvMessage))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tipText = widgetInfo.tipText,
                    widgetCode = widgetInfo.widgetCode
                )
            )
            dismiss()
        }

        findViewById<TextView>(R.id.tvMessage).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tipText = widgetInfo.tipText,
                    widgetCode = widgetInfo.widgetCode
                )
            )
            AdDisplayHelper.showAd(context)
        }

        findViewById<TextView>(R.id.tvCheck).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tipText = widgetInfo.tipText,
                    widgetCode = widgetInfo.widgetCode
                )
            )
            MyAppWidgetAct.startActivity(context)
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_save_widget_success_and_guide

    companion object {
        private var visible = false

        fun isVisible() = visible

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }
    }

    override fun onShow() {
        super.onShow()
        visible = true
    }

    override fun onDismiss() {
        super.onDismiss()
        visible = false
    }
}
