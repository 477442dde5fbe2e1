package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureVerticalAlbumViewLogic

class VerticalPhotoAlbumAppWidget(
    widgetId: Int,
    configEntity: WidgetConfigEntity
) : WidgetAdapter(widgetId, configEntity, false) {

    private val albumLogic = PictureVerticalAlbumViewLogic()

    override fun render(
        context: Context,
        widgetManager: AppWidgetManager,
        options: WidgetOptions,
        configEntity: WidgetConfigEntity
    ) {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.view_widget_vertical_photo_album_44_1, null)

        val listBeanConfig = configEntity.parseConfig(PictureAlbumConfig::class.java)
            .let { it ?: PictureAlbumConfig.fromCode(configEntity.code) }

        albumLogic.updateTitle(inflate, listBeanConfig)
        albumLogic.updateBorder(inflate, widgetConfig, listBeanConfig)

        for ((photoIndex, multiPhotoListBean) in listBeanConfig.photos.photos.withIndex()) {
            albumLogic.updatePhotos(inflate, listBeanConfig, photoIndex)
        }

        albumLogic.updateTextColor(inflate, configEntity, listBeanConfig.textColor)

        albumLogic.updateBackgroundColor(
            inflate,
            configEntity,
            listBeanConfig.backgroundColor
        )
        albumLogic.updateBackgroundImage(inflate, listBeanConfig.alpha)

        val remoteViews = createRemoteViews(
            context,
            R.layout.layout_widget_vertical_photo_album_44_1
        )

        val renderBitmap = WidgetBitmapRenderer.renderBitmap(inflate, configEntity)
        remoteViews.setImageViewBitmap(R.id.bg, renderBitmap)

        if (!listBeanConfig.textColor.disable) {
            remoteViews.setTextColor(R.id.textClock1, listBeanConfig.textColor.color)
        }

        remoteViews.setOnClickPendingIntent(R.id.rootView, createPendingIntent(context, widgetId))
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
    }
}
