/*
 * Shows a horizontal, page-by-page preview of three fixed assorted wallpapers (theme, charge and
 * decorate), each with an image URL, video URL and ad tag, and lets the user apply the one in
 * view. The activity is meant to be opened through startAssortedWallpaper, which stores the
 * wallpaper in a companion field that the AssortedWallpaperManage field reads when the activity is
 * constructed, so that field must be set before the Intent is sent. initTitle wires the pager and
 * index lists, and initData fills both adapters with the same list and binds the first page. A
 * scroll listener rebinds the setup button, index highlight and video playback each time paging
 * settles. Clicks and page exposures go to EventTracker2.
 */
package com.dalritro.pipi.wallpaper.assorted

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.adapter.IndexAdapter
import com.dalritro.pipi.wallpaper.assorted.adapter.VideoPreviewAdapter
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdDisplayHelper
import unnamed.EventTracker2
import unnamed.ExecInfo
import unnamed.StringDecoder
import unnamed.WallpaperRefreshEvent

/**
 * 混合类壁纸预览页面
 */
class AssortedWallpaperActivity : BaseActivity() {

    companion object {
        /**
         * Carries the wallpaper from the static start call to the activity's field initialisation.
         * It is only assigned in startAssortedWallpaper, so each call overwrites it and a
         * recreated activity reads whatever value was stored last.
         */
        private var currentWallpaper: WallPaperBean? = null

        /**
         * 打开混合类壁纸页面
         */
        fun startAssortedWallpaper(context: Context, wallpaper: ExecInfo?) {
            // The safe cast turns null, or any ExecInfo that is not a WallPaperBean, into null. In
            // that case no activity is started, but the stored value is still overwritten.
            currentWallpaper = wallpaper as? WallPaperBean
            if (currentWallpaper != null) {
                context.startActivity(Intent(context, AssortedWallpaperActivity::class.java))
            }
        }

        /**
         * 判断广告是否为混合类壁纸的视频广告
         */
        fun isAssortedVideoAd(info: ExecInfo?): Boolean {
            // With no ad config or no id it falls back to 0, so the comparison is against "0". For
            // example, a configured id of 123 matches only execId "123". A null info gives a null
            // execId, which never equals the string, so the result is false.
            val videoId = AdManager.getAdConfig()?.assortedVideoId ?: 0
            Tag.logMessage(StringDecoder.decode("yJ2J15ii3Y6m076gW1QcGhsVHgs=") + info?.execId)
            return info?.execId == videoId.toString()
        }

        /**
         * Reports the close click, then finishes the activity.
         */
        private fun onCloseClick(activity: AssortedWallpaperActivity, view: View) {
            activity.reportClick(StringDecoder.decode("yLeD2KCb"))
            activity.finish()
        }

        private fun onTutorialClick(activity: AssortedWallpaperActivity, view: View) {
            // Reports the tutorial click, then hands the activity to AdDisplayHelper.
            activity.reportClick(StringDecoder.decode("y6e416mq0J2H3pCO"))
            AdDisplayHelper.showAd(activity)
        }

        private fun onSetupClick(activity: AssortedWallpaperActivity, view: View) {
            // The bean comes from the setup button's tag, not from the pager position. If the tag
            // is null, nothing is reported or applied. A non-null tag of another type would throw
            // ClassCastException.
            val bean = activity.findViewCached<TextView>(R.id.setup)?.tag as AssortedWallpaperBean?
            if (bean != null) {
                // The click is reported using the button's current text as the element name.
                activity.reportClick(activity.findViewCached<TextView>(R.id.setup)!!.text.toString())
                activity.wallpaperManage.setWallpaper(bean)
            }
        }

    }

    /*** 视频页面适配器 **/
    private val videoPreviewAdapter: VideoPreviewAdapter = VideoPreviewAdapter(this@AssortedWallpaperActivity)

    /*** 视频指示器适配器 **/
    private val indexAdapter: IndexAdapter = IndexAdapter()

