package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

/**
 *
 * @功能: 默认的小部件。
 */
class DefaultRemoteViews(context: Context, widgetBean: WidgetBean = WidgetBean()) :
    BaseRemoteViews(context, widgetBean) {

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(
            context.packageName,
            getLayoutRes(
                getCellHeight(), getCellWidth()
            )
        )
    }

    override fun updateDateTimeViews() {
    }

    override fun updateViews() {
        val pendingIntent = createClickIntent(
            getCellHeight(), getCellWidth()
        )
        remoteViews.setOnClickPendingIntent(R.id.imgSet, pendingIntent)
    }

    override fun getCellWidth(): Int {
        return widgetBean.colNum
    }

    override fun getCellHeight(): Int {
        return widgetBean.rowNum
    }

    override fun getRefreshInterval(): Int {
        return 0
    }

    private fun getLayoutRes(rowNum: Int, colNum: Int): Int {
        return when {
            rowNum == 1 && colNum == 2 -> {
                R.layout.widget_default_21
            }

            rowNum == 2 && colNum == 2 -> {
                R.layout.widget_default_22
            }

            rowNum == 2 && colNum == 4 -> {
                R.layout.widget_default_42
            }

            rowNum == 4 && colNum == 4 -> {
                R.layout.widget_default_4_4
            }

            else -> {
                R.layout.widget_default_22
            }
        }
    }
}
