package unnamed

import android.content.Context
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.DynamicWallpaperRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.IconRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.QuickEntryRemoteViews
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews

/**
 *
 * @功能: 桌面小组件工厂。
 */
object RemoteViewsFactory {

    /**
     * 创建桌面小组件
     *
     * @param context 上下文
     * @param dynamicBean 动态组件Bean
     */
    fun createDynamicRemoteViews(
        context: Context,
        dynamicBean: WidgetBean
    ): BaseRemoteViews {
        return DynamicWallpaperRemoteViews(context, dynamicBean)
    }

    /**
     * 创建桌面小组件
     *
     * @param context 上下文
     * @param widgetBean 组件Bean
     */
    fun createRemoteViews(context: Context, widgetBean: WidgetBean): BaseRemoteViews {
        Tag.log(
            StringDecoder.decode("") + widgetBean.code + StringDecoder.decode("") +
                widgetBean.appWidgetId + " "
        )
        // 按组件 code 选择对应的视图，未知或为空时使用默认视图
        return when (widgetBean.code) {
            StringDecoder.decode("") -> {
                WidgetNeg1806089406RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                IconRemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1365057RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                widgetBean.name = StringDecoder.decode("")
                QuickEntryRemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget581296887RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                widgetBean.name = StringDecoder.decode("")
                WeekRemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1817453011RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget2095850880RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540594RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540595RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540596RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540597RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540598RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540599RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540600RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540601RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1540602RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600176RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600177RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600178RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600179RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600180RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600181RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600182RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600183RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget1600184RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget47758462RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget47758463RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605504RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605505RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605506RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605507RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605508RemoteViews(context, widgetBean)
            }

            StringDecoder.decode("") -> {
                Widget49605509RemoteViews(context, widgetBean)
            }

            else -> DefaultRemoteViews(context, widgetBean)
        }
    }
}
