/*
 * Binds each PetBean to a cell of item_pet_list, loading its preview image and showing its name.
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that PetFragment uses for
 * paging.
 */
package com.dalritro.pipi.wallpaper.pet

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.ImageLoader
import unnamed.LoadMoreModule

class PetListAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_pet_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PetBean) {
        val imgPreView = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        ImageLoader.with(context)
            .load(item.previewImage)
            .into(imgPreView)

        val tvName = holder.itemView.findViewById<TextView>(R.id.tvName)
        tvName.text = item.wallpaperName
    }

}
