/*
 * Binds each page of a wallpaper detail pager: a player view over a still preview, collect info,
 * action buttons and a lock view. Every bound holder is stored in the shared controller's holders
 * map by layout position. Page selection, mode switches and refresh events then walk that map to
 * update pages already on screen. The mode decides which overlay shows: COMMON shows the floating
 * panel and hides the lock view, and TEXT_LOCK does the reverse. Registration with EventBus at
 * construction pairs with unregistering in onDestroyView.
 */
package com.dalritro.pipi.wallpaper.nature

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
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailVideoController
import unnamed.EventTracker2
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.RefreshEvent2
import unnamed.StringDecoder

class FingerTipNatureDetail4DynamicAdapter(
    activity: AppCompatActivity,
    fromPage: String?,
    detailVideoController: DetailVideoController
) :
    BaseDetailAdapter(
        activity,source = 0,
        fromPage = fromPage,
        R.layout.fingertip_layout_wallpaper_detail_4_dynamic
    ) {
    /**
     * Shared with the video controller; its holders map, keyed by layout position, is what this
     * adapter reads to reach pages already bound.
     */
    var holderRegistry: DetailVideoController = detailVideoController;

    init {
        // Refresh events reach onMessageEvent only between this call and the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * onPageSelected reuses this, so a page shows current collect state when it comes into view,
     * not only the state at bind time.
     */
    private fun bindCollectInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        val imageView = holder.itemView.findViewById<ImageView>(R.id.ivCollect)
        setCollectIcon(imageView, bean.collectStatus)
        val textView = holder.itemView.findViewById<TextView>(R.id.tvCollect)
        setCountLabel(textView, bean.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun bindLockView(holder: BaseViewHolder, bean: WallPaperBean) {
        // Passes fromPage as the text lock key and ends in text input mode on every bind.
        holder.itemView.findViewById<LockView>(R.id.lockView)
            .setActivity(activity)
            .setWallPaper(bean)
            .setTextLockKey(fromPage)
            .enterInputTextMode()
    }

    private fun showFloatPanel(holder: BaseViewHolder, bean: WallPaperBean) {
        // The item view's tag records whether the panel is showing; the flRoot click reads it to
        // toggle.
        holder.itemView.tag = true
        val clFloat = holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat)
        clFloat.visibility = View.VISIBLE
    }

    private fun hideFloatPanel(holder: BaseViewHolder) {
        holder.itemView.tag = false
        val clFloat = holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat)
        clFloat.visibility = View.GONE
    }

    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener {
            onPreviewClick(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener {
            openDecorateDetail(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener {
            onApplyClick(holder, bean)
        }
        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener {
            setWallpaper(holder, bean)
        }
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener {
            // Tag true hides the panel; anything else, including a null tag on a fresh view, shows
            // it.
            if (holder.itemView.tag == true) {
                hideFloatPanel(holder)
            } else {
                showFloatPanel(holder, bean)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener {
            // Taps within 1000 ms of the last accepted tap on this view are dropped, so taps at 0
            // ms and 400 ms reach onCollectClick once.
            if (!DebouncingUtils.isValid(holder.itemView.findViewById(R.id.ivCollect), 1000)) {
                return@setOnClickListener
            }
            onCollectClick(bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener {
            // Sends a tracking event with encoded labels, the wallpaper id and the page source
            // before opening the multiclass screen.
            EventTracker2.track(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xZ2W17Sz0ZKA"),
                    StringDecoder.decode("xbWa1L2e3r6X05Ss1YqJ"),
                    StringDecoder.decode("yrCJ1LCN"),
                    contentId = bean.id.toString(),
                    fromPage = fromPageInfo,
                    actionType = StringDecoder.decode("yLiY17e3")
                )
            )
            MulticlassWallpaperAct.start(activity, bean)
        }
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: WallPaperBean) {
        // Applies the current mode at bind time; setMode handles holders that were bound before a
        // mode change.
        if (adapterMode == AdapterMode.COMMON) {
            showFloatPanel(holder, item)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
        } else {
            hideFloatPanel(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }
        bindCollectInfo(holder, item)
        bindLockView(holder, item)
        // Zoom resize fills the view by cropping, and the player's built-in controls are turned
        // off.
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView)
            .setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setUseController(false)
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        // The still image is shown and reloaded from wallpaperImg on every bind.
        ImageLoader.with(pageContext).load(item.wallpaperImg)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivDetail))
        bindClickListeners(holder, item)
        // Stored after binding; a later bind at the same position replaces the entry, so the map
        // keeps one holder per position.
        holderRegistry.holders[holder.layoutPosition] = HolderItem(holder, item)
    }

    override fun onPageSelected(position: Int) {
        try {
            // A position with no stored holder makes the non-null assertion throw; the catch
            // absorbs it, so that page keeps its bound state.
            val item = holderRegistry.holders[position]!!
            bindCollectInfo(item.holder, item.bean)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun refreshLockViews() {
        // Only holders in the map are reached.
        var values = holderRegistry.holders.values
        for (holderItem in values) {
            holderItem.holder.itemView.findViewById<LockView>(R.id.lockView)
                .refresh()
        }
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshLockViews()
    }

    override fun setMode(adapterMode: AdapterMode) {
        super.setMode(adapterMode)
        // Each stored holder is switched in place here, because bindViewHolder applies the mode
        // only when a page is bound. Modes other than COMMON and TEXT_LOCK leave stored holders as
        // they are.
        if (adapterMode == AdapterMode.COMMON) {
            var values = holderRegistry.holders.values
            for (holderItem in values) {
                showFloatPanel(holderItem.holder, holderItem.bean)
                holderItem.holder.itemView.findViewById<LockView>(R.id.lockView)
                    .visibility = View.GONE
            }

        } else if (adapterMode == AdapterMode.TEXT_LOCK) {
            var values = holderRegistry.holders.values
            for (holderItem in values) {
                hideFloatPanel(holderItem.holder)
                val lockView = holderItem.holder.itemView.findViewById<LockView>(R.id.lockView)
                lockView.visibility = View.VISIBLE
                // Re-enters text input mode, matching what bindLockView does at bind time.
                lockView.enterInputTextMode()
            }
        }
    }

}
