/*
 * Binds full-screen dynamic wallpaper detail pages. Each bound page gets a still image, author
 * info, tags, a VIP tag and a lock view. Each holder and bean is then stored in the controller's
 * holders map, keyed by layout position, and mode switches, page selection and lock refresh all
 * work through that map, so they reach only pages that have been bound at least once. The adapter
 * toggles between a common mode, which shows the floating controls, and a text-lock mode, which
 * shows the lock view. It registers on the EventBus when constructed, unregisters in
 * onDestroyView, and restores lock state on every RefreshEvent2.
 */
package com.dalritro.pipi.wallpaper.detail.view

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
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.LockView
import com.dalritro.pipi.wallpaper.lock.TextLockManager
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUpdater
import unnamed.DetailVideoController
import unnamed.EventTracker2
import unnamed.HolderItem
import unnamed.ImageLoader
import unnamed.RefreshEvent2
import unnamed.StringDecoder

class Detail4DynamicAdapter(activity: AppCompatActivity, fromPage: String?, controller: DetailVideoController) : BaseDetailAdapter(activity, 0, fromPage, R.layout.layout_wallpaper_detail_4_dynamic) {
    /**
     * Shared registry of bound pages; bindViewHolder writes to its holders map, and setMode,
     * onPageSelected and refreshLocks read from it.
     */
    var dataSource: DetailVideoController = controller

    init {
        // The bus keeps this adapter registered until onDestroyView runs, so events reach it for
        // that whole span.
        EventBus.getDefault().register(this)
    }

    /**
     * The current mode picks the visible layer: COMMON shows the floating layer and hides the
     * lock, and any other mode does the reverse. The video surface is set to zoom with no playback
     * controls, and the still image is shown and loaded from wallpaperImg.
     */
    private fun bindWallpaperItem(holder: BaseViewHolder, bean: WallPaperBean) {
        if (adapterMode == AdapterMode.COMMON) {
            showCommonLayer(holder, bean)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.GONE
        } else {
            hideCommonLayer(holder)
            holder.itemView.findViewById<LockView>(R.id.lockView).visibility = View.VISIBLE
        }
        bindInfo(holder, bean)
        bindLock(holder, bean)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        holder.itemView.findViewById<StyledPlayerView>(R.id.surfaceView).setUseController(false)
        holder.itemView.findViewById<ImageView>(R.id.ivDetail).visibility = View.VISIBLE
        ImageLoader.with(this.context).load(bean.wallpaperImg).into(
            holder.itemView.findViewById(
                R.id.ivDetail
            )
        )
    }

    private fun bindLock(holder: BaseViewHolder, bean: WallPaperBean) {
        // Runs on every bind whatever the mode, so the lock view already has its activity, bean
        // and fromPage text key and sits in input text mode before any switch to TEXT_LOCK.
        holder.itemView.findViewById<LockView>(R.id.lockView).setActivity(activity).setWallPaper(bean).setTextLockKey(fromPage).enterInputTextMode()
    }

    private fun showCommonLayer(holder: BaseViewHolder, bean: WallPaperBean) {
        // The Boolean stored in the item's tag records whether the floating layer is showing; the
        // flRoot click handler reads it to decide which way to toggle.
        holder.itemView.tag = true
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.VISIBLE
        bindVipTag(holder, bean)
    }

    private fun hideCommonLayer(holder: BaseViewHolder) {
        holder.itemView.tag = false
        holder.itemView.findViewById<ConstraintLayout>(R.id.clFloat).visibility = View.GONE
    }

    private fun bindVipTag(holder: BaseViewHolder, bean: WallPaperBean) {
        // A vipFeatures value of 1 shows the tag, and any other value hides it. The text is set
        // only in IAA mode when a last VIP product exists (decoded prefix plus showAmount);
        // otherwise it keeps whatever text the view already holds.
        if (bean.vipFeatures == 1) {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.VISIBLE
            if (AppManager.isIaaMode()) {
                val lastVipProduct = PayManager.getLastVipProduct()
                if (lastVipProduct != null) {
                    val tips = StringDecoder.decode("wo2V") + lastVipProduct.showAmount
                    holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).text = tips
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvVipTag4Wallpaper).visibility = View.GONE
        }
    }

    private fun bindInfo(holder: BaseViewHolder, bean: WallPaperBean) {
        // A missing author passes a null head URL to loadImage rather than skipping the call.
        loadImage(this.context, holder.itemView.findViewById(R.id.imgAuthor), bean.author?.headUrl)
        setCollectIcon(holder.itemView.findViewById(R.id.ivCollect), bean.collectStatus)
        setCountLabel(holder.itemView.findViewById(R.id.tvCollect), bean.collectNum)
        holder.itemView.findViewById<TextView>(R.id.tv_author).text = StringDecoder.decode("bQ==") + bean
        .designer
        setTagList(holder.itemView.findViewById(R.id.rcvDetailTag), bean.tags)
        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = bean.wallpaperName
    }

    private fun bindIntegralEntrance(holder: BaseViewHolder) {
        // Shows the integral entrance view on each bind.
        AppUpdater.show(holder.itemView.findViewById(R.id.moveIntegralEntrance))
    }

