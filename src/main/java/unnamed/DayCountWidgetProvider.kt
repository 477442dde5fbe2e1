package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.RemoteViews
import android.widget.TextView

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 天数倒计时
 */
class DayCountWidgetProvider(widgetId: Int, widgetConfig: WidgetConfigEntity) :
    WidgetAdapter(widgetId, widgetConfig) {
    private var mContext: Context? = null
    override fun render(context: Context, manager: AppWidgetManager, options: WidgetOptions, widgetConfig: WidgetConfigEntity) {
        mContext = context
        refreshWidget()
    }

    private fun refreshWidget() {
        if (mContext == null) return
        val dayView = LayoutInflater.from(mContext).inflate(R.layout.view_super_widget_cartoonbear_46_1, null)
        val tv = dayView.findViewById<TextView>(R.id.tvLeftDay)
        tv.text = MyAppWidgetHelper.getDaysLeftInYear().toString()
        val cartoonBearDayView: RemoteViews = createRemoteViews(mContext!!, R.layout.layout_super_widget_custom_temple)
        val widgetSize = WidgetUtils.getWidgetSizeFor(mContext!!, widgetConfig)
        cartoonBearDayView.setImageViewBitmap(
            R.id.ivBg,
            WidgetUtils.viewToBitmap(dayView, widgetSize[0], widgetSize[1])
        )
        // 设置点击跳转的PendingIntent
        val openAppPendingIntent = PendingIntent.getActivity(
            mContext,
            widgetId + 1000,
            WidgetUtils.getLauncherIntent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        cartoonBearDayView.setOnClickPendingIntent(R.id.rootView, openAppPendingIntent)
        val appWidgetManager = AppWidgetManager.getInstance(mContext)
        appWidgetManager.updateAppWidget(widgetId, cartoonBearDayView)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceStatusChangeMsg(event: DeviceStatusEvent) {
        val statusList = event.statusList
        for (s in statusList) {
            if (s == StringDecoder.decode("") || s == StringDecoder.decode("")) {
                refreshWidget()
            }
        }
    }

}
