package com.dalritro.pipi.wallpaper.landing

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import java.io.File
import unnamed.AdContainerHelper
import unnamed.AdShowController
import unnamed.AdapterModuleProvider
import unnamed.DebugInfoBinder
import unnamed.ImageLoader
import unnamed.StringDecoder

class LandingItemFragmenAdapter(

    ) : BaseMultiItemQuickAdapter<LandingBean, BaseViewHolder>(), AdapterModuleProvider {
    init {
        this.addItemType(0, R.layout.item_landing_adapter_list)
        this.addItemType(1, R.layout.item_landing_adapter_list_for_ad)
        this.addItemType(2, R.layout.item_landing_adapter_list_for_ad)
    }
    private var basePath: String = WallPaperModuleHelper.getTempCachePath()

    override fun convert(holder: BaseViewHolder, item: LandingBean) {
        when (item.type) {
            0 -> {
                bindItem(holder, item)
            }

            1 -> {

                bindAd(1, holder, item)

            }

            2 -> {
                bindAd(2, holder, item)
            }
        }
    }

    private fun bindItem(
        holder: BaseViewHolder,
        item: LandingBean
    ) {
        ListShowEffectHelper.playEffect(
            holder.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView),
            item
        )
        holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage)
            .setBackgroundColor(getPlaceholderColor(holder.layoutPosition))

        val builder = StringBuffer(basePath)
        builder.append(item.id)
        if (item.make) {
            builder.append(StringDecoder.decode(""))
        }
        builder.append(StringDecoder.decode(""))
        if (File(builder.toString()).exists()) {
            ImageLoader
                .with(context)
                .load(
                    File(builder.toString())
                )
                .into(
                    holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage)
                )
        } else {
            ImageLoader
                .with(context)
                .load(
                    item.previewImage
                )
                .into(
                    holder.itemView.findViewById<ImageView>(R.id.landingPreviewImage)
                )
        }

        if(item.vipFeatures==1){
            ImageLoader
                .with(context)
                .load(
                    R.mipmap.ic_list_item_vip_tag2
                )
                .into(
                    holder.itemView.findViewById<ImageView>(R.id.landingTypeLabel)
                )
        }else{
            ImageLoader
                .with(context)
                .load(
                    R.mipmap.bg_landing
                )
                .into(
                    holder.itemView.findViewById<ImageView>(R.id.landingTypeLabel)
                )
        }

        DebugInfoBinder.bind(holder.itemView.findViewById<LinearLayout>(R.id.llDebugRoot), item)
    }

    private val activityLazy = lazy {
        ActivityUtils.getTopActivity()
    }

    private val activity
        get() = activityLazy.value

    private fun bindAd(type: Int, holder: BaseViewHolder, item: LandingBean) {
        bindItem(holder, item)

        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        val adTag = when(type){
            1-> AdTag.AD_33027
            2-> AdTag.AD_33020
            else -> null
        }
        adTag?.let {
            val container = AdContainerHelper.toContainer(holder.itemView.findViewById<FrameLayout>(R.id.flAd))
            AdShowController.AdShowControllerBuilder(it)
                .setExtra(holder.layoutPosition)
                .setContainer(container)
                .forceShow()
                .build()
                .show(activity)
        }
    }

    private fun getPlaceholderColor(position: Int):Int{
        return when(position%4){
            0-> Color.parseColor(StringDecoder.decode(""))
            1-> Color.parseColor(StringDecoder.decode(""))
            2-> Color.parseColor(StringDecoder.decode(""))
            3-> Color.parseColor(StringDecoder.decode(""))
            else -> Color.parseColor(StringDecoder.decode(""))
        }
    }
}
