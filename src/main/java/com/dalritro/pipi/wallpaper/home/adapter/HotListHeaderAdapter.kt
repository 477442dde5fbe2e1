/*
 * Renders each tag group as a label showing the group name, painted with one of three backgrounds
 * picked at random on every bind.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import kotlinx.android.synthetic.main.item_header_wallpaper_list_for_hot_list.view.*

/**
 * @des 热门标签列表的头部Adapter
 */
class HotListHeaderAdapter : BaseQuickAdapter<TagGroupBean, BaseViewHolder>(
    R.layout.item_header_wallpaper_list_for_hot_list
) {

    override fun convert(holder: BaseViewHolder, item: TagGroupBean) {
        holder.itemView.apply {
            tvTag.text = item.name
            setRandomBackground(tvTag)
        }
    }

    // Math.random() is in [0,1), so multiplying by 3 and truncating gives 0, 1 or 2, e.g. 0.7 →
    // 2.1 → 2; because the pick is rerolled on each bind, a label may change colour when it
    // scrolls back into view.
    private fun setRandomBackground(view: TextView) {
        val randomIndex = (Math.random() * 3).toInt()
        when (randomIndex) {
            0 -> view.setBackgroundResource(R.drawable.bg_hot_tag1_c16)
            1 -> view.setBackgroundResource(R.drawable.bg_hot_tag2_c16)
            2 -> view.setBackgroundResource(R.drawable.bg_hot_tag3_c16)
            else -> view.setBackgroundResource(R.drawable.bg_hot_tag1_c16)
        }
    }
}
