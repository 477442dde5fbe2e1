/*
 * Binds the detail pages for dynamic wallpapers. Each convert shows the floating overlay and sets
 * the player view to zoom without controls. It also loads the still image and wires three click
 * handlers. Finally it records a HolderItem in dataSource under the page's layout position, where
 * onPageSelected looks it up later. The itemView tag holds a Boolean for whether the overlay is
 * shown, and root taps toggle it.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.utils.permission.PermissionHelper
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * dataSource is where bound pages are recorded; 0 goes to the base class as is.
 */
class NatureDetail4DynamicAdapter(
    activity: AppCompatActivity,
    sourceTag: String?,
    var dataSource: DetailVideoController
) : BaseDetailAdapter(activity, 0, sourceTag, R.layout.layout_wallpaper_detail_4_dynamic_nature) {

    private fun hideFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        // A tag of false marks the overlay as hidden, and onRootClick reads it to pick the next
        // state.
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    override fun onPageSelected(position: Int) {
        try {
            // Uses the entry convert stored for this position; a missing entry does nothing, and
            // any exception from the lookup is ignored.
            dataSource.getHolders()[position]?.apply {
                onBindEmptyState(holder, bean)
            }
        } catch (ignored: Exception) {
        }
    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindMedia(holder, bean)
        bindClickListeners(holder, bean)
        // Runs after binding, so a later convert at the same position replaces the stored entry.
        dataSource.getHolders()[holder.layoutPosition] = HolderItem(holder, bean)
    }

    private fun bindMedia(holder: BaseViewHolder, bean: WallPaperBean) {
        // Every bind shows the overlay and sets the tag to true, so a reused view starts shown
        // whatever its earlier toggle state.
        showFloat(holder, bean)
        onBindEmptyState(holder, bean)
        // Zoom fills the view and crops to keep the video's aspect ratio; the playback controls
        // stay hidden.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader.with(hostContext)
            .load(bean.wallpaperImg)
            .into(holder.itemView.findViewById(R.id.ivDetail))
    }

    private fun onBindEmptyState(holder: BaseViewHolder, bean: WallPaperBean) {

    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<LinearLayout>(R.id.setWallpaper)
            .setOnClickListener {
                onSetWallpaperClick(holder, bean, it)
            }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot)
            .setOnClickListener {
                onRootClick(holder, bean, it)
            }
        holder.itemView.findViewById<TextView>(R.id.tvApplySkin)
            .setOnClickListener {
                onApplyClick(holder, bean, it)
            }
    }

    private fun onSetWallpaperClick(
        holder: BaseViewHolder, bean: WallPaperBean, view: View?
    ) {
        // When checkChannelAgreement is true, read/write permission must be granted before the
        // detail opens, and a denial only shows a short toast; otherwise the detail opens
        // directly.
        if (AppManager.checkChannelAgreement()) {
            PermissionHelper.requestRwPermission(activity, object : PermissionHelper.PermissionCallback() {
                override fun onGranted() {
                    openDecorateDetail(holder, bean)
                }

                override fun onDenied() {
                    ToastUtils.showShort(StringDecoder.decode("xZ2H1LK+3r290o2l152p0rSQ1ai13rSiHBHQopDXj7jSjrPXi4/RorfRjrzFj43Vj7jQnYvRioPXuq7ftYU="))
                }
            })
        } else {
            openDecorateDetail(holder, bean)
        }


    }

    private fun onApplyClick(
        holder: BaseViewHolder, bean: WallPaperBean, view: View?
    ) {
        // The apply button skips the permission step and goes straight to applySkin.
        applySkin(holder, bean)
    }

    private fun showFloat(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun onRootClick(holder: BaseViewHolder, bean: WallPaperBean, view: View?) {
        // The check is against true, so a null or non-Boolean tag counts as hidden and the tap
        // shows the overlay.
        if (holder.itemView.tag == true) {
            hideFloat(holder, bean)
        } else {
            showFloat(holder, bean)
        }
    }
}
