/*
 * Binds a guest-mode wallpaper detail page: the wallpaper image over a zoomed video surface, with
 * a group of controls that a tap on the root shows or hides. bindItem shows the group, loads the
 * image, wires the clicks and records the holder and bean in the shared controller under its
 * layout position. The item view's tag holds whether the group is visible. The action click is
 * overridden so that it only opens the VIP agreement.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_guest.view.*
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.StringDecoder

class Detail4GuestAdapter(activity: AppCompatActivity, cache: DetailVideoController)
    : BaseDetailAdapter(activity, 0, StringDecoder.decode("SkdVQkM="), R.layout.layout_wallpaper_detail_4_guest) {

    var cache: DetailVideoController = cache

    private fun showGroup(holder: BaseViewHolder, bean: WallPaperBean) {
        // The tag tracks the group's visibility and is read by the root tap listener.
        holder.itemView.tag = true
        holder.itemView.group.visibility = View.VISIBLE
    }

    private fun hideGroup(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.group.visibility = View.GONE
    }

    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        showGroup(holder, bean)
        // Zoom crops the media to fill the frame, and no playback controls are shown.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        holder.itemView.ivDetail.visibility = View.VISIBLE
        ImageLoader.with(activity).load(bean.wallpaperImg).into(holder.itemView.ivDetail)
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tvSetWallpaper.setOnClickListener { v: View? ->
            onActionClick(holder, bean)
        }
        holder.itemView.flRoot.setOnClickListener {
            // A null tag counts as hidden, but bindContent sets it to true first, so the first tap
            // hides the group.
            if (holder.itemView.tag == true) {
                hideGroup(holder, bean)
            } else {
                showGroup(holder, bean)
            }
        }
    }

    /**
     * Holder, bean and flag are ignored; every call just asks AppManager to show the VIP agreement
     * over the host activity.
     */
    override fun onActionClick(holder: BaseViewHolder, bean: WallPaperBean, flag: Boolean) {
        AppManager.showVipAgreement(hostActivity)
    }

    override fun bindItem(holder: BaseViewHolder, item: WallPaperBean) {
        bindContent(holder, item)
        bindClickListeners(holder, item)
        // The record is keyed by layout position, so a later bind at the same position writes to
        // the same key.
        cache.getHolders().put(holder.layoutPosition, HolderItem(holder, item))
    }
}
