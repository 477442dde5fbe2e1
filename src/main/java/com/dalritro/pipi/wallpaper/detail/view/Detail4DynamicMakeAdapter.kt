/*
 * Binds one wallpaper detail page whose layout carries a floating panel with decorate, charge and
 * set-wallpaper actions over a zoomed video surface and a still image. bindItem shows the panel,
 * loads the wallpaper image, wires the clicks and then records the holder and bean in the shared
 * controller under its layout position. onPageSelected later reads that record back by pager
 * position. The item view's tag holds whether the panel is currently shown, and a tap on the root
 * flips it.
 */
package com.dalritro.pipi.wallpaper.detail.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_make.view.*
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader

class Detail4DynamicMakeAdapter(activity: AppCompatActivity, title: String?, cache: DetailVideoController) :
    BaseDetailAdapter(activity, 0, title, R.layout.layout_wallpaper_detail_4_dynamic_make) {
    /**
     * Shared with whoever built this adapter; its holder table is written on every bind and read
     * on page selection.
     */
    var cache: DetailVideoController = cache
    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The tag mirrors the panel's visibility so the root tap listener knows which way to
        // toggle.
        holder.itemView.tag = true
        holder.itemView.clFloat.visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = false
        holder.itemView.clFloat.visibility = View.GONE
    }

    private fun bindMedia(holder: BaseViewHolder, bean: WallPaperBean) {
        showFloatPanel(holder, bean)
        bindNoop(holder, bean)
        // Zoom fills the frame by cropping rather than letterboxing, and playback controls stay
        // hidden.
        holder.itemView.surfaceView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.surfaceView.useController = false
        holder.itemView.ivDetail.visibility = View.VISIBLE
        ImageLoader.with(activity).load(bean.wallpaperImg).into(holder.itemView.ivDetail)
    }

    private fun bindNoop(holder: BaseViewHolder, bean: WallPaperBean) {

    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.clDecorate.setOnClickListener { v: View? ->
            openDecorateDetail(holder, bean)
        }
        holder.itemView.clCharge.setOnClickListener { v: View? ->
            onApplyClick(holder, bean)
        }
        holder.itemView.setWallpaper.setOnClickListener { v: View? ->
            onActionClick(holder, bean)
        }
        holder.itemView.flRoot.setOnClickListener {
            // Compared with true so a missing tag counts as hidden; after binding the tag is
            // always true, so the first tap hides the panel.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder, bean)
            } else {
                showFloatPanel(holder, bean)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        try {
            // A position never bound makes the double bang throw, and the catch below drops it, so
            // such pages are skipped quietly.
            val it = cache.getHolders()[position]!!
            bindNoop(it.holder, it.bean)
        } catch (ignore: Exception) {

        }
    }

    override fun bindItem(holder: BaseViewHolder, item: WallPaperBean) {
        bindMedia(holder, item)
        bindClickListeners(holder, item)
        // Stored after binding, so the record only exists once the views and listeners are set.
        cache.getHolders().put(holder.layoutPosition, HolderItem(holder, item))
    }
}
