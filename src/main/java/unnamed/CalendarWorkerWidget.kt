package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarWorkerWidget(widgetId: Int, configEntity: WidgetConfigEntity) :
    WidgetAdapter(widgetId, configEntity) {
    private val viewLogic = CalendarWorkerViewLogic()
    private var widgetView: View? = null

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dr: WidgetOptions,
        configEntity: WidgetConfigEntity
    ) {
        if (configEntity.code == WidgetType.Calendar_Worker_42.code) {
            updateCalendarWorker42(context, manager, configEntity)
        } else {
            updateCalendarWorker22(context, manager, configEntity)
        }
    }

    private fun updateCalendarWorker42(
        context: Context,
        manager: AppWidgetManager,
        configEntity: WidgetConfigEntity
    ) {
        val widgetView =
            LayoutInflater.from(context).inflate(R.layout.view_widget_worker_calendar_42, null)
        viewLogic.releaseViews(widgetView)
        val c = getWidgetConfig().parseConfig(WorkerCalendarConfig::class.java)
        val config = c ?: WorkerCalendarConfig.defaultConfig()

        viewLogic.updateWeekLayout(context, widgetView)
        viewLogic.updateTextColor(
            widgetView,
            getWidgetConfig(),
            config.textColor,
            WorkerCalendarConfig.defaultConfig().textColor
        )
        this.widgetView = widgetView
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_worker_calendar_42)
        with(remoteViews) {
            val size = WidgetUtils.getWidgetSizeFor(context, configEntity)
            setImageViewBitmap(
                R.id.ivBg, WidgetUtils.renderBitmap(
                    widgetView, size[0], size[1]
                )
            )
            setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, getWidgetId()))
            manager.updateAppWidget(getWidgetId(), this)
        }
    }

    private fun updateCalendarWorker22(
        context: Context,
        manager: AppWidgetManager,
        configEntity: WidgetConfigEntity
    ) {
        val widgetView =
            LayoutInflater.from(context).inflate(R.layout.view_widget_worker_calendar_22, null)
        viewLogic.releaseViews(widgetView)
        val config = getWidgetConfig().parseConfig(WorkerCalendarConfig::class.java)
            ?: WorkerCalendarConfig.defaultConfig()


        viewLogic.updateTodayLayout(context, widgetView)
        viewLogic.updateTextColor(
            widgetView,
            getWidgetConfig(),
            config.textColor,
            WorkerCalendarConfig.defaultConfig().textColor
        )
        this.widgetView = widgetView
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_worker_calendar_22)
        with(remoteViews) {
            val size = WidgetUtils.getWidgetSizeFor(context, configEntity)
            val bitmap = WidgetUtils.renderBitmap(widgetView, size[0], size[1])
            val color = if (config.textColor.disable) {
                Color.BLACK
            } else {
                config.textColor.color
            }
            setTextColor(R.id.textClock1, color)
            setTextColor(R.id.textClock2, color)
            setImageViewBitmap(R.id.ivBg, bitmap)
            setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, getWidgetId()))
        }
        manager.updateAppWidget(getWidgetId(), remoteViews)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        if (ns.categories.contains(StringDecoder.decode(""))) {
            val cxt = widgetView?.context ?: return
            val manager = AppWidgetManager.getInstance(cxt)
            if (getWidgetConfig().code == WidgetType.Calendar_Worker_42.code) {
                updateCalendarWorker42(cxt, manager, getWidgetConfig())
            } else {
                updateCalendarWorker22(cxt, manager, getWidgetConfig())
            }
        }
    }
}
