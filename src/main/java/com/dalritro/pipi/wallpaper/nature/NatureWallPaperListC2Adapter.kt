package com.dalritro.pipi.wallpaper.nature

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleObserver

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

import unnamed.AppConfig
import unnamed.ImageLoader
import unnamed.LoadMoreModule
import unnamed.StringDecoder

/**
 * 自然风景壁纸 C2 列表适配器（锁屏装饰可选）
 */
class NatureWallPaperListC2Adapter(
    var activity: Activity,
    data: ArrayList<WallPaperBean>,
    private val textLock: Boolean = false
):
    BaseQuickAdapter<WallPaperBean, BaseViewHolder>(
        layoutResId = R.layout.nature_item_home_tab_list_c2,
        data         = data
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

            // 缩放图地址为空时改用图片列表中的地址
            var sizedUrl = bean.reSizeImg
            if (sizedUrl.isEmpty()) {
                sizedUrl = bean.imgUrls?.firstOrNull().orEmpty()
            }
            ImageLoader.with(context)
                .load(sizedUrl)
                .into(itemView.findViewById<ImageView>(R.id.imgHomeTabListItem))

            itemView.findViewById<ImageView>(R.id.imgWallpaperType).let {
                if (bean.vipFeatures == 1) {
                    it.visibility = View.VISIBLE
                    it.setImageResource(R.mipmap.ic_home_list_item_vip_tag)
                } else {
                    it.visibility = View.GONE
                }
            }

            if (AppManager.isFeatureEnabled() &&
                AppConfig.getChannel() == StringDecoder.decode("")
            ) {
                itemView.findViewById<TextView>(R.id.tv_wp_name)
                    .text = bean.wallpaperName
            }

            if (textLock) {
                itemView.findViewById<ImageView>(R.id.iv_lock_decor)?.visibility = View.VISIBLE
            }
        }
    }
}
