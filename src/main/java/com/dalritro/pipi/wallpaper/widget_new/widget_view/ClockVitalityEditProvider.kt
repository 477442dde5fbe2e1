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
import java.util.Calendar
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BaseWidget
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * Edit provider for the Vitality clock widget.
 * Supports time format, background color, alpha and text color editing
 */
class ClockVitalityEditProvider(appWidgetPo: WidgetConfigEntity) : BaseWidget(appWidgetPo) {

    private val config by lazy {
        val config = widgetEntity.parseConfig(ClockCustomConfig::class.java) ?: ClockCustomConfig.fromCode(appWidgetPo.code)
        config
    }

    // Default config for the widget code; the color fallbacks read from it
    private val defaultConfig = ClockCustomConfig.fromCode(appWidgetPo.code)

    private val textViews = mutableListOf<TextView>()

    override fun serializeConfig(): String {
        return GsonUtils.toJson(config)
    }

    override fun setTimeFormat(is24Hour: Boolean) {
        super.setTimeFormat(is24Hour)
        config.is24HourFormat = is24Hour
        widgetView.findViewById<TextClock>(R.id.textClock2)?.let {
            val format = if(widgetEntity.code  == WidgetType.Clock_Vitality_22.code){
                if (is24Hour) StringDecoder.decode("")
                else StringDecoder.decode("")
            }else{
                if (is24Hour) StringDecoder.decode("")
                else StringDecoder.decode("")
            }
            it.format12Hour = format
            it.format24Hour = format
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        textViews.forEach { textView ->
            TextColorHelper.applyTextColor(textView, bean){ textView.setTextColor(defaultConfig.textColor.color) }
        }
    }

    override fun updateAlpha(alpha: Int) {
        super.updateAlpha(alpha)
        config.alpha = alpha
        val ivBg = widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg)
        if(ivBg!=null){
            BackgroundLevelHelper.applyBackgroundLevel(ivBg, alpha)
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        val editConfigs :MutableList<EditConfig> = mutableListOf()
        editConfigs.add(EditConfig.TimeFormat(is24HourFormat = config.is24HourFormat))
        editConfigs.add(EditConfig.BackgroundColor(backgroundColor = config.backgroundColor))
        editConfigs.add(EditConfig.Alpha(alpha = config.alpha))
        editConfigs.add(EditConfig.TextColor(textColor = config.textColor))
        return editConfigs
    }

    override fun bindData(context: Context) {
        //收集textview
        textViews.clear()
        WidgetUtils.collectTextViews(widgetView, textViews) 
        
        // 应用配置
        updateBackgroundColor(config.backgroundColor)
        updateTextColor(config.textColor)
        updateAlpha(config.alpha)
        setTimeFormat(config.is24HourFormat)
        // 更新星期
        val calendar = Calendar.getInstance()
        val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
        val weekDayResId = context.resources.getIdentifier(StringDecoder.decode("") + weekDay, StringDecoder.decode(""), context.packageName)
        if (weekDayResId != 0) {
            widgetView.findViewById<ImageView>(R.id.ivWeekDay).setImageResource(weekDayResId)
        }
    }

    override fun getLayoutId(code: String): Int {
        return if(code == WidgetType.Clock_Vitality_42.code){
            R.layout.layout_widget_clock_vitality_42_1
        }else{
            R.layout.layout_widget_clock_vitality_22_1
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        config.backgroundColor = choose
        val widgetView = this.widgetView
        val context = widgetView.context
        val imgBgView = widgetView.findViewById<ImageView>(com.valmenix.mmbz.R.id.ivBg) ?: return

        BackgroundColorHelper.applyBackgroundColor(
            context,
            imgBgView,
            choose,
            doNotSetColor = {
                imgBgView.setImageResource(defaultConfig.backgroundColor.resId)
            }
        )
    }
}
