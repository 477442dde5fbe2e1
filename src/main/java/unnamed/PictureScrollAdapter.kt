/*
 * Draws the picture-scroll widget and pushes it to the widget host. It inflates a plain layout
 * only to style its background colour and alpha, then captures it as the bitmap behind the scroll
 * layout. It adds one scroll image per album photo, the border and the tap intent. Finally it
 * places the scroll layout inside an animation container, and that container is the view sent. The
 * album settings are parsed from the widget config, or built as defaults from its code when
 * parsing gives null.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater

import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic

/**
 * 图片滚动小组件
 */
class PictureScrollAdapter(appWidgetId: Int, widgetConfig: WidgetConfig2) :
    WidgetAdapter(appWidgetId,widgetConfig,false){

    private val scrollViewLogic = PictureScrollViewLogic()


    override fun render(context: Context, appWidgetManager: AppWidgetManager, widgetData: WidgetDataSource, widgetConfig: WidgetConfig2) {

        val rootLayout = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_42, null)

        // The default fallback means the steps below always have a non-null album config to read.
        val albumConfig = widgetConfig.parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.createDefault(widgetConfig.code)

        // 应用背景
        scrollViewLogic.updateBackgroundColor(rootLayout, widgetConfig, albumConfig.backgroundColor)
        scrollViewLogic.setBackgroundAlpha(rootLayout, albumConfig.alpha)

        // 获取图片滚动布局
        val remoteViets = createRemoteViews(
            context,
            R.layout.layout_widget_picture_scroll_42_1
        )

        // 设置背景图
        remoteViets.setImageViewBitmap(
            R.id.bg,
            WidgetUtils.createViewBitmap(
                rootLayout,
                widgetConfig
            )
        )


        // Only the index is passed on, and an empty photo list adds no scroll images.
        albumConfig.photos.photos.forEachIndexed { index, _ ->

            // 应用滚动图片
            scrollViewLogic.updateScrollImage(remoteViets, context, albumConfig, index)
        }

        // This reads the adapter's own widgetConfig property, not the render parameter of the same
        // name.
        scrollViewLogic.updateBorderBitmap(remoteViets, context, this.widgetConfig, albumConfig)

        // 添加点击事件
        remoteViets.setOnClickPendingIntent(
            R.id.rootView,
            createPendingIntent(context,appWidgetId)
        )

        // 获取动画容器布局
        val containerViews = createRemoteViews(
            context,
            R.layout.layout_widget_anim_container_42
        )

        // 移除旧的动画视图
        containerViews.removeAllViews(R.id.flAnimationContainer)

        // 将动画视图添加到父容器
        containerViews.addView(R.id.flAnimationContainer, remoteViets)


        // A manager is fetched again from context instead of using the appWidgetManager parameter.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, containerViews)
    }
}