    /**
     * Called on every bind, so each listener replaces the previous one and captures the bean now
     * bound to this holder.
     */
    private fun bindClickListeners(holder: BaseViewHolder, bean: WallPaperBean) {
        holder.itemView.findViewById<CircleImageView>(R.id.imgAuthor).setOnClickListener { v: View? ->
            if (bean.author == null) return@setOnClickListener
            AuthorUserInfoActivity.start(activity, bean.author!!)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDownload).setOnClickListener { v: View? ->
            onPreviewClick(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivDecorate).setOnClickListener { v: View? ->
            openDecorateDetail(holder, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCollect).setOnClickListener { v: View? ->
            if (!DebouncingUtils.isValid(holder.itemView.findViewById(R.id.ivCollect), 1000)) return@setOnClickListener
            onCollectClick(bean)
        }

        holder.itemView.findViewById<BoomTextView>(R.id.setWallpaper).setOnClickListener { v: View? ->
            applyWallpaper(holder, bean)
        }
        // Tapping the page toggles the floating controls
        holder.itemView.findViewById<FrameLayout>(R.id.flRoot).setOnClickListener { v: View? ->
            if (holder.itemView.tag == true) {
                // Hiding sets the tag to false, so the next tap on the root goes to
                // showCommonLayer and sets it back to true.
                hideCommonLayer(holder)
            } else {
                showCommonLayer(holder, bean)
            }
        }
        holder.itemView.findViewById<ImageView>(R.id.ivCharge).setOnClickListener { v: View? ->
            onApplyClick(holder, bean)
        }
        // Logs a tracking event with the bean id and pageLabel, then opens the multiclass screen
        // for this bean.
        holder.itemView.findViewById<ImageView>(R.id.ivMulticlass).setOnClickListener { v: View? ->
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZ2W17Sz0ZKA"),
                    StringDecoder.decode("xbWa1L2e3r6X05Ss1YqJ"), StringDecoder.decode("yrCJ1LCN"),
                    null, bean.id.toString(), 0, pageLabel, StringDecoder.decode("yLiY17e3")
                )
            )
            MulticlassWallpaperAct.Companion.launch(activity, bean)
        }
        holder.itemView.findViewById<ImageView>(R.id.ivTextLock).setOnClickListener { v: View? ->
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZ2W17Sz0ZKA"),
                    StringDecoder.decode("y6S31Jqh0ae0"), StringDecoder.decode("yrCJ1LCN"),
                    null, bean.id.toString(), 0, pageLabel, StringDecoder.decode("yLiY17e3")
                )
            )
            // A second tracking event, labelled via TextLockManager from fromPage, is sent before
            // the mode switch.
            EventTracker2.trackEvent(
                StringDecoder.decode("WVdIRWhaV1Be"), EventTracker2.buildTrackParams(
                    StringDecoder.decode("y6S31Jqh0ae0Bxkd"), StringDecoder.decode("y6S31Jqh0ae03piL1LO03peN"),
                    null, StringDecoder.decode("y6mt1LK/"),
                    null, bean.id.toString(), 0, TextLockManager.getPageLabel(fromPage)
                )
            )
            // Switches every stored page to text-lock mode, not just this one.
            setMode(AdapterMode.TEXT_LOCK)
        }
    }

    /**
     * MAIN delivery means refreshLocks touches the lock views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshEvent2) {
        refreshLocks()
    }

    override fun onPageSelected(position: Int) {
        try {
            // A position that has never been bound gives null, and the !! throw is caught below,
            // so such a page is skipped. Otherwise only the info section is rebound, such as
            // collect status and count.
            val holderItem = dataSource.holders[position]
            bindInfo(holderItem!!.holder, holderItem.bean)
        } catch (e: Exception) {
        }
    }

    fun refreshLocks() {
        for (holderItem in dataSource.holders.values) {
            // Restores lock state on each stored holder's lock view, without rebinding anything
            // else.
            holderItem.holder.itemView.findViewById<LockView>(R.id.lockView).restoreLockState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in init.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Views are bound and listeners set before the holder is recorded. Binding the same layout
     * position again overwrites that map entry.
     */
    override fun bindViewHolder(holder: BaseViewHolder, bean: WallPaperBean) {
        bindWallpaperItem(holder, bean)
        bindClickListeners(holder, bean)
        bindIntegralEntrance(holder)
        dataSource.holders.put(holder.layoutPosition, HolderItem(holder, bean))
    }

    /**
     * super runs first so adapterMode already holds the new mode; pages bound later then take the
     * matching layer in bindWallpaperItem. Modes other than COMMON and TEXT_LOCK change only the
     * base state.
     */
    override fun setMode(mode: AdapterMode) {
        super.setMode(mode)
        when (mode) {
            AdapterMode.COMMON -> for (holderItem in dataSource.holders.values) {
                showCommonLayer(holderItem.holder, holderItem.bean)
                holderItem.holder.itemView.findViewById<LockView>(R.id.lockView).visibility =
                    View.GONE
            }

            AdapterMode.TEXT_LOCK -> for (holderItem in dataSource.holders.values) {
                hideCommonLayer(holderItem.holder)
                holderItem.holder.itemView.findViewById<LockView>(R.id.lockView).visibility =
                    View.VISIBLE
                // Puts every stored lock view back into input text mode each time TEXT_LOCK is
                // entered.
                holderItem.holder.itemView.findViewById<LockView>(R.id.lockView)
                    .enterInputTextMode()
            }

            else -> {}
        }
    }
}
