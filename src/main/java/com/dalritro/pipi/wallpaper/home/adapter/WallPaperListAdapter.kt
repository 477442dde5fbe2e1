package com.dalritro.pipi.wallpaper.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdShowController
import unnamed.ImageLoader

/**
 * The wallpaper grid of the home tabs and the other lists: a picture with its name and VIP tag per
 * wallpaper, and a banner in the items the ad placement turned into ads (type 9 fixed slot,
 * type 10 every n-th).
 */
class WallPaperListAdapter(
    var activity: Activity,
    data: ArrayList<WallPaperBean>,
    var showName: Boolean = false,
    var layoutMode: Int = 0,
    var tagFirst: Int = 1
) : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_wallpaper_list, data), LoadMoreModule {

    enum class AdapterMode { NORMAL, TEXT_LOCK, DECORATE }

    var adapterMode = AdapterMode.NORMAL
        @JvmName("assignAdapterMode") set

    var adTagTop: AdTag? = null
    var adTagBottom: AdTag? = null

    /** The fragment the list shows in, once bound: pictures load with its lifecycle. */
    private var fragment: Fragment? = null

    /** Loads the pictures with [fragment]'s lifecycle (a default show's wide first item is the largest), so they stop with it. */
    fun bind(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setAdapterMode(mode: AdapterMode) {
        adapterMode = mode
    }

    fun setAdTagFirst(tag: AdTag) {
        adTagTop = tag
    }

    fun setAdTagSecond(tag: AdTag) {
        adTagBottom = tag
    }

    override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
        val adView = holder.getView<FrameLayout>(R.id.flAd)
        val image = holder.getView<ImageView>(R.id.imgHomeTabListItem)
        if (item.type == 9 || item.type == 10) {
            image.visibility = View.GONE
            adView.visibility = View.VISIBLE
            val tag = if (item.type == 9) adTagTop else adTagBottom
            if (tag != null && !AppManager.hasVipTypeOne()) {
                AdShowController.AdShowControllerBuilder(tag)
                    .setContainer(AdContainer().apply { setContainerView(adView) })
                    .build().show(activity)
            }
            holder.setText(R.id.tv_wp_name, "")
            holder.setGone(R.id.imgWallpaperType, true)
            return
        }
        adView.visibility = View.GONE
        image.visibility = View.VISIBLE
        val url = item.reSizeImg.ifEmpty { item.wallpaperImg }
        (fragment?.takeIf { it.context != null }?.let { ImageLoader.with(it) } ?: ImageLoader.with(context)).load(url).into(image)
        holder.setGone(R.id.imgWallpaperType, item.vipFeatures != 1)
        holder.getView<TextView>(R.id.tv_wp_name).apply {
            text = item.wallpaperName
            visibility = if (showName || layoutMode == 0) View.VISIBLE else View.GONE
        }
        holder.setGone(R.id.iv_lock_decor, adapterMode != AdapterMode.TEXT_LOCK)
    }
}
