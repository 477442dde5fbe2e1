/*
 * Shows a two-column grid of landing wallpapers for one category and loads it a page at a time
 * through HomePresenter. The first show, the no-network retry, pull-to-refresh (after page is
 * reset to 1) and load-more all call onFirstShow, which requests the current page for the category
 * code. Results come back through the LandingListener callbacks. onLandingLoaded replaces the list
 * on page 1, appends on later pages, and advances page only when the result is not empty.
 * onLoadFailed shows the no-network view only for page 1. An item click stores the position and
 * list in landingBeanList and opens LandingPreviewActivity; clicks, idle scrolls, reaching the end
 * and each resume also report tracking events.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity

import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.LandingListener
import unnamed.PopupManager
import unnamed.StringDecoder

/**
 * The no-argument constructor leaves category null; onFirstShow then loads nothing.
 */
class NatureLandingItemFragment() : BaseFragment(), LandingListener {
    /**
     * Stays null unless the secondary constructor sets it.
     */
    private var category: CategoryBean? = null

    constructor(categoryBean: CategoryBean) : this() {
        category = categoryBean
    }

    /**
     * Built without a listener; initViews registers this fragment to receive the landing results.
     */
    private var presenter: HomePresenter = HomePresenter()
    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_item_layout
    }

    /**
     * Holds the rows of every page loaded so far, in order.
     */
    private var adapter: LandingItemFragmenAdapter = LandingItemFragmenAdapter()
    /**
     * The page number onFirstShow will request next; while it is 1, the next result replaces the
     * whole list.
     */
    var page: Int = 1
    override fun initViews() {
        presenter.setLandingListener(this)
        // The load-more footer is built with pageSource. A preLoadNumber of 2 makes load-more
        // start when the list is scrolled to within 2 items of its end.
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), pageSource)
        adapter.loadMoreModule.preLoadNumber = 2
    }

    private fun finishRefresh() {
        // Any exception from the view lookup, such as the view being gone by the time a callback
        // arrives, is caught and ignored.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem).finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun setupViews() {
        // Two columns, so the rows hold items in pairs.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun setupListeners() {
        super.setupListeners()
        // The no-network view is only shown after a page-1 failure, and page stays 1 until a load
        // succeeds, so this retry requests page 1 again.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            onFirstShow()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setOnRefreshListener {
                // The reset must come before the load so that onLandingLoaded replaces the list
                // instead of appending to it.
                page = 1
                onFirstShow()
            }
    }

    override fun onFirstShow() {
        // With no category, this only stops the refresh indicator and makes no request.
        val code = category?.code ?: return finishRefresh()
        presenter.loadLandingList(code, page)
    }

    override fun onLandingLoaded(list: ArrayList<LandingBean>) {
        finishRefresh()
        // Page 1 replaces the data, which covers the first load, a refresh and a retry; any later
        // page is appended.
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // An empty result ends paging without advancing page. Example: page 3 returns 10 items, so
        // page becomes 4; page 4 returns 0 items, so loadMoreEnd is called and page stays 4.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the no-network view.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    override fun onLoadFailed(type: Int) {
        finishRefresh()
        // A failure on a later page only resets the load-more state. Because page was not
        // advanced, the next load-more asks for the same page again.
        if (page == 1) {
            view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun loadData() {
        super.loadData()
        // Load-more goes through onFirstShow, which requests the page that onLandingLoaded last
        // advanced to.
        adapter.loadMoreModule.setOnLoadMoreListener({
            onFirstShow()
        })
        adapter.setOnItemClickListener({ baseAdapter, _, position ->
            var listData = baseAdapter.data as ArrayList<LandingBean>
            // Both fields are set before the activity starts, so the preview receives the clicked
            // position together with the full loaded list.
            landingBeanList.position = position
            landingBeanList.listData = listData
            // Reports a click event whose name and parameters are decoded at runtime.
            EventTracker2.reportTrackAllPlatforms(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    belongPage = StringDecoder.decode("yJGx1o2OCR0F"),
                    belongFunc = StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ"),
                    contentId = StringDecoder.decode("yoaQ16qm"),
                    contentType = StringDecoder.decode("yrCJ1LCN"),
                )
            )
            // Skipped when the fragment has no activity.
            activity?.let {
                LandingPreviewActivity.start(
                    it,
                    landingBeanList,
                    category
                )
            }

        })
        // Hands the grid's RecyclerView to PopupManager.attach.
        PopupManager.attach(requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Events are only reported when scrolling has stopped and the grid holds data.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (adapter.data.isNotEmpty()) {
                        EventTracker2.reportTrackAllPlatforms(
                            StringDecoder.decode("WlNcXUdXSFZH"),
                            EventTracker2.buildTrackParams(
                                belongPage = StringDecoder.decode("yJGx1o2OCR0F"),
                                belongFunc = StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ"),
                                contentType = StringDecoder.decode("y4mh1L2e"),
                            )
                        )
                        val manager = requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)
                            .layoutManager as GridLayoutManager
                        // Treats the grid as scrolled to the bottom when its last fully visible
                        // position equals itemCount - 1; for example, with 20 items that is
                        // position 19.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                            //滑到底
                            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker2.reportTrackAllPlatforms(
                                    StringDecoder.decode("WlNcXUdXSFZH"),
                                    EventTracker2.buildTrackParams(
                                        belongPage = StringDecoder.decode("yJGx1o2OCR0F"),
                                        belongFunc = StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ"),
                                        contentId = StringDecoder.decode("y4mh1L2e3buF0424"),
                                        contentType = StringDecoder.decode("xbWa1L2e0JST07i8"),
                                    )
                                )
                            }
                        }
                    }

                }

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Sends the event on every resume, not only the first one.
        EventTracker2.reportTrackAllPlatforms(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                belongPage = StringDecoder.decode("yJGx1o2OCR0F"),
                belongFunc = StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ"),
                contentType = StringDecoder.decode("y6mt1LK/"),
            )
        )
    }


    /**
     * The getter decodes the string again on each access.
     */
    private val pageSource: String
        get() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    /**
     * One instance is reused for every click, and each click overwrites its position and listData.
     */
    private var landingBeanList: LandingBeanList = LandingBeanList()
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
