/*
 * Shows AirpodsWidgetItem entries as cover images, highlights the one at selectedPosition, and
 * tags as used the entry whose widget code equals widgetCode. Both setters redraw the whole list,
 * and getSelectedItem reads the entry at the highlighted position.
 */
package com.dalritro.pipi.wallpaper.widget_new.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.SelectedImageView
import unnamed.AirpodsWidgetItem

class AirpodsStyleAdapter :
    BaseQuickAdapter<AirpodsWidgetItem, BaseViewHolder>(R.layout.item_airpods_style) {

    /**
     * 选中的位置
     */
    private var selectedPosition = 0

    /**
     * 桌面小组件code
     */
    private var widgetCode = ""

    /**
     * Redraws every row so the old highlight clears and the new one appears.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setWidgetCode(s: String) {
        widgetCode = s
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AirpodsWidgetItem) {
        item.style.apply {
            holder.itemView.findViewById<SelectedImageView>(R.id.ivCover).setImageResource(resId)
            holder.itemView.findViewById<SelectedImageView>(R.id.ivCover).isSelected =
                selectedPosition == holder.layoutPosition
            // An empty widgetCode marks no row as used, even when an item's own code is also
            // empty.
            holder.itemView.findViewById<TextView>(R.id.tvUsed).visibility =
                if (widgetCode.isNotEmpty() && widgetCode == item.widget.widgetCode) View.VISIBLE else View.GONE
        }
    }

    /**
     * 获取当前选中的桌面样式数据，如果未配置数据，返回null
     */
    fun getSelectedItem(): AirpodsWidgetItem? {
        // Only the empty case returns null; otherwise selectedPosition is used directly as the
        // index into data.
        if (data.isEmpty()) {
            return null
        }
        return data[selectedPosition]
    }
}
