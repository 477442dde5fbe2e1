package unnamed

import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class ClockRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    //列宽
    override fun getCellWidth() = 4

    //行高
    override fun getCellHeight() = 2

    private fun setWeekColors() {

        remoteViews.setTextColor(R.id.monday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.monday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.tuesday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.tuesday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.wednesday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.wednesday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.thursday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.thursday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.friday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.friday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.saturday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.saturday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        remoteViews.setTextColor(R.id.sunday, Color.parseColor(StringCodec.decode("")))
        remoteViews.setInt(
            R.id.sunday,
            StringCodec.decode(""),
            Color.parseColor(StringCodec.decode(""))
        )

        when (TimeInfo.weekDay()) {
            1 -> {

                remoteViews.setTextColor(R.id.sunday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.sunday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            2 -> {
                remoteViews.setTextColor(R.id.monday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.monday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            3 -> {
                remoteViews.setTextColor(R.id.tuesday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.tuesday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            4 -> {
                remoteViews.setTextColor(R.id.wednesday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.wednesday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            5 -> {
                remoteViews.setTextColor(R.id.thursday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.thursday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            6 -> {
                remoteViews.setTextColor(R.id.friday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.friday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }

            7 -> {
                remoteViews.setTextColor(R.id.saturday, Color.parseColor(StringCodec.decode("")))
                remoteViews.setInt(
                    R.id.saturday,
                    StringCodec.decode(""),
                    R.drawable.bg_ff222222_c7
                )
            }
        }
    }

    override fun updateDateTimeViews() {
        val timeInfo = TimeInfo
        timeInfo.refresh()

        remoteViews.setTextViewText(R.id.years, timeInfo.year())

        remoteViews.setTextViewText(
            R.id.month,
            timeInfo.month() + "." + timeInfo.monthDay()
        )
        remoteViews.setTextViewText(
            R.id.hms,
            timeInfo.hour() + ":" + timeInfo.minute() + ":" + timeInfo.second()
        )

        setWeekColors()
    }

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_katonglvgezi_42_1)
    }

    override fun refreshInterval(): Int {
        return BaseRemoteViews.minuteUnit
    }

    override fun updateViews() {
        loadCover(widgetBean.coverUrl, R.id.imgSet)
        val intent = createClickIntent(getCellHeight(), getCellWidth())
        remoteViews.setOnClickPendingIntent(R.id.imgSet, intent)
    }
}
