package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SuperWidgetProvider2(
    widgetId: Int,
    config: WidgetConfig2)
    : WidgetAdapter(widgetId, config) {

    private var context: Context? = null

    private val viewHolder = WidgetViewHolder()

    override fun render(context: Context, manager: AppWidgetManager, options: WidgetOptions, config: WidgetConfig2) {
        this.context = context
        refreshWidget()
    }

    private fun refreshWidget() {
        val context = this.context ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.view_super_widget_comic_style_46_1, null).apply {
            viewHolder.bindView(this)
        }
        val views = createRemoteViews(context, R.layout.layout_super_widget_comic_style_46_1)
        // 微信支付宝qq
        views.setImageViewBitmap(R.id.ivBg, WidgetUtils.captureWidgetView(view, widgetConfig))
        WidgetUtils.bindClickIntent(views, context, R.id.ivAlipay, widgetId, WidgetUtils.getViewIntent())
        WidgetUtils.bindClickIntent(views, context, R.id.ivWechat, widgetId, WidgetUtils.getComponentIntent())
        WidgetUtils.bindClickIntent(views, context, R.id.ivQQ, widgetId, WidgetUtils.getShortcutIntent(AppEnum.QQ.appPackage))
        WidgetUtils.bindClickIntent(views, context, R.id.ivTel, widgetId, WidgetUtils.getLinkIntent())
        WidgetUtils.bindClickIntent(views, context, R.id.rootView, widgetId + 1000, WidgetUtils.getLauncherIntent())
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        event.changes.forEach {
            when (it) {
                StringDecoder.decode(""),
                StringDecoder.decode("") -> {
                    refreshWidget()
                }
                else -> {}
            }
        }
    }
}
