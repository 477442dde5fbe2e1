package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.utils.PictureBorderEnum
import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BorderRenderer
import unnamed.ImageLoader
import unnamed.WidgetConfigEntity

/**
 * 图片滚动视图逻辑: two rows of photos scrolling over the background, in a frame; for the editor's
 * preview (views) and the desktop widget (RemoteViews).
 */
class PictureScrollViewLogic {

    private val imageIds = intArrayOf(R.id.ivScroll1, R.id.ivScroll2)

    fun updateBackgroundColor(view: View, widgetConfig: WidgetConfigEntity, choose: BackgroundColorChoose) {
        val bg = view.findViewById<ImageView>(R.id.bg) ?: return
        BackgroundColorHelper.applyBackground(view.context, bg, choose) { bg.setImageDrawable(null) }
    }

    fun setBackgroundAlpha(view: View, alpha: Int) {
        view.findViewById<ImageView>(R.id.bg)?.let { BackgroundLevelHelper.applyAlpha(it, alpha) }
    }

    /** The first photo of row [index] in the preview. */
    fun setScrollImage(view: View, config: PictureAlbumConfig, index: Int) {
        val iv = view.findViewById<ImageView>(imageIds.getOrNull(index) ?: return) ?: return
        val photo = config.photos.photos.getOrNull(index)?.photos?.firstOrNull() ?: return
        ImageLoader.with(view.context).load(photo.fileUrl).into(iv)
    }

    fun applyBorder(view: View, widgetConfig: WidgetConfigEntity, config: PictureAlbumConfig) {
        BorderRenderer.bind(view.findViewById(R.id.ivBorder), widgetConfig, config.border.borderBean.borderName)
    }

    /** The first photo of row [index] on the desktop widget. */
    fun updateScrollImage(remoteViews: RemoteViews, context: Context, config: PictureAlbumConfig, index: Int) {
        val id = imageIds.getOrNull(index) ?: return
        val photo = config.photos.photos.getOrNull(index)?.photos?.firstOrNull() ?: return
        BitmapFactory.decodeFile(photo.fileUrl)?.let { remoteViews.setImageViewBitmap(id, it) }
    }

    fun updateBorderBitmap(remoteViews: RemoteViews, context: Context, widgetConfig: WidgetConfigEntity, config: PictureAlbumConfig) {
        val border = PictureBorderEnum.values().firstOrNull { it.borderName == config.border.borderBean.borderName }
        if (border == null || border == PictureBorderEnum.Default) remoteViews.setImageViewBitmap(R.id.ivBorder, null)
        else remoteViews.setImageViewResource(R.id.ivBorder, border.previewResId)
    }
}
