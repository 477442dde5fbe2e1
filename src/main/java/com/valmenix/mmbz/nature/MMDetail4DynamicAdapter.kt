/*
 * Binds each wallpaper detail page to a zoomed video surface, a preview image, a floating action
 * panel and a LockView. It records every bound holder with its bean in the shared
 * DetailVideoController, so later mode switches and refresh events can reach pages already on
 * screen. bindViewHolder sets up the content, then wires the clicks, then stores the holder. The
 * adapter registers with EventBus when it is built and unregisters in onDestroyView.
 */
package com.valmenix.mmbz.nature

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailVideoController
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.RefreshEvent2

class MMDetail4DynamicAdapter(
    activity: AppCompatActivity,
    fromPage: String?,
    controller: DetailVideoController
) : BaseDetailAdapter(activity, 0, fromPage, com.valmenix.mmbz.R.layout.mm_layout_wallpaper_detail_4_dynamic) {

    /**
     * Holders are keyed by layout position, so rebinding a position replaces its earlier entry;
     * nothing in this class removes entries.
     */
    var holderStore: DetailVideoController = controller

    init {
        EventBus.getDefault().register(this)
    }

    private fun hideFloatPanel(holder: BaseViewHolder) {
        // The item view's tag holds whether the panel is showing, and onFloatRootClick reads it to
        // decide which way to toggle.
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
    }

    /**
     * The lock is always put into input-text mode here, whatever the current adapter mode.
     */
    private fun bindLockView(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaper(bean)
            .setTextLockKey(fromPage)
            .enterInputTextMode()
    }

    private fun bindContent(holder: BaseViewHolder, bean: WallPaperBean) {
        // In COMMON mode the lock view is hidden; only the text-lock branch forces it visible.
        if (adapterMode == AdapterMode.COMMON) {//默认模式
            showFloatPanel(holder, bean)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
        } else {//文字锁模式
            hideFloatPanel(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }
        // This runs in both branches, so the lock is already configured while hidden in COMMON
        // mode and can be shown later without rebinding.
        bindLockView(holder, bean)

        // ZOOM keeps the aspect ratio and crops the video to fill the view, while turning off the
        // controller hides the playback controls.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode =
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).useController = false

        // The image is made visible and reloaded from wallpaperImg on every bind.
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader.with(context)
            .load(bean.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        // Listeners are replaced on each bind, so each one captures the holder and bean of the
        // latest binding.
        holder.itemView.findViewById<ImageView>(R.id.ivCharge)
            .setOnClickListener { onChargeClick(this, holder, bean, it) }

        holder.itemView.findViewById<BLTextView>(R.id.setWallpaper)
            .setOnClickListener { onSetWallpaperClick(this, holder, bean, it) }

        holder.itemView.findViewById<FrameLayout>(R.id.flRoot)
            .setOnClickListener { onFloatRootClick(holder, this, bean, it) }

        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass)
            .setOnClickListener { openMulticlass(this, bean, it) }
    }

    /**
     * MAIN delivery means the lock views are touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshLocks()
    }

    /**
     * Only pages recorded in holderStore are restored.
     */
    fun refreshLocks() {
        holderStore.holders.values.forEach {
            it.holder.itemView.findViewById<LockView>(R.id.lockView).restoreLockState()
        }
    }

    companion object {
        private fun openMulticlass(
            adapter: MMDetail4DynamicAdapter,
            bean: WallPaperBean,
            view: View?
        ) {
            MulticlassWallpaperAct.start(adapter.activity, bean)
        }

        private fun onChargeClick(
            adapter: MMDetail4DynamicAdapter,
            holder: BaseViewHolder,
            bean: WallPaperBean,
            view: View
        ) {
            adapter.onApplyClick(holder, bean)
        }

        private fun onSetWallpaperClick(
            adapter: MMDetail4DynamicAdapter,
            holder: BaseViewHolder,
            bean: WallPaperBean,
            view: View
        ) {
            adapter.applyWallpaper(holder, bean)
        }

        private fun onFloatRootClick(
            holder: BaseViewHolder,
            adapter: MMDetail4DynamicAdapter,
            bean: WallPaperBean,
            view: View
        ) {
            // A tag that was never set is not true, so it falls to the else branch and shows the
            // panel. For example, tag true hides the panel and sets the tag to false, and the next
            // click shows it again.
            if (holder.itemView.getTag() == true) {
                adapter.hideFloatPanel(holder)
            } else {
                adapter.showFloatPanel(holder, bean)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun bindViewHolder(holder: BaseViewHolder, bean: WallPaperBean) {
        bindContent(holder, bean)
        bindClickListeners(holder, bean)
        holderStore.holders[holder.layoutPosition] = HolderItem(holder, bean)
    }

    /**
     * Only stored holders are updated here, and pages bound later take their layout from
     * adapterMode in bindContent.
     */
    override fun setMode(mode: AdapterMode) {
        super.setMode(mode)
        when (mode) {
            AdapterMode.COMMON -> {
                holderStore.holders.values.forEach {
                    showFloatPanel(it.holder, it.bean)
                    it.holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
                }
            }
            AdapterMode.TEXT_LOCK -> {
                holderStore.holders.values.forEach {
                    hideFloatPanel(it.holder)
                    it.holder.itemView.findViewById<LockView>(R.id.lockView).apply {
                        visibility = View.VISIBLE
                        // TEXT_LOCK puts each lock back into input mode, while COMMON only hides
                        // it; any other mode leaves the views unchanged.
                        enterInputTextMode()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onPageSelected(i: Int) {
    }
}
