/*
 * Shows a paged two-column grid of gravity wallpapers with pull-to-refresh and load-more, and
 * opens a preview when an item is tapped. initViews sets up the grid, scroll tracking and the
 * load-more footer, and setupViews adds item clicks and refresh. Refresh, load-more and retry all
 * go through onFirstShow, which asks the presenter for the current page. The view callbacks
 * onGravityListLoaded and onLoadFailed then replace or append adapter data depending on whether
 * page is 1. They advance page only after a non-empty result, so that counter alone decides
 * between a fresh load and an append.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.gravity.GravityAdapter
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import kotlinx.android.synthetic.main.fragment_gravity_wallpaper_nature.*
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.GravityView
import unnamed.PopupManager
import unnamed.StringDecoder

class NatureGravityWallpaperFragment : BaseFragment(), GravityView {

    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()
    /**
     * Next page to request: starts at 1, is reset to 1 by pull-to-refresh, and is incremented only
     * when a load returns at least one item.
     */
    private var page = 1
    private var dataHelper = ListDataHelper()

    override fun initViews() {
        // Registers this fragment as the presenter's view before any load below can be triggered.
        presenter.setRecommendView(this)
        recyclerView4D.layoutManager =
            GridLayoutManager(context, 2)
        PopupManager.setupRecyclerView(recyclerView4D)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Scroll events are tracked only once scrolling settles, not on every drag or
                // fling frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.track(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildParams(
                            StringDecoder.decode("yJGx1o2OCR0F"),
                            StringDecoder.decode("xLW91L2t3ZC00Y2V"),
                            action = StringDecoder.decode("y4mh1L2e")
                        )
                    )
                    val gridLayoutManager = recyclerView4D.layoutManager as GridLayoutManager
                    // Checks whether the final position is fully on screen (with 20 items,
                    // position 19). Combined with the End load-more status, this records that the
                    // user reached the end of all available data.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == gridLayoutManager.itemCount - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            EventTracker2.track(
                                StringDecoder.decode("WlNcXUdXSFZH"),
                                EventTracker2.buildParams(
                                    StringDecoder.decode("yJGx1o2OCR0F"),
                                    StringDecoder.decode("xLW91L2t3ZC00Y2V"),
                                    StringDecoder.decode("y4mh1L2e3buF0424"),
                                    StringDecoder.decode("xbWa1L2e0JST07i8")
                                )
                            )
                        }

                    }

                }
            }
        })
        val loadMoreModule = adapter.loadMoreModule
        loadMoreModule.loadMoreView = EmptyFooterView(context?.applicationContext!!, cacheKey)
        // Load-more fires when the user scrolls within 3 items of the end, and it requests the
        // same page counter that refresh uses.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener { onFirstShow() }
        recyclerView4D.adapter = adapter
        // Tapping the no-network view retries the current page.
        clNoNetRoot.setOnClickListener { onFirstShow() }
    }

    override fun onFirstShow() {
        presenter.loadTouchWallpapers(page)
    }

    override fun setupViews() {
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data as ArrayList<GravityBean>
            GravityPreviewActivity.launcher.launch(
                requireContext(),
                GravityBeanList().apply {
                    // The preview opens at the tapped position within the whole currently loaded
                    // list.
                    this.position = position
                    this.listData = list
                })
        }
        refresh4D.setRefreshHeader(ClassicsHeader(context))
        refresh4D.setOnRefreshListener {
            // Resetting page before loading makes onGravityListLoaded replace the data rather than
            // append to it.
            page = 1
            onFirstShow()
        }
    }

    private val cacheKey: String
        get() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    private val label: String
        get() = StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")

    override fun onGravityListLoaded(gravityBeans: ArrayList<GravityBean>) {
        finishRefreshing()
        // Page 1 means a first load or refresh, so the helper state is reset and the adapter data
        // replaced. Later pages go through the same wrapping and are appended.
        if (page == 1) {
            dataHelper.reset()
            adapter.setNewData(dataHelper.wrapList(gravityBeans) { bean, toProcess ->
                dataHelper.handleAd(bean, toProcess)
            })
        } else {
            adapter.addData(dataHelper.wrapList(gravityBeans) { bean, toProcess ->
                dataHelper.handleAd(bean, toProcess)
            })
        }
        // An empty result ends load-more and leaves page unchanged. For example, page 3 returning
        // 0 items stays at 3, while a non-empty page 3 moves page to 4.
        if (gravityBeans.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful result hides the no-network view, even an empty one.
        clNoNetRoot.visibility = View.GONE
    }

    override fun onLoadFailed(errorCode: Int) {
        finishRefreshing()
        // A first-page failure shows the retry view. A later-page failure just completes load-more
        // without advancing page, so the next attempt asks for the same page again.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun finishRefreshing() {
        // Called on every result whether or not a refresh is running. Exceptions are swallowed so
        // the data handling after it still runs.
        try {
            refresh4D.finishRefresh()
        } catch (ignored: Exception) {}
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gravity_wallpaper_nature
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
