package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.AdContainerHelper
import unnamed.AdShowController
import unnamed.ImageLoader

class SuperWidgetListAdapter : BaseMultiItemQuickAdapter<WidgetInfoBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_super_widget_list)
        addItemType(1, R.layout.item_super_widget_list_for_ad)
        addItemType(2, R.layout.item_super_widget_list_for_ad)

    }

    override fun convert(holder: BaseViewHolder, item: WidgetInfoBean) {
        when (item.itemType) {
            // 类型 1、2 为广告位
            1,
            2 -> {
                val flAd = holder.getView<FrameLayout>(com.valmenix.mmbz.R.id.flAd)
                flAd.removeAllViews()
                val context = holder.itemView.getContext() as? Activity ?: return
                val tag = if (item.itemType == 1) AdTag.AD_33029 else AdTag.AD_33022
                AdShowController.AdShowControllerBuilder(tag)
                    .setExtra(holder.layoutPosition)
                    .setContainer(AdContainerHelper.wrap(flAd))
                    .forceShow()
                    .build().show(context)
            }
            else -> {
                val imageView = holder.getView<ImageView>(com.valmenix.mmbz.R.id.imgCover)
                ImageLoader.with(context).load(item.widgetThumbUrl ?: "").into(imageView)
                val tvName = holder.getView<TextView>(com.valmenix.mmbz.R.id.tvName)
                tvName.text = item.widgetName ?: ""
            }
        }
    }
}
