package unnamed

import android.content.Context
import android.widget.RemoteViews

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class DateRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    //列宽
    override fun getCellWidth() = 2

    //行高
    override fun getCellHeight() = 2

    override fun updateDateTimeViews() {
        val timeInfo = TimeInfo
        timeInfo.refresh()
        remoteViews.setTextViewText(R.id.day, timeInfo.dayText())
    }

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_rv_code_2211)
    }

    override fun getRefreshInterval(): Int {
        return BaseRemoteViews.dayUnit
    }

    override fun updateViews() {

        setTextColor2(R.id.day, widgetBean.textColor)
        setTextColor2(R.id.tv1, widgetBean.textColor)
        setTextColor2(R.id.tv2, widgetBean.textColor)

        loadImage(widgetBean.coverUrl, R.id.imgSet)

        val intent = createClickIntent(getCellHeight(), getCellWidth())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, intent)


    }
}
