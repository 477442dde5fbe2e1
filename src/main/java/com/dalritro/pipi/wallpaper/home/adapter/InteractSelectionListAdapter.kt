package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.ImageLoader

/**
 * The interactive tab's picks: mixed wallpaper kinds in a grid; a tap toggles an item's selection.
 */
class InteractSelectionListAdapter(var activity: Activity) :
    BaseQuickAdapter<BaseBean, BaseViewHolder>(R.layout.item_interact_selection), LoadMoreModule {

    var selectedPosition = -1

    fun toggleItem(position: Int) {
        val old = selectedPosition
        selectedPosition = if (old == position) -1 else position
        if (old >= 0) notifyItemChanged(old)
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: BaseBean) {
        val wallPaper = item as? WallPaperBean
        holder.setText(R.id.tvName, wallPaper?.wallpaperName ?: "")
        ImageLoader.with(context).load(wallPaper?.reSizeImg?.ifEmpty { wallPaper.wallpaperImg } ?: "")
            .into(holder.getView<ImageView>(R.id.imgCover))
        holder.getView<View>(R.id.vSelected).visibility =
            if (holder.layoutPosition - headerLayoutCount == selectedPosition) View.VISIBLE else View.GONE
        holder.setGone(R.id.imgWallpaperType, item.execVipFeatures != 1)
    }
}
