/*
 * Shows a paged three-column grid of gravity wallpapers, loading pages through HomePresenter and
 * receiving results through the GravityView callbacks showGravityList and showError. pageIndex is
 * the shared cursor: pull-to-refresh resets it to 1, a non-empty page advances it, and load-more,
 * the retry view and refresh all call initData with its current value. gravityList mirrors the
 * adapter's data so a tapped item can open GravityPreviewActivity with the full list and its
 * position. When scrolling stops an event is reported through EventTracker2, with a second event
 * when the last item is fully visible after paging has ended.
 */
package com.dalritro.pipi.wallpaper.gravity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_gravity.*
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.GravityView
import unnamed.StringDecoder

class GravityActivity: BaseActivity(),GravityView {
    private val adapter = GravityAdapter()
    private var presenter = HomePresenter()

    /**
     * Next page to request; starts at 1 and only moves forward after a page arrives with items, so
     * a failed load asks for the same page again.
     */
    private var pageIndex = 1
    /**
     * Kept in step with the adapter in showGravityList so the preview screen gets the same order
     * and indexes as the grid.
     */
    private val gravityList = mutableListOf<GravityBean>()



    override fun bindClickListeners() {
        super.bindClickListeners()
        imgClose.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gravity
    }

    override fun initData() {

        presenter.loadTouchWallpapers(pageIndex)

    }

    override fun initTitle() {
        // The clicked adapter position is passed unchanged; it lines up with gravityList because
        // both are filled with the same pages in the same order.
        adapter.setOnItemClickListener { _, _, position ->

            GravityPreviewActivity.launch(
                this,
                GravityBeanList().apply {
                    this.position = position
                    this.listData = gravityList as ArrayList<GravityBean>
                })

        }
        refresh4D.setRefreshHeader(ClassicsHeader(this))
        // Going back to page 1 makes showGravityList replace the list instead of appending to it.
        refresh4D.setOnRefreshListener {
            pageIndex = 1
            initData()
        }
    }

    override fun showGravityList(listData: ArrayList<GravityBean>) {
        finishRefreshing()
        // Example: a first load of 30 items replaces both lists and pageIndex becomes 2; the next
        // load-more appends page 2; an empty page ends load-more without advancing pageIndex.
        if (pageIndex == 1) {
            gravityList.clear()
            gravityList.addAll(listData)
            adapter.setList(listData)
        } else {
            gravityList.addAll(listData)
            adapter.addData(listData)
        }
        if (listData.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            pageIndex++
            adapter.loadMoreModule.loadMoreComplete()
        }

        clNoNetRoot.visibility = View.GONE

    }

    /**
     * On the first page there is nothing to show, so the no-network view covers the grid; on later
     * pages the footer is reset to complete so a further scroll can request the same page again.
     */
    override fun showError(position: Int) {
        finishRefreshing()
        if (pageIndex == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun finishRefreshing() {
        // Exceptions from the refresh layout are swallowed so the list and footer updates after
        // this call still run.
        try {
            refresh4D.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun initWidgets() {
        // Attached here so the presenter has a view to call back before initData sends any
        // request.
        presenter.attachView(this)
        recyclerView4D.layoutManager = GridLayoutManager(this, 3)
        recyclerView4D.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.track(
                        StringDecoder.decode("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            eventPageName = StringDecoder.decode("yJGx1o2OCR0F"),
                            eventLocalPageName = StringDecoder.decode("xLW91L2t3ZC00Y2V"),
                            eventValueName = StringDecoder.decode("y4mh1L2e")
                        )
                    )

                    val manager = recyclerView4D.layoutManager

                    val gridLayoutManager = manager as GridLayoutManager

                    var listSize = gridLayoutManager.itemCount

                    var lastVisibleItem = gridLayoutManager.findLastCompletelyVisibleItemPosition()


                    // The last item is fully visible: if load-more has already ended, a second
                    // event records that the user reached the bottom.
                    if (lastVisibleItem == listSize - 1) {
                        if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                            //加载更多最后到底了
                            EventTracker2.track(
                                StringDecoder.decode("WlNcXUdXSFZH"),
                                EventTracker2.buildTrackParams(
                                    eventPageName = StringDecoder.decode("yJGx1o2OCR0F"),
                                    eventLocalPageName = StringDecoder.decode("xLW91L2t3ZC00Y2V"),
                                    eventValue = StringDecoder.decode("y4mh1L2e3buF0424"),
                                    eventValueName = StringDecoder.decode("xbWa1L2e0JST07i8")
                                )
                            )
                        }
                    }
                }
            }
        })
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(
            this, getTagName()
        )
        // Starts load-more a few items before the end, here 3, so the next page is requested
        // before the user reaches the last row.
        adapter.loadMoreModule.preLoadNumber = 3
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        recyclerView4D.adapter = adapter
        // Retry keeps the current pageIndex, which is still 1 after a first-page failure.
        clNoNetRoot.setOnClickListener {
            initData()
        }


    }


    private fun getTagName(): String {
        return StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    }

    private fun getPageTitle(): String {
        return StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")
    }
}
