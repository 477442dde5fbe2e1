/*
 * Binds AppInfoBean rows to icon-list items: it loads the icon from url when it is non-null, shows
 * the label, and flips the bean's select flag when the row is tapped. The selection state lives in
 * the bean, so each rebind redraws the marker from it.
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

class DownLoadIconListAdapter :
    BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_set_icon_list_item) {

    override fun convert(holder: BaseViewHolder, bean: AppInfoBean) {
        Tag.logMessage(StringDecoder.decode("RFFfX96lhtW7k9iRqBAR") + bean.url)
        bean.url?.let {
            ImageLoader.with(context).load(it).into(holder.itemView.findViewById<ImageView>(R.id.imgIcon))
        }
        holder.itemView.findViewById<TextView>(R.id.tvLabel).text = bean.label
        // Sets the marker for the flipped state before storing it; for example, select=true shows
        // the "no" image and then sets select to false.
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
        // Rebinding a recycled row restores the marker from bean.select, which toggleSelect keeps
        // up to date.
        updateSelectState()
        holder.itemView.rootView.setOnClickListener {
            toggleSelect(it)
        }
    }

}
