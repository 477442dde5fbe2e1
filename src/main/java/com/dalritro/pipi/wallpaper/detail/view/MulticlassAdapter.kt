package com.dalritro.pipi.wallpaper.detail.view

import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.HolderItem
import unnamed.IntCallback

/**
 * 多视频壁纸组合列表：已选的视频 + 末尾的添加位
 */
class MulticlassAdapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_multiclass_wallpaper) {

    /** 当前播放的位置 */
    var currentPosition = 0

    /** 已绑定的位置 -> 条目，播放时按位置取 */
    val holderMap: HashMap<Int, HolderItem> = hashMapOf()

    private var closeListener: IntCallback<Int>? = null

    fun setCloseListener(listener: IntCallback<Int>) {
        closeListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.imgAdd).isVisible = item.isOccupy
        holder.itemView.findViewById<ImageView>(R.id.imgRemove).isVisible = !item.isOccupy
        val cover = holder.itemView.findViewById<ImageView>(R.id.imgCover)
        cover.isVisible = !item.isOccupy
        if (item.isOccupy) return
        Glide.with(context).load(item.videoImg ?: item.wallpaperImg).into(cover)
        holderMap[holder.layoutPosition] = HolderItem(holder, item)
        holder.itemView.findViewById<ImageView>(R.id.imgRemove).setOnClickListener {
            val position = holder.layoutPosition
            if (position !in 0 until data.size) return@setOnClickListener
            holderMap.clear()
            removeAt(position)
            closeListener?.call(if (position >= data.size - 1) maxOf(0, data.size - 2) else position)
        }
    }
}
