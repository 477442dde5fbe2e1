package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 学生日历-编辑态: the day's card (boy or girl background) drawn by CalendarStudentViewLogic, with
 * text color.
 */
class CalendarStudentEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = CalendarStudentViewLogic()

    private val config by lazy {
        widgetConfig.parseConfig(StudentCalendarConfig::class.java) ?: StudentCalendarConfig.defaultConfig()
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun onTextColorChange(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(widgetView, bean, StudentCalendarConfig.defaultConfig().textColor)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(EditConfig.TextColor(config.textColor))

    override fun initView(context: Context) {
        logic.collectTextViews(widgetView)
        logic.setBackgroundImage(context, widgetView, config, widgetConfig)
        logic.setCalendarTexts(widgetView, widgetConfig)
        onTextColorChange(config.textColor)
    }

    override fun getLayoutId(code: String): Int =
        if (code == WidgetType.Calender_Student_42.code) R.layout.view_widget_student_calendar_42 else R.layout.view_widget_student_calendar_22
}
