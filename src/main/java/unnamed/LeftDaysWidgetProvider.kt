package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LeftDaysWidgetProvider(
    widgetId: Int,
    widgetConfig: WidgetConfigEntity
) : WidgetAdapter(widgetId, widgetConfig) {

    private var context: Context? = null

    private fun refreshLeftDays() {
        val context = this.context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.view_super_widget_weiniwu_46_1, null)
        view.findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getDaysLeftInYear().toString()
        val rv = createRemoteViews(context, R.layout.layout_super_widget_weiniwu_46_1)
        val size = WidgetUtils.getWidgetSizeFor(context, getWidgetConfig())
        rv.setImageViewBitmap(R.id.ivBg, WidgetUtils.viewToBitmap(view, size[0], size[1]))
        rv.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(context, 1000 + getWidgetId(), WidgetUtils.getLauncherIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        AppWidgetManager.getInstance(context).updateAppWidget(getWidgetId(), rv)
    }

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        this.context = context
        refreshLeftDays()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(msg: DeviceStatusEvent) {
        msg.changes.forEach {
            when (it) {
                StringDecoder.decode("") -> refreshLeftDays()
            }
        }
    }
}
