package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelAppleWatchConfig
import com.dalritro.pipi.wallpaper.widget_new.bean.XPanelConfig
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.XPanelIOSStyleLogic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class XPanelWidget(appWidgetId: Int,
                   config: WidgetConfigEntity) : WidgetAdapter(appWidgetId, config) {
    private var mContext: Context? = null

    private fun refreshWidget() {
        mContext?.let {
            var iosStyleView: View = LayoutInflater.from(it).inflate(
                    if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) R.layout.view_widget_xpanel_color_42_1 else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) R.layout.view_widget_xpanel_applewatch_22_1 else R.layout.view_widget_xpanel_color_42_1,
                    null)
            var config = if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) widgetConfig.parseConfig(XPanelConfig::class.java) ?: XPanelConfig.defaultConfig(widgetConfig.code) else widgetConfig.parseConfig(XPanelAppleWatchConfig::class.java) ?: XPanelAppleWatchConfig()
            logic.collectTextViews(iosStyleView)
            logic.refreshWidget(iosStyleView, widgetConfig)
            logic.updateBackgroundColor(iosStyleView, config.backgroundColor, widgetConfig)
            logic.updateBackground(iosStyleView, config.alpha)
            logic.updateTextColor(iosStyleView, config.textColor, widgetConfig)
            if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
                val views = createRemoteViews(it, R.layout.layout_widget_xpanel_color_42_1)
                views.setImageViewBitmap(R.id.bg, WidgetUtils.captureRoundedView(iosStyleView, widgetConfig))
                WidgetUtils.bindClickIntent(views, it, R.id.click1, widgetId, WidgetUtils.getComponentIntent())
                WidgetUtils.bindClickIntent(views, it, R.id.click2, widgetId, WidgetUtils.getViewIntent())
                WidgetUtils.bindClickIntent(views, it, R.id.click3, widgetId, WidgetUtils.getShortcutIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage))
                WidgetUtils.bindClickIntent(views, it, R.id.click4, widgetId, WidgetUtils.getShortcutIntent(AppEnum.DOU_YIN.appPackage))
                views.setOnClickPendingIntent(R.id.rootView, createPendingIntent(it, widgetId))
                val manager = AppWidgetManager.getInstance(it)
                manager.updateAppWidget(widgetId, views)

            } else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
                logic.updateDialAvatar(iosStyleView, config, widgetConfig)
                val views = createRemoteViews(it, R.layout.layout_widget_xpanel_applewatch_22_1)
                views.setImageViewBitmap(R.id.bg, WidgetUtils.captureRoundedView(iosStyleView, widgetConfig))
                val themeColor = if (!config.textColor.disable) config.textColor.color else 0xffffffff.toInt()
                views.setTextColor(R.id.textClock1, themeColor)
                views.setTextColor(R.id.textClock2, themeColor)
                views.setTextColor(R.id.textClock3, themeColor)
                views.setOnClickPendingIntent(R.id.rootView, createPendingIntent(it, widgetId))
                val manager = AppWidgetManager.getInstance(it)
                manager.updateAppWidget(widgetId, views)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {

        if (widgetConfig.code == WidgetType.XPanel_Apple_Color_42.code) {
            for (key in ns.changedKeys) {
                when (key) {
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("") -> {
                        refreshWidget()
                    }
                }
            }
        } else if (widgetConfig.code == WidgetType.XPanel_Dial_AppleWatch.code) {
            for (key in ns.changedKeys) {
                when (key) {
                    StringDecoder.decode(""),
                    StringDecoder.decode("") -> {
                        refreshWidget()
                    }
                }
            }
        }
    }

    private val logic = XPanelIOSStyleLogic()

    override fun render(context: Context, appWidgetManager: AppWidgetManager, options: WidgetOptions, config: WidgetConfigEntity) {
        mContext = context
        refreshWidget()
    }

}
