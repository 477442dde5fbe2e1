package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelDinosaurLogic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DinosaurWidgetProvider(widgetId: Int, config: WidgetConfigEntity) : WidgetAdapter(widgetId, config) {
    private var appContext: Context? = null
    private val dinosaurLogic = XPanelDinosaurLogic()

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        newOptions: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        appContext = context
        updateWidget()
    }

    private fun updateWidget() {
        val context = appContext ?: return
        val layoutId = when (widgetConfig.code) {
            WidgetType.XPanel_Dinosaur_42.code -> R.layout.view_widget_xpanel_dinosaur_42_1
            WidgetType.XPanel_Dinosaur_44.code -> R.layout.view_widget_xpanel_dinosaur_44_1
            else -> R.layout.view_widget_xpanel_dinosaur_22_1
        }
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        val config = widgetConfig.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.createDefault(widgetConfig.code)
        dinosaurLogic.collectTextViews(view)
        dinosaurLogic.updateAll(view, widgetConfig)
        dinosaurLogic.updateTextColor(config.textColor, widgetConfig)
        dinosaurLogic.updateBackgroundColor(view, config.backgroundColor, widgetConfig)
        dinosaurLogic.setBackgroundAlpha(view, config.alpha)
        val rv = createRemoteViews(
            context,
            when (widgetConfig.code) {
                WidgetType.XPanel_Dinosaur_42.code -> R.layout.layout_widget_xpanel_dinosaur_42_1
                WidgetType.XPanel_Dinosaur_44.code -> R.layout.layout_widget_xpanel_dinosaur_44_1
                else -> R.layout.layout_widget_custom_remote_temple_22
            }
        )
        rv.setImageViewBitmap(
            R.id.bg,
            WidgetUtils.captureViewBitmap(view, widgetConfig)
        )
        if (widgetConfig.code != WidgetType.XPanel_Dinosaur_22.code) {
            WidgetUtils.bindClickIntent(
                rv, context, R.id.ivCellular, widgetId, WidgetUtils.getSettingsActivityIntent()
            )
            WidgetUtils.bindClickIntent(
                rv, context, R.id.ivWifi, widgetId, WidgetUtils.getNewTaskIntent()
            )
        }
        rv.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        updateWidget()
    }
}
