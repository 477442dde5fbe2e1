package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.valmenix.mmbz.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A widget drawn on the home screen as its edit provider previews it from the saved config: the
 * preview is captured into the widget template, redrawn when the device status changes; a tap
 * opens the widget's editor.
 */
open class EditPreviewAdapter(widgetId: Int, widgetConfig: WidgetConfigEntity) : WidgetAdapter(widgetId, widgetConfig) {

    private var context: Context? = null

    override fun render(context: Context, appWidgetManager: AppWidgetManager, data: WidgetOptions, model: WidgetConfigEntity) {
        this.context = context
        refresh()
    }

    private fun refresh() {
        val ctx = context ?: return
        val provider = WidgetViewFactory.createEditProvider(widgetConfig) ?: return
        provider.bind(ctx, null)
        provider.init(ctx)
        val views = createRemoteViews(ctx, R.layout.layout_super_widget_custom_temple)
        views.setImageViewBitmap(R.id.ivBg, WidgetUtils.captureWidgetView(provider.createView(), widgetConfig))
        views.setOnClickPendingIntent(R.id.rootView, createPendingIntent(ctx, widgetId))
        pushUpdate(ctx, views)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChange(event: DeviceStatusEvent) = refresh()
}

class XPanelCoolAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class XPanelPillAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class FatSharkAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class SimpleWeatherAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class QuickStartAppAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class SpellChristmasAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class AirConditionerAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class PictureCarouselAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class PictureWallAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
class MemorialAdapter(id: Int, config: WidgetConfigEntity) : EditPreviewAdapter(id, config)
