package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.CalendarCustomConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * 常规日历-编辑态: week day and lunar date over the background, with text color, background color
 * and alpha, as CalendarRegularAdapter draws it on the desktop.
 */
class CalendarRegularEditProvider(appWidgetPo: WidgetConfigEntity) : BaseWidget(appWidgetPo) {

    private val config by lazy {
        widgetEntity.parseConfig(CalendarCustomConfig::class.java) ?: CalendarCustomConfig.parse(appWidgetPo.code)
    }

    private val defaultConfig = CalendarCustomConfig.parse(appWidgetPo.code)

    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String = GsonUtils.toJson(config)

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
        EditConfig.BackgroundColor(backgroundColor = config.backgroundColor),
        EditConfig.Alpha(alpha = config.alpha),
        EditConfig.TextColor(textColor = config.textColor)
    )

    override fun bindData(context: Context) {
        widgetView.findViewById<TextView>(R.id.textClock2)?.text = WidgetUtils.getWeekdayName()
        widgetView.findViewById<TextView>(R.id.textClock4)?.text = MyAppWidgetHelper.getLunarDate()
        textViews.clear()
        WidgetUtils.collectTextViews(widgetView, textViews)
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
    }

    override fun getLayoutId(code: String): Int =
        if (code == WidgetType.Calendar_Regular_1.code) R.layout.layout_widget_non_mainstream_red_22 else R.layout.layout_widget_cute_clouds_22
}
