package com.dalritro.pipi.wallpaper.search.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.item_search_history_list.view.*

/**
 * 用户历史搜索记录
 */
class SearchHistoryListAdapter :
    BaseQuickAdapter<SearchHistoryBean, BaseViewHolder>(R.layout.item_search_history_list) {


    override fun convert(holder: BaseViewHolder, bean: SearchHistoryBean) {

        holder.itemView.tvTagName.text = bean.name
    }




}
