package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KulomiSuperWidget(widgetId: Int, widgetConfig: WidgetConfigEntity) :
    WidgetAdapter(widgetId, widgetConfig) {

    private var context: Context? = null

    private val viewCapturer = StepBatteryViewBinder()

    override fun render(
        context: Context,
        appWidgetManager: AppWidgetManager,
        newOptions: WidgetOptions,
        widgetConfig: WidgetConfigEntity
    ) {
        this.context = context

        updateWidgetViews()
    }

    private fun updateWidgetViews() {
        val ctx = context ?: return
        val view = LayoutInflater.from(ctx).inflate(R.layout.view_super_widget_kulomi_46_1, null)
        viewCapturer.bindViews(view)

        val views = createRemoteViews(ctx, R.layout.layout_super_widget_kulomi_46_1)

        views.setImageViewBitmap(R.id.ivBg, WidgetUtils.captureWidgetView(view, widgetConfig))

        // 设置Widget图标点击事件
        WidgetUtils.setClickIntent(views, ctx, R.id.ivAlipay, widgetId, WidgetUtils.getViewIntent())
        WidgetUtils.setClickIntent(views, ctx, R.id.ivWechat, widgetId, WidgetUtils.getComponentIntent())
        WidgetUtils.setClickIntent(views, ctx, R.id.ivQQ, widgetId, WidgetUtils.getShortcutIntent(AppEnum.QQ.appPackage))
        WidgetUtils.setClickIntent(views, ctx, R.id.ivTel, widgetId, WidgetUtils.getLinkIntent())
        WidgetUtils.setClickIntent(views, ctx, R.id.rootView, widgetId + 1000, WidgetUtils.getLauncherIntent())

        AppWidgetManager.getInstance(ctx).updateAppWidget(widgetId, views)
    }

    /**
     * 设备状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(ns: DeviceStatusEvent) {
        ns.changes.forEach {
            when (it) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    updateWidgetViews()
                }

                else -> {}
            }
        }
    }
}
