package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.TextView

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuperWidgetProvider(
    widgetId: Int,
    widgetConfig: WidgetConfigEntity
) : WidgetAdapter(widgetId, widgetConfig) {
    
    private var appContext: Context? = null
    
    private fun updateDayCountView() {
        val context = appContext ?: return
        val previewView = LayoutInflater.from(context)
            .inflate(R.layout.view_super_widget_mianchaodahai_46_1, null)
        val daysLeft = MyAppWidgetHelper.getDaysLeftInYear()
        previewView.findViewById<TextView>(R.id.tvLeftDay).text =
            StringDecoder.decode("") + daysLeft + "天"
        AppWidgetManager.getInstance(context)
            .updateAppWidget(
                widgetId, createRemoteViews(
                    context, R.layout.layout_super_widget_mianchaodahai_46_1
                ).apply {
                    val sizes = WidgetUtils.getWidgetSizeFor(context, widgetConfig)
                    setImageViewBitmap(
                        R.id.ivBg, WidgetUtils.viewToBitmap(
                            previewView, sizes[0], sizes[1]
                        )
                    )
                    // 注册跳转
                    setOnClickPendingIntent(
                        R.id.rootView, PendingIntent.getActivity(
                            context,
                            widgetId + 1000,
                            WidgetUtils.getLauncherIntent(),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                })
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        for (status in event.statuses) {
            when (status) {
                StringDecoder.decode("") -> {
                    updateDayCountView()
                }
            }
        }
    }
    
    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        appContext = context
        updateDayCountView()
    }
}
