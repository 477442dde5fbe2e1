package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class BatteryMemoryRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun getCellHeight(): Int = 2

    override fun getCellWidth(): Int = 2

    override fun getRefreshInterval(): Int = 10 * BaseRemoteViews.minuteUnit

    override fun updateViews() {
        val intent = createClickIntent(getCellWidth(), getCellHeight())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, intent)
    }

    override fun updateDateTimeViews() {
        Tag.printLog(StringDecoder.decode("") + StringUtils.getBatteryLevel(context) + StringDecoder.decode("") + StringUtils.getMemoryPercent())
        // Bars show 70 % of the value on top of a fixed base offset
        val batteryProgress = StringUtils.getBatteryLevel(context) * 0.70
        val memoryProgress = ((StringUtils.getMemoryPercent() * 0.70 / 100 + 0.4) * 100)

        remoteViews.setTextViewText(R.id.widgetElectricityTextView, "${StringUtils.getBatteryLevel(context)}%")
        remoteViews.setProgressBar(R.id.widgetElectricityProgressBar, 100, ((batteryProgress / 100 + 0.3) * 100).toInt(), false)
        remoteViews.setTextViewText(R.id.widgetMemoryTextView, "${StringUtils.getMemoryPercent()}%")
        remoteViews.setProgressBar(R.id.widgetMemoryProgressBar, 100, memoryProgress.toInt(), false)
    }

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_katongtiankongren_22_1)
    }
}
