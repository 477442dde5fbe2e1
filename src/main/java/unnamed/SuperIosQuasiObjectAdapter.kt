/*
 * Draws an iOS-style widget and redraws it when the device status changes. A StepCalendarBinder
 * fills a plain inflated layout, which is captured as the background bitmap of the RemoteViews.
 * Tap intents are wired to six icons and to the root view. render stores the context and draws at
 * once. Later, an EventBus handler on the main thread redraws using that stored context when an
 * event reports either of two StringDecoder keys. Until render has run, those event refreshes do
 * nothing because the context is still null.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * iOS 风格超级小组件，设备状态变化时刷新
 */
class SuperIosQuasiObjectAdapter(appWidgetId: Int, widgetConfig: WidgetConfig2) : WidgetAdapter(
    appWidgetId,
    widgetConfig
) {


    private val bitmapCapturer =
        StepCalendarBinder()

    /**
     * This is written only by render, and refreshWidget skips all work while it is null.
     */
    private var context: Context? = null


    private fun refreshWidget() {
        context?.let {

            val iosWidgetLayout =
                LayoutInflater.from(it)
                    .inflate(R.layout.view_super_widget_ios_quaiobject_46_1, null)


            // Binding has to happen before the capture below, or the bitmap would show the layout
            // without its bound data.
            bitmapCapturer.bindView(iosWidgetLayout)


            // 获取小组件布局
            val views = createRemoteViews(
                it,
                R.layout.layout_super_widget_ios_quaiobject_46_1
            )


            views.setImageViewBitmap(
                R.id.ivBg,
                WidgetUtils.captureWidgetView(
                    iosWidgetLayout,
                    widgetConfig
                )
            )


            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivAlbum,
                appWidgetId,
                WidgetUtils.imageGalleryIntent
            )

            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivCamera,
                appWidgetId,
                WidgetUtils.packageIntent
            )

            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivSetting,
                appWidgetId,
                WidgetUtils.settingsIntent
            )

            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivWechat,
                appWidgetId,
                WidgetUtils.componentIntent
            )

            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivTel,
                appWidgetId,
                WidgetUtils.linkIntent
            )

            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.ivDouyin,
                appWidgetId,
                WidgetUtils.getShortcutIntent(AppEnum.DOU_YIN.appPackage)
            )


            // The root tap uses appWidgetId + 1000 instead of appWidgetId like the icons do, so
            // widget 7 passes 1007 here.
            WidgetUtils.setViewClickIntent(
                views,
                it,
                R.id.rootView,
                appWidgetId + 1000,
                WidgetUtils.launcherIntent
            )


            val appWidgetManager =
                AppWidgetManager.getInstance(it)
            // This sends the views under appWidgetId, not the +1000 value used for the root tap.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }


    /**
     * 设备状态改变消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(deviceStatusEvent: DeviceStatusEvent) {


        // Each matching status calls refreshWidget separately, so an event listing both keys
        // redraws twice.
        deviceStatusEvent.getChangedStatuses().forEach {
            if (it == StringDecoder.decode("aXNkdGh1cHJ7cXI=")
                || it == StringDecoder.decode("fmZ1YWh1cHJ7cXI=")
            ) {
                refreshWidget()
            }

        }


    }

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        widgetData: WidgetDataSource,
        widgetConfig: WidgetConfig2
    ) {
        // The context is kept so that later event-driven refreshes, which receive none of their
        // own, can inflate and update.
        this.context = context
        refreshWidget()
    }


}
