/*
 * Lists a theme's widgets, loading each image as a bitmap and resizing its view to a fixed width
 * of two thirds of the screen. The height follows the bitmap's aspect ratio. The item stored as
 * the view's tag lets a late-arriving bitmap be dropped once the holder has been rebound to
 * another widget.
 */
package com.dalritro.pipi.wallpaper.theme

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.item_theme_download_widget_list.view.*
import unnamed.CustomTarget
import unnamed.ImageLoader
import com.bumptech.glide.request.transition.Transition
import unnamed.WidgetBean

class ThemeDownloadWidgetAdapter :
    BaseQuickAdapter<WidgetBean, BaseViewHolder>(R.layout.item_theme_download_widget_list) {

    /**
     * Computed once, dividing before multiplying in integer math. A 1080 px screen gives 360 × 2 =
     * 720, and a 1000 px screen gives 333 × 2 = 666.
     */
    val imgWidget by lazy {
        ScreenUtils.getScreenWidth() / 3 * 2
    }

    override fun convert(holder: BaseViewHolder, item: WidgetBean) {
        // Records which item this view currently shows, so the load callback can compare against
        // it.
        holder.itemView.widgetImageView.tag = item
        ImageLoader.with(context)
            .asBitmap()
            .load(item.getImageUrl())
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // This is an identity check. A bitmap finishing after the view was recycled
                    // for a different item is ignored.
                    if (holder.itemView.widgetImageView.tag !== item) return
                    resource?.let { bm ->
                        holder.itemView.widgetImageView.apply {
                            layoutParams.also {
                                val imageWidth = bm.width
                                val imageHeight = bm.height
                                // Scale the height so the image keeps its aspect ratio at the fixed width
                                val targetHeight = imgWidget * imageHeight / imageWidth
                                it.height = targetHeight
                                it.width = imgWidget
                                // Reassigning the params makes the view request a new layout with
                                // the new size.
                                layoutParams = it
                            }
                            setImageBitmap(bm)
                        }
                    }
                }

                // Nothing is cleared here, so the view keeps its last bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


}
