/*
 * Draws one dot per AssortedWallpaperBean: dark for the selected position and translucent for all
 * others.
 */
package com.dalritro.pipi.wallpaper.assorted.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean

/**
 * 综合壁纸预览的位置指示器
 */
class IndexAdapter : BaseQuickAdapter<AssortedWallpaperBean, BaseViewHolder>(R.layout.item_assorted_wallpaper_index) {
    /**
     * Read only in convert, so setSelectedPosition changes nothing on screen until the affected
     * items are bound again.
     */
    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: AssortedWallpaperBean) {
        // layoutPosition is compared, so each dot reflects the holder's current place in the
        // layout.
        if (selectedPosition == helper.layoutPosition) {
            helper.itemView.findViewById<ImageView>(R.id.imgIndex)
                .setImageResource(R.drawable.bg_ff000000_circle)
        } else {
            helper.itemView.findViewById<ImageView>(R.id.imgIndex)
                .setImageResource(R.drawable.bg_4d000000_circle)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
