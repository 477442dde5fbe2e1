/*
 * Binds VideoCommunityBean items to grid cells that show only the cover image loaded from
 * thumbUrl. As ListDataEventSource and AdapterModuleProvider, it gives each position's videoId as
 * its key and exposes its RecyclerView.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R

import unnamed.AdapterModuleProvider
import unnamed.ImageLoader
import unnamed.ListDataEventSource

class VideoCommunityListAdapter : BaseQuickAdapter<VideoCommunityBean, BaseViewHolder>(
    R.layout.item_video_community_list
), ListDataEventSource, AdapterModuleProvider {

    /**
     * A position past the end of data and a null videoId both give an empty key.
     */
    override fun getItemKey(position: Int) =
        if (position < data.size) data[position].videoId.orEmpty() else ""


    override fun convert(holder: BaseViewHolder, item: VideoCommunityBean) {
        ImageLoader.with(context).load(item.thumbUrl).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
    }

    override fun getListRecyclerView(): RecyclerView = recyclerView
}
