/*
 * Binds AppInfoBean rows as the download list does, but enable2Set decides whether a row can be
 * selected. Enabled rows show the select marker and toggle bean.select on tap. Other rows hide the
 * marker, fade to 40% opacity and are set not clickable.
 */
package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * 可选的图标列表
 */
class IconListAdapter :
    BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        Tag.logMessage(StringDecoder.decode("RFFfX96lhtW7k9iRqBAR") + bean.url)
        bean.url?.let {
            ImageLoader.with(context).load(it).into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }
        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label
        val itemView = holder.itemView.rootView
        // Picks the image for the flipped state before writing it; for example, select=false shows
        // the "yes" image and then sets select to true.
        fun toggleSelect(view: View) {
            val select = bean.select
            holder.itemView.findViewById<ImageView>(R.id.imgSelect)
                .setBackgroundResource(if (select) R.mipmap.ic_decorate_choose_no else R.mipmap.ic_decorate_choose_yes)
            bean.select = !select
        }
        fun updateSelectState() {
            holder.itemView.findViewById<ImageView>(R.id.imgSelect)
                .setBackgroundResource(if (bean.select) R.mipmap.ic_decorate_choose_yes else R.mipmap.ic_decorate_choose_no)
        }
        // Both branches set marker visibility, clickability and alpha, because a recycled view
        // keeps whatever the previous bean set.
        if (bean.enable2Set) {
            holder.itemView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.imgSelect).visibility =
                View.VISIBLE
            // Only enabled rows show the stored selection; disabled rows show no marker at all.
            updateSelectState()
            itemView.setOnClickListener { toggleSelect(it) }
            itemView.isClickable = true
            itemView.alpha = 1f
        } else {
            holder.itemView.findViewById<ImageView>(com.dalritro.pipi.wallpaper.R.id.imgSelect).visibility =
                View.GONE
            itemView.isClickable = false
            itemView.alpha = 0.4f
        }
    }

}