    /*** 视频页面管理器 **/
    private val wallpaperManage: AssortedWallpaperManage = AssortedWallpaperManage(this@AssortedWallpaperActivity, currentWallpaper)

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preview adapter's video player. The EventBus and ShortcutsManager
        // unregistrations pair with the registrations in initWidgets.
        videoPreviewAdapter.releasePlayer()
        EventBus.getDefault().unregister(this)
        ShortcutsManager.unregister(this)
    }

    /**
     * Delivered on the main thread, so the manager can touch views. Each WallpaperRefreshEvent
     * runs the manager's onResume handling again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: WallpaperRefreshEvent) {
        wallpaperManage.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_assorted_wallpaper
    }

    override fun setListeners() {
        val activity = this
        findViewCached<ImageView>(R.id.close)!!.setOnClickListener { onCloseClick(activity, it) }
        findViewCached<ImageView>(R.id.tutorial)!!.setOnClickListener { onTutorialClick(activity, it) }
        findViewCached<TextView>(R.id.setup)!!.setOnClickListener { onSetupClick(activity, it) }

        findViewCached<RecyclerView>(R.id.videoRecyclerView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only when scrolling stops. With the PagerSnapHelper from initTitle, that
                // happens after a page has snapped into place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = findViewCached<RecyclerView>(R.id.videoRecyclerView)!!.layoutManager
                    val currentFirstVisibleItem = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION is returned when no page is fully on screen, and then nothing is
                    // rebound.
                    if (currentFirstVisibleItem == RecyclerView.NO_POSITION) {
                        return
                    }
                    val wallpaperManage = this@AssortedWallpaperActivity.wallpaperManage
                    val setup = findViewCached<TextView>(R.id.setup)!!
                    val swipeRightGroup = findViewCached<Group>(R.id.swipeRightGroup)!!
                    // The position indexes the preview adapter's data, which is the same
                    // three-item list given to indexAdapter, so the same position selects the
                    // matching indicator. For example, after one swipe to the left, position 1 is
                    // the charge wallpaper.
                    val wallpaperBean = videoPreviewAdapter.data[currentFirstVisibleItem] as AssortedWallpaperBean
                    wallpaperManage.postBindTitle(setup, swipeRightGroup, wallpaperBean)
                    reportBeanExposure(videoPreviewAdapter.data[currentFirstVisibleItem] as AssortedWallpaperBean)
                    val indexAdapter = this@AssortedWallpaperActivity.indexAdapter
                    indexAdapter.setSelectedPosition(currentFirstVisibleItem)
                    // A full refresh redraws every indicator, which clears the one that was
                    // selected before.
                    indexAdapter.notifyDataSetChanged()
                    videoPreviewAdapter.playVideoAt(currentFirstVisibleItem)
                }
            }

        })
    }

    override fun initData() {
        //初始化视频数据
        val items = ArrayList<AssortedWallpaperBean>()
        // The pages are fixed, and the order in which they are added defines pager positions 0, 1
        // and 2 as well as the indicator order.
        val wallpaper_theme = AssortedWallpaperBean()
        wallpaper_theme.imgUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaBwodRVhQ")
        wallpaper_theme.videoUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaABZeRQI=")
        wallpaper_theme.wallpaperType = WallpaperEnumType.ThemeWallpaper
        wallpaper_theme.ad = AdTag.AD_44021
        val wallpaper_charge = AssortedWallpaperBean()
        wallpaper_charge.imgUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaDhZDW1E=")
        wallpaper_charge.videoUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaBBZeRQI=")
        wallpaper_charge.wallpaperType = WallpaperEnumType.ChargeWallpaper
        wallpaper_charge.ad = AdTag.AD_44022
        val wallpaper_decorate = AssortedWallpaperBean()
        wallpaper_decorate.imgUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaBwgdRVhQ")
        wallpaper_decorate.videoUrl = StringDecoder.decode("RUZEQUQMFxxcWFlCRFFFUhtPUllaR0xCVUMZWUtAGFVZAEFYUFlRUFJcGFZBW0lEWVVLHVZZWgJBRFBDX1scU19bSEEfQ1QbTUNZWVZJHwEHAA8BAw0HAB4HCQgaAhZeRQI=")
        wallpaper_decorate.wallpaperType = WallpaperEnumType.DecorateWallpaper
        wallpaper_decorate.ad = AdTag.AD_44023
        items.add(wallpaper_theme)
        items.add(wallpaper_charge)
        items.add(wallpaper_decorate)
        // Both adapters get the same list instance, which keeps pager and indicator positions
        // aligned.
        videoPreviewAdapter.setList(items)
        indexAdapter.setList(items)
        //默认展示第一个壁纸
        val manager = wallpaperManage
        val setup = findViewCached<TextView>(R.id.setup)!!
        val swipeRightGroup = findViewCached<Group>(R.id.swipeRightGroup)!!
        // Page 0 is bound here because the scroll listener only runs after a scroll. Without this,
        // the setup button would have no bean when the screen first appears.
        manager.postBindTitle(setup, swipeRightGroup, wallpaper_theme)
        wallpaperManage.onPause()
        // The first exposure is reported here for the same reason: no scroll event occurs for the
        // initial page.
        reportBeanExposure(wallpaper_theme)
    }

    override fun initTitle() {
        // PagerSnapHelper makes a fling stop on exactly one page, which the idle-state handler
        // relies on when it looks for a completely visible item.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(findViewCached<RecyclerView>(R.id.videoRecyclerView))
        findViewCached<RecyclerView>(R.id.videoRecyclerView)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewCached<RecyclerView>(R.id.videoRecyclerView)!!.adapter = videoPreviewAdapter
        // Keeps up to three off-screen item views cached without rebinding, which covers all three
        // pages of this list.
        videoPreviewAdapter.recyclerView.setItemViewCacheSize(3)
        findViewCached<RecyclerView>(R.id.rcvIndex)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewCached<RecyclerView>(R.id.rcvIndex)!!.adapter = indexAdapter
    }

    override fun initWidgets() {
        // Paired with the unregistrations in onDestroy.
        ShortcutsManager.register(this)
        EventBus.getDefault().register(this)
    }

    /**
     * 当前壁纸类型上报
     */
    fun reportBeanExposure(wallpaperBean: AssortedWallpaperBean) {
        val firstWallpaper: String
        // ThemeWallpaper and ChargeWallpaper each get their own page id. Every other type,
        // including DecorateWallpaper, falls into the else branch.
        when (wallpaperBean.wallpaperType) {
            WallpaperEnumType.ThemeWallpaper -> {
                firstWallpaper = StringDecoder.decode("yKK81JKh3IuO35W1")
            }
            WallpaperEnumType.ChargeWallpaper -> {
                firstWallpaper = StringDecoder.decode("yKK81JKh3baw0aOY17qZ0KKD")
            }
            else -> {
                firstWallpaper = StringDecoder.decode("yKK81JKh36mb3rWJ")
            }
        }
        // Uses the same event name, page id and page title as reportClick. It differs by element
        // type and by sending the wallpaper kind as page_id instead of an element_name.
        EventTracker2.track(
                event_name = StringDecoder.decode("XlNdVGhFXUc="),
                params = EventTracker2.buildTrackParams(
                        current_page_id = StringDecoder.decode("y7yY2bqm0ba405K62p6P0IuWAhsG"),
                        current_page_title = StringDecoder.decode("y7yY2bqm0ba405K62p6P0IuW2pSD3rCQ"),
                        element_type = StringDecoder.decode("y6mt1LK/"),
                        page_id = firstWallpaper
                )
        )
    }

    /**
     * 点击上报
     */
    private fun reportClick(elementName: String) {
        // Sent for the close, tutorial and setup clicks. Only element_name changes between them,
        // while the page id, page title and element type stay fixed.
        EventTracker2.track(
                event_name = StringDecoder.decode("XlNdVGhFXUc="),
                params = EventTracker2.buildTrackParams(
                        current_page_id = StringDecoder.decode("y7yY2bqm0ba405K62p6P0IuWAhsG"),
                        current_page_title = StringDecoder.decode("y7yY2bqm0ba405K62p6P0IuW2pSD3rCQ"),
                        element_name = elementName,
                        element_type = StringDecoder.decode("yrCJ1LCN")
                )
        )
    }

}
