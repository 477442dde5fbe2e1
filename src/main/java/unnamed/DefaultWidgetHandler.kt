package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct

class DefaultWidgetHandler(
    widgetId: Int,
    widgetConfig: WidgetConfigEntity
) : WidgetAdapter(widgetId, widgetConfig, false) {

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        options: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        val layoutId = when (widgetConfig.category) {
            StringDecoder.decode("") -> R.layout.new_widget_default_4_2
            StringDecoder.decode("") -> R.layout.new_widget_default_4_4
            StringDecoder.decode("") -> R.layout.new_widget_default_4_6
            StringDecoder.decode("") -> R.layout.new_widget_default_2_1
            StringDecoder.decode("") -> R.layout.new_widget_default_1_2
            else -> R.layout.new_widget_default_2_2
        }
        val rv = createRemoteViews(context, layoutId)
        val intent = AppWidgetSelectAct.createIntent(context, getWidgetId(), widgetConfig.category)
        rv.setOnClickPendingIntent(
            R.id.rootView,
            PendingIntent.getActivity(context, 1000 + getWidgetId(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        pushUpdate(context, rv)
    }
}
