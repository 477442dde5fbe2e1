package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LifecycleObserver

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

import unnamed.ImageLoader
import unnamed.LoadMoreModule
import unnamed.StringDecoder

/**
 * 自然风景壁纸 C3 列表适配器
 */
class NatureWallPaperListC3Adapter(
    var activity: Activity,
    data: ArrayList<WallPaperBean>
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(
    layoutResId = R.layout.nature_item_home_tab_list_c3,
    data = data
), LoadMoreModule, LifecycleObserver {

    private fun getItemBackgroundColor(position: Int): Int = when (position % 4) {
        0 -> Color.parseColor(StringDecoder.decode(""))
        1 -> Color.parseColor(StringDecoder.decode(""))
        2 -> Color.parseColor(StringDecoder.decode(""))
        3 -> Color.parseColor(StringDecoder.decode(""))
        else -> Color.parseColor(StringDecoder.decode(""))
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        with(holder) {
            itemView.findViewById<ImageView>(R.id.imgHomeTabListItem)
                .setBackgroundColor(getItemBackgroundColor(layoutPosition))
            ImageLoader.with(context)
                .load(bean.reSizeImg)
                .into(itemView.findViewById<ImageView>(R.id.imgHomeTabListItem))
            itemView.findViewById<ImageView>(R.id.imgWallpaperType).let {
                if (bean.vipFeatures == 1){
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
                }else{
                    it.visibility = View.GONE
                }

            }
        }
    }
}
