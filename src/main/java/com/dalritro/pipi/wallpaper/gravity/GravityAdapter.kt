/*
 * Binds gravity wallpaper items to one of three layouts chosen by item.type: 0 is a plain preview,
 * while 1 and 2 show the same preview plus an ad slot. Each ad row picks its own AdTag and renders
 * the ad into the row's flAd container, shown on the top activity captured the first time it is
 * needed.
 */
package com.dalritro.pipi.wallpaper.gravity

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.item_gravity_list_for_ad.view.*
import unnamed.AdContainerHelper
import unnamed.AdShowController
import unnamed.DebugInfoBinder
import unnamed.ImageLoader
import unnamed.LoadMoreModule

class GravityAdapter :
    BaseMultiItemQuickAdapter<GravityBean, BaseViewHolder>(), LoadMoreModule {
    /**
     * Resolved on the first ad bind and then reused for every later ad, even if another activity
     * is on top by then.
     */
    private val activity by lazy {
        ActivityUtils.getTopActivity()
    }

    init {
        addItemType(0, R.layout.item_gravity_list)
        // 1、2 为带广告位的条目
        addItemType(1, R.layout.item_gravity_list_for_ad)
        addItemType(2, R.layout.item_gravity_list_for_ad)
    }

    override fun convert(holder: BaseViewHolder, item: GravityBean) {
        when (item.type) {
            0 -> bindPreview(holder, item)
            1 -> bindAd(1, holder, item)
            2 -> bindAd(2, holder, item)
        }

    }

    private fun bindPreview(holder: BaseViewHolder, item: GravityBean) {
        ImageLoader.with(context)
            .load(item.previewImage)
            .into(holder.itemView.findViewById(R.id.gravityPreviewImage))
        // Tag image: vipFeatures equal to 1 shows the VIP badge, any other value shows the 3D
        // badge.
        ImageLoader.with(context)
            .load(if (item.vipFeatures == 1) R.mipmap.ic_list_item_vip_tag else R.mipmap.bg_3d)
            .into(holder.itemView.imgTag)

        //DEBUG 信息
        DebugInfoBinder.bind(holder.itemView.llDebugRoot, item)

    }

    private fun bindAd(type: Int, holder: BaseViewHolder, item: GravityBean) {
        bindPreview(holder, item)
        // Rows are recycled, so an ad left from an earlier bind is removed before a new one is
        // added.
        holder.itemView.flAd.removeAllViews()

        val adTag = when (type) {
            1 -> AdTag.AD_33028
            2 -> AdTag.AD_33021
            else -> null
        }

        // adTag is null only for types other than 1 and 2, which convert never passes here.
        if (adTag != null)
            AdShowController.AdShowControllerBuilder(adTag)
                .setExtra(holder.layoutPosition)
                .setContainer(
                    AdContainerHelper.createContainer(holder.itemView.flAd)
                )
                .forceShow().build().show(activity)
    }

}
