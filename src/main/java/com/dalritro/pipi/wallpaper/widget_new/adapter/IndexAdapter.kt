/*
 * Draws a horizontal row of page indicator dots, one per index. The dot at selectedPosition is
 * black and the rest are gray. create builds the list 0 until count, attaches a horizontal
 * LinearLayoutManager and the adapter to the given RecyclerView, and then sets the list.
 * setSelectedPosition only stores the value, while updateSelectedPosition also redraws every dot.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

/**
 * 图片指示点adapter
 */
class IndexAdapter private constructor() :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_widget_detail_index_adapter) {

    /**
     * 当前选中的位置
     */
    private var selectedPosition = 0

    /**
     * 设置当前选中的位置，不刷新列表
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are the Int indices built by create, so the cast holds for lists made there.
        bindIndex(holder, item as Int)
    }

    fun bindIndex(holder: BaseViewHolder, pos: Int) {
        holder.itemView.findViewById<ImageView>(R.id.imgIndex).apply {
            // The color comes from the row's layout position, not from pos. For example, with
            // count 3 and selectedPosition 1 the middle dot is black and the other two are gray.
            setImageResource(if (selectedPosition == holder.layoutPosition) R.drawable.bg_circle_black else R.drawable.bg_circle_gray)
        }
    }

    /**
     * 更新当前选中的位置
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * 获取当前选中的位置
     */
    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    companion object FACTORY {

        /**
         * 创建此类的静态方法
         */
        fun create(context: Context, view: RecyclerView, count: Int): IndexAdapter {
            val indexCount = count
            val indexList = mutableListOf<Int>()
            for (i in 0 until indexCount) {
                indexList.add(i)
            }
            view.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = IndexAdapter()
            view.adapter = adapter
            adapter.setList(indexList)
            return adapter
        }
    }
}
