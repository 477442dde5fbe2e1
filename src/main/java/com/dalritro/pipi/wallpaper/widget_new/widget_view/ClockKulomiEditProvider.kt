package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.ClockCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * Edit provider for the Kulomi clock widget (库洛米时钟): time format, background color, alpha and text color,
 * as ClockKulomiAdapter draws them on the desktop.
 */
class ClockKulomiEditProvider(appWidgetPo: WidgetConfigEntity) : BaseWidget(appWidgetPo) {

    private val config by lazy {
        widgetEntity.parseConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromCode(appWidgetPo.code)
    }

    private val defaultConfig = ClockCustomConfig.fromCode(appWidgetPo.code)

    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun setTimeFormat(is24Hour: Boolean) {
        config.is24HourFormat = is24Hour
        val format = StringDecoder.decode(if (is24Hour) "ZXo=" else "RVo=")
        widgetView.findViewById<TextClock>(R.id.textClock3)?.let {
            it.format12Hour = format
            it.format24Hour = format
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, bean) { textView.setTextColor(defaultConfig.textColor.color) }
        }
    }

    override fun updateAlpha(alpha: Int) {
        config.alpha = alpha
        widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)?.let {
            BackgroundLevelHelper.applyBackgroundLevel(it, alpha)
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val imgBgView = widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return
        BackgroundColorHelper.applyBackgroundColor(imgBgView.context, imgBgView, choose, doNotSetColor = {
            imgBgView.setImageResource(defaultConfig.backgroundColor.resId)
        })
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(
        EditConfig.TimeFormat(is24HourFormat = config.is24HourFormat),
        EditConfig.BackgroundColor(backgroundColor = config.backgroundColor),
        EditConfig.Alpha(alpha = config.alpha),
        EditConfig.TextColor(textColor = config.textColor)
    )

    override fun bindData(context: Context) {
        textViews.clear()
        WidgetUtils.collectTextViews(widgetView, textViews)
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
        setTimeFormat(config.is24HourFormat)
    }

    override fun getLayoutId(code: String): Int {
        return if (code == WidgetType.Clock_Kulomi_42.code) R.layout.layout_widget_clock_kulomi_42_1 else R.layout.layout_widget_clock_kulomi_22_1
    }
}
