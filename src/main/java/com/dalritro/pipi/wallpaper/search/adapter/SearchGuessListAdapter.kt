package com.dalritro.pipi.wallpaper.search.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessItem
import kotlinx.android.synthetic.main.item_search_guess_list.view.*
import unnamed.StringDecoder

/**
 * 猜你喜欢
 */
class SearchGuessListAdapter :
    BaseQuickAdapter<SearchGuessItem, BaseViewHolder>(R.layout.item_search_guess_list) {



    override fun convert(holder: BaseViewHolder, item: SearchGuessItem) {

        holder.itemView.tvTagName.text = item.guessName
        holder.itemView.imgRankNum.text = (holder.layoutPosition + 1).toString()
        setRankColor(holder.itemView.imgRankNum, holder.layoutPosition)

        holder.itemView.tvTagName.setTextColor(
            if (item.type == 2) {
                Color.parseColor(StringDecoder.decode(""))
            } else {
                Color.parseColor(StringDecoder.decode(""))
            }
        )

    }

    /**
     * 设置排名颜色
     */
    private fun setRankColor(view: TextView, position: Int) {
        if (position == 0 || position == 1 || position == 2) {
            view.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }


}
