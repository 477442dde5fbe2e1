/*
 * Binds each gravity wallpaper entry by loading its preview image into the item's ImageView
 * through ImageLoader, and provides load-more support through AdapterModuleProvider.
 */
package com.dalritro.pipi.wallpaper.home.adapter

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader
import unnamed.LoadMoreModule

/**
 * @des 重力动态壁纸adapter
 */
class GravityWallpaperListAdapter : BaseQuickAdapter<GravityBean, BaseViewHolder>(
    R.layout.item_gravity_wallpaper_list
), AdapterModuleProvider {

    override fun convert(holder: BaseViewHolder, item: GravityBean) {
        ImageLoader.with(context)
            .load(item.previewImage)
            .into(holder.itemView.findViewById<ImageView>(R.id.gravityPreviewImage))
    }

    /**
     * Delegates straight to the base adapter's load-more module creation, so this override adds no
     * paging behaviour of its own.
     */
    override fun addLoadMoreModule(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super.addLoadMoreModule(adapter)
    }

}
