/*
 * Binds the vertical photo-album widget's border, text colour, title, background and up to four
 * photo slots onto an already inflated view tree. Each method looks its views up by id on the
 * passed root and hands the drawing to a helper object. For text colour and background colour, the
 * lambda given to the helper applies values from PictureAlbumConfig.getDefaultConfig for the
 * widget's code. The methods share no state, so they can be called in any order.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.MultiPhotoListBean
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.BackgroundColorHelper
import unnamed.BackgroundLevelHelper
import unnamed.BorderHelper
import unnamed.StringDecoder
import unnamed.TextColorHelper
import unnamed.WidgetConfigEntity
import unnamed.WidgetUtils

/**
 * 图片专辑（竖版）组件 ViewLogic。
 *
 * - 处理：边框 / 图片 / 文字 / 背景的绑定与更新
 */
class PictureVerticalAlbumViewLogic {

    /**
     * 更新边框
     */
    fun updateBorder(
        remoteViews: View,
        widgetCodeSource: WidgetConfigEntity,
        config: PictureAlbumConfig
    ) {
        val ivBorder = remoteViews.findViewById<ImageView>(R.id.ivBorder)
        // The border image is picked by the border name stored in config.border.borderBean, and
        // the widget source is passed along with it.
        BorderHelper.applyBorder(ivBorder, widgetCodeSource, config.border.borderBean.borderName)
    }

    /**
     * A fresh list is filled from the whole view tree on each call, so every TextView in the
     * layout is coloured, not only the title.
     */
    fun updateTextColor(remoteViews: View, widgetCodeSource: WidgetConfigEntity, bean: ColorBean) {
        // 收集 TextView，再统一染色；默认配置的文字颜色作为兜底
        val config = PictureAlbumConfig.getDefaultConfig(widgetCodeSource.code)
        val tvs = mutableListOf<TextView>()
        WidgetUtils.collectTextViews(remoteViews, tvs)
        for (tv in tvs) {
            TextColorHelper.applyTextColor(tv, bean) { tv.setTextColor(config.textColor.color) }
        }
    }

    /**
     * The id comes from the com.valmenix.mmbz R class, not the R class used for the border lookup.
     */
    fun updateTitle(remoteViews: View, config: PictureAlbumConfig) {
        // 文案：使用 id 绑定
        remoteViews.findViewById<TextView>(com.valmenix.mmbz.R.id.tvTitle).text = config.text.text
    }

    /**
     * 更新背景颜色
     */
    fun updateBackgroundColor(
        remoteViews: View,
        widgetCodeSource: WidgetConfigEntity,
        colorChoose: BackgroundColorChoose
    ) {
        // 默认配置的背景图作为兜底
        val config = PictureAlbumConfig.getDefaultConfig(widgetCodeSource.code)
        // updateBackgroundImage writes to this same bg view, so both background calls act on one
        // ImageView.
        val bg = remoteViews.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        BackgroundColorHelper.applyBackgroundColor(
            remoteViews.context,
            bg,
            colorChoose
        ) {
            // The fallback shows the default config's background drawable for this widget code.
            bg.setImageResource(config.backgroundColor.resId)
        }
    }

    fun updateBackgroundImage(remoteViews: View, levelResId: Int) {
        val bg = remoteViews.findViewById<ImageView>(com.valmenix.mmbz.R.id.bg)
        BackgroundLevelHelper.applyLevel(bg, levelResId)
    }

    fun updatePhotos(remoteViews: View, config: PictureAlbumConfig, tabIndex: Int) {
        // A negative index, an index past the end, or an empty photo list returns before any view
        // is touched.
        if (tabIndex !in 0 until config.photos.photos.size) return
        // The selected entry must be a MultiPhotoListBean, or the cast throws.
        val photosModel = config.photos.photos[tabIndex] as MultiPhotoListBean
        val photos = photosModel.photos
        // Photo i goes to the slot whose view id is found by name: a decoded prefix plus i+1, so
        // slots are numbered from 1.
        photos.forEachIndexed { index, photo ->
            val imageView = remoteViews.findViewById<ImageView>(
                remoteViews.context.resources.getIdentifier(
                    StringDecoder.decode("RER5XFZRXQ==") + (index + 1),
                    StringDecoder.decode("RFY="),
                    remoteViews.context.packageName
                )
            )
            WidgetUtils.setImageFromPath(photo.fileUrl, imageView)
        }
        // 若该分类图片不足4张，展示占位图
        if (photos.size in 0..3) {
            for (index in 3 downTo photos.size) {
                val iv = remoteViews.findViewById<ImageView>(
                    remoteViews.context.resources.getIdentifier(
                        StringDecoder.decode("RER5XFZRXQ==") + (index + 1),
                        StringDecoder.decode("RFY="),
                        remoteViews.context.packageName
                    )
                )
                // Each slot gets the placeholder with its own number; the else branch covers index
                // 3.
                when (index) {
                    0 -> iv.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_1)
                    1 -> iv.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_2)
                    2 -> iv.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_3)
                    else -> iv.setImageResource(R.mipmap.img_widget_vertical_photo_album_44_4)
                }
            }
        }
    }
}
