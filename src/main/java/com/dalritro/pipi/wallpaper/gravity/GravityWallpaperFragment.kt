/*
 * Shows a two-column grid of gravity wallpapers, which HomePresenter fetches one page at a time
 * and returns through the GravityView callbacks showData and onLoadError. Pull-to-refresh,
 * load-more and the retry tap all call onFirstShow, which requests whatever page the shared
 * counter holds. showData replaces the list for page 1 and appends for later pages. The counter
 * only moves forward after a non-empty batch. Tapping an item opens GravityPreviewActivity with
 * the whole list and the tapped position, while taps, load errors and scroll stops are reported to
 * EventTracker.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper.*
import unnamed.AppConfig
import unnamed.EmptyFooterView
import unnamed.EventTracker
import unnamed.GravityView
import unnamed.PopupManager
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * @Description : 重力壁纸
 */
class GravityWallpaperFragment : BaseFragment(), GravityView {

    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    /**
     * Next page to request. It starts at 1, pull-to-refresh sets it back to 1, and only a
     * non-empty result advances it, so an empty or failed load asks for the same page again.
     */
    private var page = 1

    // 列表数据处理辅助类
    private val dataHelper = ListDataHelper()

    override fun getLayoutId(): Int {
        return R.layout.fragment_gravity_wallpaper
    }

    override fun initViews() {
        // Registers this fragment as the presenter's view so results come back through showData
        // and onLoadError; this must happen before any onFirstShow call.
        presenter.setBaseView2(this)
        recyclerView4D.layoutManager = GridLayoutManager(context, 2)
        // The non-null assertion requires the fragment to be attached when initViews runs,
        // otherwise it throws.
        adapter.loadMoreModule.loadMoreView = (
            EmptyFooterView(
                context?.applicationContext!!,
                getPageKey()
            )
        )
        // Starts loading more while three items are still left before the end, instead of waiting
        // for the last item.
        adapter.loadMoreModule.preLoadNumber = 3
        // Load-more does not pass a page number; it relies on showData having already advanced the
        // page counter.
        adapter.loadMoreModule.setOnLoadMoreListener { onFirstShow() }
        recyclerView4D.adapter = adapter
        // Tapping the no-network placeholder retries the current page.
        clNoNetRoot.setOnClickListener { onFirstShow() }
    }

    private fun getPageKey(): String {
        return StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    }

    private fun getPageName(): String {
        return StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")
    }

    /**
     * Each time the base class logs the fragment name, every visible item is rebound.
     */
    override fun logFragmentName() {
        super.logFragmentName()
        adapter.notifyDataSetChanged()
    }

    /**
     * For example, page 1 with 10 beans resets the helper, replaces the list and sets page to 2. A
     * later batch of 0 beans appends nothing, marks load-more as ended and leaves page at 2.
     */
    override fun showData(list: ArrayList<GravityBean>) {
        finishRefreshing()
        if (page == 1) {
            // Clears the helper's state so wrapping starts fresh for a replaced list rather than
            // continuing from the old one.
            dataHelper.reset()
            adapter.setList(dataHelper.wrap(list) { bean, buildType ->
                dataHelper.handleGravityItem(bean, buildType)
            })

        } else {
            adapter.addData(dataHelper.wrap(list) { bean, buildType ->
                dataHelper.handleGravityItem(bean, buildType)
            })
        }
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful response hides the error placeholder, even an empty one.
        clNoNetRoot.visibility = View.GONE
    }


    override fun onFirstShow() {
        presenter.loadTouchWallpapers(page)
    }

    override fun setupViews() {
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val allData = adapter.data
            // 全局事件
            try {
                // The cast throws if the tapped entry is not a GravityBean; it is caught, so a
                // tracking failure never blocks opening the preview.
                val gravityBean = allData[i] as GravityBean
                EventTracker.trackEvent(
                    StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                    EventTracker.buildTrackParams(
                        StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                        StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                        StringDecoder.decode("yoaQ16qm"),
                        StringDecoder.decode("yrCJ1LCN"),
                        StringDecoder.decode("HnY="),
                        id = gravityBean.id
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 跳转详情页
            GravityPreviewActivity.Launcher.launch(requireContext(), GravityBeanList().apply {
                position = i
                // The preview gets a separate copy of the adapter's list, so later refreshes do
                // not change what it holds.
                listData = java.util.ArrayList(allData)
            })
        }
        refresh4D.setRefreshHeader(ClassicsHeader(context))
        refresh4D.setOnRefreshListener {
            // Setting page back to 1 makes the next showData replace the list instead of
            // appending.
            page = 1
            onFirstShow()
        }
    }

    private fun finishRefreshing() {
        // Any exception from ending the refresh animation is swallowed so the callbacks that call
        // this keep running.
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }


    override fun onLoadError(errorCode: Int) {
        finishRefreshing()
        // A failure on the first page shows the no-network layout. A failure on a later page only
        // completes load-more, so scrolling can retry the same page.
        if (page == 1) {
            try {
                clNoNetRoot.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                // The toast is shown only when displaying the placeholder itself fails while the
                // network reports as connected.
                if (AppConfig.isNetworkConnected()) {
                    ToastHelper.showToast(
                        StringDecoder.decode("akBRR15CQWRUWltdU0BURXBKUlJbUkNGEFJbeFd9UEJlQl1EH0FfS1pXX1tERkkRChZuWlBBGXt7Y3h1en0TUERF"),
                        0
                    )
                }
            }
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }


        // 全局事件
        EventTracker.trackEvent(
            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
            EventTracker.buildTrackParams(
                StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                StringDecoder.decode("yLS11JmP0JyC0Iav14yz0o6A"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
                StringDecoder.decode("HnY=")
            )
        )
    }

    override fun loadData() {
        PopupManager.attach(recyclerView4D)
        // Checks only when scrolling stops, not during the scroll.
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 全局事件
                    EventTracker.trackEvent(
                        StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                        EventTracker.buildTrackParams(
                            StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                            StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                            action = StringDecoder.decode("y4mh1L2e"),
                            contentType = StringDecoder.decode("HnY=")
                        )
                    )
                    val layoutManager = recyclerView4D.layoutManager as GridLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // The "reached the end" event fires only when the last item is fully visible
                    // and load-more has ended after an empty page. For example, with 20 items,
                    // position 19 must be completely on screen.
                    if (lastVisibleItemPosition == layoutManager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        // 全局事件
                        EventTracker.trackEvent(
                            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                            EventTracker.buildTrackParams(
                                StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                StringDecoder.decode("y4mh1L2e3buF0424"),
                                StringDecoder.decode("xbWa1L2e0JST07i8"),
                                StringDecoder.decode("HnY=")
                            )
                        )
                    }
                }
            }
        })
    }
}
