package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学生日历桌面组件
 */
class StudentCalendarWidget(id: Int, config: WidgetConfigEntity) :
    WidgetAdapter(id, config) {

    private val calendarViewLogic = CalendarStudentViewLogic()
    private var widgetView: View? = null


    /**
     * 解析颜色：禁用填黑；否则用 color。
     */
    private fun resolveTextColor(bean: ColorBean): Int =
        if (bean.disable) Color.BLACK else bean.color


    /**
     * 更新桌面显示
     */
    private fun refreshWidget() {
        val view = widgetView ?: return
        val context = view.context
        val widgetConfig = widgetConfig
        val config = widgetConfig.parseConfig(
            StudentCalendarConfig::class.java
        ) ?: StudentCalendarConfig.defaultConfig()

        val layoutId = if (widgetConfig.code == WidgetType.Calender_Student_42.code) {
            R.layout.layout_widget_student_calendar_42
        } else {
            R.layout.layout_widget_student_calendar_22
        }
        val rv = createRemoteViews(context, layoutId)

        // 背景 & 文本
        calendarViewLogic.setBackgroundImage(context, view, config, widgetConfig)
        calendarViewLogic.setCalendarTexts(view, widgetConfig)

        // 应用文字颜色，并传入默认配置的文字颜色
        val defaultColor = StudentCalendarConfig.defaultConfig().textColor
        calendarViewLogic.updateTextColor(view, config.textColor, defaultColor)

        // 取位图并设置
        val size = WidgetUtils.getWidgetSizeFor(context, widgetConfig)
        val bmp = WidgetUtils.captureViewBitmap(view, size[0], size[1])
        val c = resolveTextColor(config.textColor)

        rv.setTextColor(R.id.textClock1, c)
        rv.setTextColor(R.id.textClock2, c)
        rv.setImageViewBitmap(R.id.ivBg, bmp)
        rv.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }


    /**
     * 更新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        if (ns.keys.contains(StringDecoder.decode(""))) {
            refreshWidget()
        }
    }


    /**
     * 小部件提供者进行渲染
     */
    override fun render(
        context: Context,
        manager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        val layoutId = when (widgetConfig.code) {
            WidgetType.Calender_Student_22.code -> R.layout.view_widget_student_calendar_22
            WidgetType.Calender_Student_42.code -> R.layout.view_widget_student_calendar_42
            else -> R.layout.view_widget_student_calendar_22
        }

        // 1. 创建视图
        val inflater = LayoutInflater.from(context)
        val widgetView = inflater.inflate(layoutId, null)

        calendarViewLogic.collectTextViews(widgetView)

        this.widgetView = widgetView

        refreshWidget()

    }

}
