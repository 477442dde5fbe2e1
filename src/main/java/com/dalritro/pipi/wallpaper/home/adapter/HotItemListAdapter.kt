/*
 * Binds the items of one tag group, choosing each row's layout from the bean's itemType: type 0 is
 * a wallpaper card showing its name and cover image, and type 4 inflates a separate 'more' layout.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.item_hot_tag_item_list.view.*
import unnamed.ImageLoader

class HotItemListAdapter : BaseMultiItemQuickAdapter<WallPaperBean, BaseViewHolder>() {

    /**
     * 设置不同ViewType对应的布局文件
     */
    init {
        addItemType(0, R.layout.item_hot_tag_item_list)
        addItemType(4, R.layout.item_hot_tag_item_list_more)
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        // Type 4 rows get no data bound here; taps on them are handled by the listener that
        // HotSubjectAdapter sets on this adapter.
        if (holder.itemViewType == 0) {
            holder.itemView.apply {
                tvName.text = item.wallpaperName
                ImageLoader.with(this@HotItemListAdapter.context)
                    .load(item.wallpaperImg)
                    .into(imgCover)
            }
        }

    }

}
