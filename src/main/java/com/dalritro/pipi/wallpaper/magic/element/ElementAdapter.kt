/*
 * Binds a list of element items. Each icon is loaded from the local material cache when that file
 * exists, and otherwise from the item's URL. The row at one selected index gets a confirm icon and
 * a dark border. The selection is a single index held in the adapter, and callers choose whether
 * changing it rebinds the list.
 */
package com.dalritro.pipi.wallpaper.magic.element

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import java.io.File
import unnamed.ImageLoader
import unnamed.StringDecoder

class ElementAdapter: BaseQuickAdapter<ElementBean, BaseViewHolder>(R.layout.item_element_list) {

    /**
     * Defaults to the first row and is not range-checked, so an index outside the list leaves no
     * row marked.
     */
    private var selectedPosition = 0

    /**
     * Read once when the adapter is constructed and joined directly to the material number, so it
     * must end with a separator to name a file inside the directory.
     */
    private var materialDir = WallPaperModuleHelper.subCachePath

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // 更改选中状态并刷新界面
    fun setSelectedPositionAndRefresh(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    // 仅更改选中状态，不刷新界面
    fun setSelectedPositionSilently(position: Int) {
        // Rows already on screen keep their old look until something rebinds them.
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ElementBean) {

        // The file name is the material number followed by a decoded suffix.
        val iconPath = StringBuffer(materialDir).append(item.materialNo).append(StringDecoder.decode("A0VVU0c="))
        val bitmapFile = File(iconPath.toString())
        //先从本地找 找不到再从网络加载
        if(bitmapFile.exists()) ImageLoader.with(context).load(bitmapFile).into(holder.itemView.findViewById(R.id.elementIcon))
        else ImageLoader.with(context).load(item.imgUrl).into(holder.itemView.findViewById(R.id.elementIcon))

        // Compares the row's layout position with the stored index; with the default of 0, only
        // the first row is marked.
        val selected = holder.layoutPosition
        if (selectedPosition == selected) {
            holder.itemView.findViewById<ImageView>(R.id.elementConfirm)?.visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.elementBackground)?.background = context.getDrawable(R.drawable.bg_ff000000_c8_s1)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.elementConfirm)?.visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.elementBackground)?.background = context.getDrawable(R.drawable.bg_b3ffffff_c8)
        }
    }
}
