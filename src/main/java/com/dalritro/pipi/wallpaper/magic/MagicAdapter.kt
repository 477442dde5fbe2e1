package com.dalritro.pipi.wallpaper.magic

import android.app.Activity
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ListShowEffectHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import java.io.File
import unnamed.AdContainerHelper
import unnamed.AdShowController
import unnamed.AdapterModuleProvider
import unnamed.ImageLoader
import unnamed.StringDecoder.decode

class MagicAdapter : BaseMultiItemQuickAdapter<MagicBean, BaseViewHolder>(null),
    AdapterModuleProvider {

    private var magicDir: String = WallPaperModuleHelper.getTempFilePath()


    init {
        addItemType(0, R.layout.item_magic_list)
        addItemType(1, R.layout.item_magic_list_for_ad)
        addItemType(2, R.layout.item_magic_list_for_ad)
    }

    private val activityLazy = lazy { ActivityUtils.getTopActivity() }
    private val activity: Activity
        get() = activityLazy.value

    override fun convert(holder: BaseViewHolder, item: MagicBean) {
        when (item.type) {
            0 -> {
                bindItem(holder, item)
            }
            1 -> bindAdItem(1, holder, item)
            2 -> bindAdItem(2, holder, item)
        }
    }

    private fun bindItem(holder: BaseViewHolder, item: MagicBean) {
        ListShowEffectHelper.playShowEffect(
                holder.itemView.findViewById<LottieAnimationView>(R.id.lottieAnimView),
                item
        )
        holder.itemView.findViewById<ImageView>(R.id.magicPreviewImage).setBackgroundColor(getBackgroundColor(holder.layoutPosition));
        val buffer =
                StringBuffer(magicDir)
                        .append(item.id).append(decode(""))
        val imageFile = File(buffer.toString())
        if (imageFile.exists())
            ImageLoader.with(context).load(imageFile)
                    .into(holder.itemView.findViewById<ImageView>(R.id.magicPreviewImage))
        else
            ImageLoader.with(context).load(item.previewImage)
                    .into(holder.itemView.findViewById<ImageView>(R.id.magicPreviewImage))
        if (item.vipFeatures == 1) {
            ImageLoader.with(context)
                    .load(R.mipmap.ic_list_item_vip_tag2)
                    .into(holder.itemView.findViewById<ImageView>(R.id.magictypeLabel))
        } else {
            ImageLoader.with(context)
                    .load(R.mipmap.bg_magic)
                    .into(holder.itemView.findViewById<ImageView>(R.id.magictypeLabel))
        }
    }

    private fun bindAdItem(type: Int, holder: BaseViewHolder, item: MagicBean) {
        bindItem(holder, item)
        holder.itemView.findViewById<FrameLayout>(R.id.flAd).removeAllViews()
        var tag = when (type) {
            1 -> AdTag.AD_33026
            2 -> AdTag.AD_33019
            else -> null
        }

        tag?.also {
            AdShowController.AdShowControllerBuilder(it)
                    .setExtra(holder.layoutPosition)
                    .setContainer(
                            AdContainerHelper.createContainer(
                                    holder.itemView.findViewById<FrameLayout>(R.id.flAd)
                            )
                    )
                    .forceShow()
                    .build()
                    .show(activity)
        }

    }

    private fun getBackgroundColor(holderPosition: Int): Int {

        return when (holderPosition % 4) {
            1 -> {
                Color.parseColor(decode(""))
            }
            2 -> {
                Color.parseColor(decode(""))
            }
            3 -> {
                Color.parseColor(decode(""))
            }
            else -> {
                Color.parseColor(decode(""))
            }
        }
    }


}
