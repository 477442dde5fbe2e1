/*
 * Shows one wallpaper per page as a static image with a floating action panel. Binding sets up the
 * player view, loads the cover bitmap, wires the click handlers and records the holder with its
 * bean in the shared holderCache. The boolean stored in the item view's tag tracks whether the
 * panel is visible, and each tap on the root flips it. When a page is selected, onPageSelected
 * looks up the cached holder for that position and runs bindOverlay on it again.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.CustomTarget
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import com.bumptech.glide.request.transition.Transition

class NatureDetail4StaticAdapter(
    activity: AppCompatActivity,
    source: String?,
    var holderCache: DetailVideoController
) : BaseDetailAdapter(
    activity,
    1,
    source, R.layout.layout_wallpaper_detail_4_static_nature
) {

    override fun bindItem(holder: BaseViewHolder, bean: WallPaperBean) {
        bindMedia(holder, bean)
        bindClickListeners(holder, bean)

        // Entries are keyed by layout position, so rebinding a position replaces the earlier
        // holder and bean. onPageSelected reads from this map.
        holderCache.holders[holder.layoutPosition] = HolderItem(holder, bean)
    }

    private fun bindMedia(holder: BaseViewHolder, bean: WallPaperBean) {
        // 加载封面
        showFloatPanel(holder, bean)
        bindOverlay(holder, bean)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).apply {
            // Zoom mode scales the content to fill the view and crops whatever overflows.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            useController = false
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The bean is stored as a tag under the view's own id, which keeps it apart from the panel
        // flag held in the item view's plain tag.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).setTag(R.id.ivDetail, bean)


        // The bitmap callback may arrive after the holder was rebound to another bean, so it is
        // ignored unless the view still belongs to this bean.
        ImageLoader.with(context)
            .asBitmap()
            .load(bean.wallpaperImg)
            .into(object : unnamed.CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                ) {
                    // The comparison uses reference identity, so a different bean object with
                    // equal fields still causes the bitmap to be dropped.
                    if (holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                            .getTag(R.id.ivDetail) !== bean
                    ) return
                    holder.itemView.findViewById<ImageView>(R.id.ivDetail)
                        .setImageBitmap(resource)
                    onImageReady(
                        holder.itemView.findViewById(R.id.ivDetail),
                        bean
                    )
                }

                // Nothing is released here, so an image that was already set stays on the view.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

    }



    private fun bindOverlay(holder: BaseViewHolder, bean: WallPaperBean) {


    }



    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<LinearLayout>(R.id.setWallpaper).setOnClickListener {
            // A tap that comes within 1000 ms of the last accepted tap on this button is ignored.
            if (!DebouncingUtils.isValid(it, 1000)) return@setOnClickListener
            setWallpaper(holder, bean)
        }

        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // A tag of false or null counts as hidden, so the tap shows the panel.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder, bean)
            } else {
                showFloatPanel(holder, bean)
            }
        }
    }



    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
        holder.itemView.tag = false
    }

    override fun onPageSelected(position: Int) {
        // If no holder is cached for the position, nothing happens. Any exception thrown while
        // rebinding is caught and ignored.
        try {

            val lk = holderCache.holders[position]
            lk?.let {
                bindOverlay(lk.holder, lk.bean)
            }
        } catch (e: java.lang.Exception) {

        }
    }

}
