/*
 * Binds each TouchWallpaperBean to a grid cell by writing its wallpaperName into the text view and
 * loading previewImage into the image view through ImageLoader.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader

class TouchWallpaperListAdapter : BaseQuickAdapter<TouchWallpaperBean, BaseViewHolder>(R.layout.item_touch_wallpaper_list_adapter), AdapterModuleProvider {


    override fun convert(holder: BaseViewHolder, item: TouchWallpaperBean) {
        holder.itemView.findViewById<TextView>(R.id.tvWallpaperName).text = item.wallpaperName
        val view = holder.itemView.findViewById<ImageView>(R.id.imgPreView)
        // Resetting to the placeholder first keeps a recycled cell from showing the previous
        // item's picture while the new image loads.
        view.setImageResource(R.drawable.bg_99f5da3e_c15)
        ImageLoader.with(context).load(item.previewImage).into(view)
    }
}
