/*
 * Binds AvatarBean rows to the avatar item layout. Each card's corner radius is set from
 * cardStyle, and its preview image is loaded.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader

class AvatarListAdapter() : BaseQuickAdapter<AvatarBean, BaseViewHolder>(
    R.layout.item_list_avatar_personalized
), AdapterModuleProvider {

    /**
     * Setting a style rebinds every row through notifyDataSetChanged, so all cards pick up the new
     * radius.
     */
    var cardStyle: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: AvatarBean) {
        // A cardStyle of 0 gives a 12dp radius, and any other value gives 178dp.
        holder.itemView.findViewById<CardView>(R.id.cdAvatar)
            .setRadius((if (cardStyle == 0) context.getDimensionPixelSize2(R.dimen.pipi_dp_12) else context.getDimensionPixelSize2(R.dimen.pipi_dp_178)).toFloat())
        // A null previewImage is loaded as an empty string, and textGray shows until the image
        // arrives.
        ImageLoader.with(context).asBitmap()
            .load(item.previewImage.orEmpty())
            .placeholder(R.color.textGray)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivAvatar))
    }


}
