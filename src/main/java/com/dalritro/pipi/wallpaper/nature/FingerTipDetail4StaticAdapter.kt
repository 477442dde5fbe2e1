/*
 * An adapter that binds one static wallpaper page per holder. For each page it shows the float
 * overlay, fills in the collect state, collect count and name, and sets the player view to zoom
 * with no controller. It then loads the wallpaper as a bitmap and wires the click listeners.
 * Finally it records the holder and bean in dataSource.holders, keyed by layout position. Two tags
 * carry state. itemView.tag holds a Boolean for whether the overlay is shown, which the root click
 * toggles. ivDetail's tag under its own id holds the bound bean, so a late bitmap for an older
 * bean is dropped.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.CustomTarget
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import com.bumptech.glide.request.transition.Transition

class FingerTipDetail4StaticAdapter(
    activity: AppCompatActivity,
    title: String?,
    var dataSource: DetailVideoController
) :
    BaseDetailAdapter(
        activity,
        1,
        title,
        layoutId = R.layout.fingertip_layout_wallpaper_detail_4_static
    ) {

    override fun onPageSelected(position: Int) {

    }

    override fun convert(holder: BaseViewHolder, bean: WallPaperBean) {
        bindWallpaperImage(holder, bean)
        bindClickListeners(holder, bean)
        // Keyed by layoutPosition, so rebinding a position replaces its earlier HolderItem instead
        // of adding a second one.
        dataSource.holders[holder.layoutPosition] = HolderItem(holder, bean)
    }

    private fun bindWallpaperImage(holder: BaseViewHolder, data: WallPaperBean) {
        // Every bind resets the overlay to visible with tag true. A recycled view whose overlay
        // was hidden therefore starts shown again.
        showFloatLayout(holder, data)
        bindInfo(holder, data)
        // RESIZE_MODE_ZOOM keeps the aspect ratio and fills the view, cropping any overflow.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The bean is stored as a tag before the load starts, so the callback can check that the
        // view still belongs to this bean.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, data)
        // The image is loaded as a bitmap into a custom target. The bitmap is put on ivDetail
        // first and then handed to loadFirstBigImage, unless the view was rebound to another bean.
        ImageLoader.with(context).asBitmap().load(data.getWallpaperImg())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The check is by identity. Suppose a holder is bound to bean A and then
                    // rebound to bean B before A's bitmap arrives. The tag is then B, so A's
                    // callback returns without touching the view.
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                            .getTag(R.id.ivDetail) !== data
                    ) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                        .setImageBitmap(resource)
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail).apply {
                        loadFirstBigImage(this, data)
                    }
                }

                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {

                }
            })
    }

    /**
     * 绑定收藏状态、收藏数和描述
     */
    private fun bindInfo(holder: BaseViewHolder, data: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setCollectIcon(data.getCollectStatus())
        holder.itemView.findViewById<TextView>(R.id.tvCollect).setCountLabel(data.getCollectNum())
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = data.getWallpaperName()

    }

    private fun showFloatLayout(holder: BaseViewHolder, data: WallPaperBean) {
        // A tag of true means the overlay is visible. The flRoot click handler reads this tag to
        // decide which way to toggle.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloatLayout(holder: BaseViewHolder, data: WallPaperBean) {
        // Clearing the tag to false makes the next root click show the overlay again.
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = false
    }

    /**
     * 绑定点击监听
     */
    private fun bindClickListeners(holder: BaseViewHolder, data: WallPaperBean) {
        holder.itemView.findViewById<BoomTextView>(R.id.tvSetWallpaper).setOnClickListener {
            // DebouncingUtils.isValid returns false for a repeat click on the same view within
            // 1000 ms. For example, with taps at 0 ms and 400 ms, only the first runs
            // onSetWallpaper.
            if (!DebouncingUtils.isValid(it, 1000)) {
                return@setOnClickListener
            }
            onSetWallpaper(holder, data)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            // The view passed to the debounce is the looked-up ivDownload, which is the same view
            // that was clicked.
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivDownload), 1000)) {
                return@setOnClickListener
            }
            onPreviewClick(holder, data)
        }

        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // Only a tag equal to true hides the overlay. A false or null tag leads to showing it.
            if (holder.itemView.tag == true) {
                hideFloatLayout(holder, data)
            } else {
                showFloatLayout(holder, data)
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            if (!DebouncingUtils.isValid(holder.itemView.findViewById<ImageView>(R.id.ivCollect), 1000)) {
                return@setOnClickListener
            }
            onCollectClick(data)
        }
    }

}
