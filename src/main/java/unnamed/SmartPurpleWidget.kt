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

class SmartPurpleWidget(widgetId: Int, configEntity: WidgetConfigEntity) :
    WidgetAdapter(widgetId, configEntity) {
    private var context: Context? = null
    private val weatherListener = object : WeatherQueryManager.ResultCallback {
        override fun onResult(widgetId: Int, weatherInfo: WeatherFetcher.LocationWeather) {
            if (getWidgetId() != widgetId) return
            updateWidget()
        }
    }

    override fun render(
        context: Context,
        manager: AppWidgetManager,
        dr: WidgetOptions,
        configEntity: WidgetConfigEntity
    ) {
        this.context = context
        updateWidget()
        WeatherQueryManager.getInstance()
            .startQuery(getWidgetId(), null, 3, weatherListener)
    }

    private val viewLogic = SmartPurpleContentBinder()
    private fun updateWidget() {
        val context = context ?: return
        val widgetView = LayoutInflater.from(context).inflate(
            R.layout.view_super_widget_smart_purple_46_1,
            null
        )
        viewLogic.bindView(widgetView)
        val weather = WeatherQueryManager.getInstance()
            .getResult(getWidgetId())
        if (weather != null) {
            viewLogic.bindWeather(widgetView, weather)
        }
        val remoteViews = createRemoteViews(context, R.layout.layout_super_widget_smart_purple_46_1)
        with(remoteViews) {
            setImageViewBitmap(R.id.ivBg, WidgetUtils.captureWidgetView(widgetView, getWidgetConfig()))
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivTaobao, getWidgetId(),
                WidgetUtils.getShortcutIntent(AppEnum.TAO_BAO.appPackage)
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivWangyiyun, getWidgetId(),
                WidgetUtils.getShortcutIntent(AppEnum.WANG_YI_YUN_YIN_YUE.appPackage)
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivTel, getWidgetId(),
                WidgetUtils.getLinkIntent()
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivWeibo, getWidgetId(),
                WidgetUtils.getShortcutIntent(AppEnum.WEI_BO.appPackage)
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivXiaohongshu, getWidgetId(),
                WidgetUtils.getShortcutIntent(AppEnum.XIAO_HONG_SHU.appPackage)
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivSms, getWidgetId(),
                WidgetUtils.getAppLaunchIntent()
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivWechat, getWidgetId(),
                WidgetUtils.getComponentIntent()
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivAlipay, getWidgetId(),
                WidgetUtils.getViewIntent()
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivAlbum, getWidgetId(),
                WidgetUtils.getImageGalleryIntent()
            )
            WidgetUtils.setOnClickIntent(
                this, context, R.id.ivDouyin, getWidgetId(),
                WidgetUtils.getShortcutIntent(AppEnum.DOU_YIN.appPackage)
            )
            // The root click uses an offset request code so it does not clash with the icon intents
            WidgetUtils.setOnClickIntent(
                this, context, R.id.rootView, getWidgetId() + 1000,
                WidgetUtils.getLauncherIntent()
            )
            AppWidgetManager.getInstance(context).updateAppWidget(
                getWidgetId(),
                this
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        if (ns.categories.containsAll(
                listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
        ) {
            updateWidget()
        }
    }
}
