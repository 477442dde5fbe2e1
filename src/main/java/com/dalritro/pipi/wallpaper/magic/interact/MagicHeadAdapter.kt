/*
 * Binds preview rows for magic wallpapers. Each preview comes from a temporary file named after
 * the item id when it exists, and otherwise from the item's preview URL. A corner label shows a
 * VIP tag when vipFeatures is 1, and a default badge for any other value.
 */
package com.dalritro.pipi.wallpaper.magic.interact

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import android.widget.ImageView
import java.io.File
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader
import unnamed.StringDecoder

class MagicHeadAdapter: BaseQuickAdapter<MagicBean, BaseViewHolder>(R.layout.item_magic_head_list), AdapterModuleProvider {
    /**
     * Captured when the adapter is built and concatenated directly with the item id, so it needs a
     * trailing separator.
     */
    private var imageDir: String = WallPaperModuleHelper.tempFilePath
    override fun convert(holder: BaseViewHolder, item: MagicBean) {
        val bitmapPath = StringBuffer(imageDir).append(item.id).append(StringDecoder.decode("A0VVU0c="))
        val bitmapFile = File(bitmapPath.toString())

        //魔法壁纸临时图片尝试先从本地加载，找不到则从网络加载
        if(bitmapFile.exists()) ImageLoader.with(context).load(bitmapFile).into(holder.itemView.findViewById(R.id.magicHeadPreviewImage))
        else ImageLoader.with(context).load(item.previewImage).into(holder.itemView.findViewById(R.id.magicHeadPreviewImage))

        // Only exactly 1 counts as VIP; 0, 2 or any other value gets the default badge.
        if (item.vipFeatures == 1) {
            ImageLoader.with(context).load(R.mipmap.ic_list_item_vip_tag2).into(holder.itemView.findViewById<ImageView>(R.id.magictypeLabel))
        } else {
            ImageLoader.with(context).load(R.mipmap.bg_magic).into(holder.itemView.findViewById<ImageView>(R.id.magictypeLabel))
        }
    }
}
