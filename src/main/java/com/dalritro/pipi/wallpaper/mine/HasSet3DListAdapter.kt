/*
 * A multi-type list adapter for GravityBean items that picks a layout for each item from its type.
 * Items of type 0 load their previewImage into imgCover through ImageLoader. Items of type 4 get
 * their own layout, but convert binds no data to them.
 */
package com.dalritro.pipi.wallpaper.mine

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.ImageLoader

/**
 * @des 已设置列表适配器
 */
class HasSet3DListAdapter : BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>() {
    override fun convert(helper: BaseViewHolder, item: GravityBean) {
        // Only type 0 gets any binding, so the type 4 layout is shown as it is inflated.
        when (helper.itemViewType) {
            0 -> {
                val url = item.previewImage
                ImageLoader.with(context).load(url).into(helper.itemView.findViewById<ImageView>(R.id.imgCover))
            }
        }
    }

    init {
        // The numbers passed here must match the item types that GravityBean reports, so each item
        // gets the matching layout.
        addItemType(0, R.layout.item_has_set_wallpaper_mine_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }
}
