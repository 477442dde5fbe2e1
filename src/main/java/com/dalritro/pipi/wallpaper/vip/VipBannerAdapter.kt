/*
 * Binds banner entries to holders: each holder inflates item_open_vip_banner, then onBindView sets
 * the name text and loads the avatar URL into the photo view with a placeholder image.
 */
package com.dalritro.pipi.wallpaper.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.youth.banner.adapter.BannerAdapter
import com.dalritro.pipi.wallpaper.R

import java.util.ArrayList

import unnamed.ImageLoader

class VipBannerAdapter(
    var context: Context,
    var items: ArrayList<OpenVipBannerItemBean>?
) : BannerAdapter<OpenVipBannerItemBean, VipBannerHolder>(items) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VipBannerHolder {
        return VipBannerHolder(LayoutInflater.from(context).inflate(R.layout.item_open_vip_banner, parent, false))
    }

    override fun onBindView(
        holder: VipBannerHolder?,
        data: OpenVipBannerItemBean?,
        position: Int,
        size: Int
    ) {
        holder?.authorName?.text = data?.userName
        // The image load is skipped when the holder is null; a null bean still passes a null URL
        // to the loader.
        holder?.authorPhoto?.let {
            ImageLoader.with(context).load(data?.userHeadUrl).placeholder(R.mipmap.icon).into(it)
        }
    }

    /**
     * Appends to the same list given to the constructor; does nothing when that list is null, and
     * triggers no refresh here.
     */
    fun addItems(items: ArrayList<OpenVipBannerItemBean>) {
        this.items?.addAll(items)
    }
}
