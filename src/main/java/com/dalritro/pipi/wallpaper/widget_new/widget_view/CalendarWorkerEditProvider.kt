package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import com.valmenix.mmbz.R
import unnamed.BaseWidget
import unnamed.WidgetConfigEntity

/**
 * 职场日历-编辑态: today (2x2) or this week (4x2) drawn by CalendarWorkerViewLogic, with text color.
 */
class CalendarWorkerEditProvider(widgetConfig: WidgetConfigEntity) : BaseWidget(widgetConfig) {

    private val logic = CalendarWorkerViewLogic()

    private val config by lazy {
        widgetConfig.parseConfig(WorkerCalendarConfig::class.java) ?: WorkerCalendarConfig.defaultConfig()
    }

    override fun serializeConfig(): String = GsonUtils.toJson(config)

    override fun onTextColorChange(bean: ColorBean) {
        config.textColor = bean
        logic.updateTextColor(widgetView, widgetConfig, bean, WorkerCalendarConfig.defaultConfig().textColor)
    }

    override fun getEditConfigs(): List<EditConfig> = listOf(EditConfig.TextColor(config.textColor))

    override fun initView(context: Context) {
        logic.releaseViews(widgetView)
        if (widgetConfig.code == WidgetType.Calendar_Worker_42.code) logic.updateWeekLayout(context, widgetView)
        else logic.updateTodayLayout(context, widgetView)
        onTextColorChange(config.textColor)
    }

    override fun getLayoutId(code: String): Int =
        if (code == WidgetType.Calendar_Worker_42.code) R.layout.view_widget_worker_calendar_42 else R.layout.view_widget_worker_calendar_22
}
