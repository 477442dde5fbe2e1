package unnamed

import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/** The widget data refresh WidgetDataService runs while it lives: redraws the old widgets each second. */
class WidgetDataTask {
    private val task = PeriodicTask(object : PeriodicTask.TickListener {
        override fun onTick() = MyAppWidgetHelper.updateAppWidgetByTimer()
    })

    fun start() = task.start()

    fun stop() = task.stop()
}
