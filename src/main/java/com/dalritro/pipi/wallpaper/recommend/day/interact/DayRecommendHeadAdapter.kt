/*
 * Binds each wallpaper bean to a head-list item by hiding the type label and loading the bean's
 * resized image into the preview view with ImageLoader.
 */
package com.dalritro.pipi.wallpaper.recommend.day.interact

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader
import unnamed.LoadMoreModule

class DayRecommendHeadAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_magic_head_list),
    LoadMoreModule {


    override fun convert(holder: BaseViewHolder, bean1: WallPaperBean) {
        // The label is set to GONE on every bind, so recycled holders do not show it.
        holder.itemView.findViewById<ImageView>(R.id.magictypeLabel).setVisibility(View.GONE)
        ImageLoader.with(context)
            .load(bean1.reSizeImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.magicHeadPreviewImage))
    }

}
