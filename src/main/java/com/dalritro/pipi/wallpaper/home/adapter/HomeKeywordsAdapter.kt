/*
 * Shows each keyword bean as a clickable label that opens KeywordsActivity for that keyword, and
 * alternates the item's right margin by position.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.keywords.KeywordsActivity
import kotlinx.android.synthetic.main.item_home_tab_list_keywords_item.view.*

/**
 * @des 热词Tab下热词列表adapter
 */
class HomeKeywordsAdapter : BaseQuickAdapter<KeyWordsBean, BaseViewHolder>(
    R.layout.item_home_tab_list_keywords_item
) {

    // Right margin in pixels, converted once from 8dp when the adapter is created.
    var rightMargin = ConvertUtils.dp2px(8f)

    override fun convert(holder: BaseViewHolder, item: KeyWordsBean) {
        holder.itemView.apply {
            labelName.text = item.wd
            labelName.setOnClickListener { KeywordsActivity.start(this@HomeKeywordsAdapter.context, item) }
        }

        val position = holder.layoutPosition
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Even positions get the margin and odd ones get zero, e.g. position 2 gets 8dp and
            // position 3 none; the odd case must reset the margin because a recycled item view
            // keeps the margins from its earlier bind.
            if ( position % 2 == 0) {
                layoutParams.setMargins(0, 0, rightMargin, 0)
            } else {
                layoutParams.setMargins(0, 0, 0, 0)
            }
        }
    }
}
