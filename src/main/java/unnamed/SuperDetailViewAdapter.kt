package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.custom.detail.CaihuiDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.ColorfulDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.GossipDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.MarqueeDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.QuasiObjectDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.RobotWidgetDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.TaikongrenDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.YangyangyangDetailView
import com.dalritro.pipi.wallpaper.widget.custom.detail.iOSDetailView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A 4x6 super widget drawn on the home screen as its detail screen shows it: the detail view is
 * captured into the super-widget template, redrawn when the device status changes; a tap opens
 * the widget's editor.
 */
open class SuperDetailViewAdapter(
    widgetId: Int,
    widgetConfig: WidgetConfigEntity,
    private val createView: (Context) -> View
) : WidgetAdapter(widgetId, widgetConfig) {

    private var context: Context? = null

    override fun render(context: Context, appWidgetManager: AppWidgetManager, data: WidgetOptions, model: WidgetConfigEntity) {
        this.context = context
        refresh()
    }

    private fun refresh() {
        val ctx = context ?: return
        val views = createRemoteViews(ctx, R.layout.layout_super_widget_custom_temple)
        views.setImageViewBitmap(R.id.ivBg, WidgetUtils.captureWidgetView(createView(ctx), widgetConfig))
        views.setOnClickPendingIntent(R.id.rootView, createPendingIntent(ctx, widgetId))
        pushUpdate(ctx, views)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChange(event: DeviceStatusEvent) = refresh()
}

class SuperRobotAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { RobotWidgetDetailView(it) })
class SuperColorfulAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { ColorfulDetailView(it) })
class SuperYangyangyangAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { YangyangyangDetailView(it) })
class SuperCaihuiAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { CaihuiDetailView(it) })
class SuperTaikongrenAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { TaikongrenDetailView(it) })
class SuperIosAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { iOSDetailView(it) })
class SuperQuasiObjectAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { QuasiObjectDetailView(it) })
class SuperMarqueeAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { MarqueeDetailView(it) })
class SuperGossipAdapter(id: Int, config: WidgetConfigEntity) : SuperDetailViewAdapter(id, config, { GossipDetailView(it) })
