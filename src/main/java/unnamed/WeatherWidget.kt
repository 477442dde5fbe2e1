package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherFetcher
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.WeatherQueryManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeatherWidget(id: Int, config: WidgetConfigEntity) : WidgetAdapter(id, config) {

    private var context: Context? = null
    private val widgetViewBinder = SimpleMoonNightContentBinder()
    private val weatherListener = object : WeatherQueryManager.ResultCallback {
        override fun onResult(id: Int, locationWeather: WeatherFetcher.LocationWeather) {
            if (widgetId != id) return
            updateViews()
        }
    }

    private fun updateViews() {
        val context = context ?: return
        val widgetView =
            LayoutInflater.from(context)
                .inflate(R.layout.view_super_widget_simple_moonnight_46_1, null)
        widgetViewBinder.bindViews(widgetView)
        val locationWeather: WeatherFetcher.LocationWeather? =
            WeatherQueryManager.getInstance().getResult(widgetId)
        if (locationWeather != null) {
            widgetViewBinder.bindWeather(widgetView, locationWeather)
        }
        val rv = createRemoteViews(
            context, R.layout.layout_super_widget_simple_moonnight_46_1
        )
        val bitmap = WidgetUtils.captureWidgetView(
            widgetView, widgetConfig
        )
        rv.setImageViewBitmap(R.id.ivBg, bitmap)

        WidgetUtils.apply {
            bindClickIntent(rv, context, R.id.ivTel, widgetId, getLinkIntent())
            bindClickIntent(rv, context, R.id.ivSms, widgetId, getAppLaunchIntent())
            bindClickIntent(rv, context, R.id.ivWechat, widgetId, getComponentIntent())
            bindClickIntent(rv, context, R.id.ivAlipay, widgetId, getViewIntent())
            bindClickIntent(
                rv, context, R.id.ivWangyiyun, widgetId, getShortcutIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage)
            )
            bindClickIntent(
                rv, context, R.id.ivKuaishou, widgetId, getShortcutIntent(AppEnum.KUAI_SHOU.appPackage)
            )
            bindClickIntent(
                rv, context, R.id.ivDouyin, widgetId, getShortcutIntent(AppEnum.DOU_YIN.appPackage)
            )
            bindClickIntent(rv, context, R.id.rootView, widgetId + 1000, getLauncherIntent())
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, rv)
    }

    /**
     * 更新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        if (ns.keys.containsAll(
                listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        ) {
            updateViews()
        }
    }

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        options: WidgetOptions,
        config: WidgetConfigEntity
    ) {
        // 1. 先按已有数据显示
        this.context = context
        updateViews()
        // 2. 查询天气，返回结果后再更新一次
        WeatherQueryManager.getInstance()
            .queryWeather(widgetId, null, 4, weatherListener)
    }
}
