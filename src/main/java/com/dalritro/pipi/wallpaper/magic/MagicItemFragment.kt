/*
 * Shows one category's MagicBean items as a paged two-column grid, with pull-to-refresh, load-more
 * and a no-network panel. HomePresenter fetches each page and answers through the MagicListView2
 * callbacks onMagicListLoaded and onLoadFailed. The shared page counter decides whether a result
 * replaces the list or is appended, and it advances only after a non-empty page. ListDataHelper
 * mixes ad entries into each page before the adapter sees it. Scrolling, item clicks and failures
 * each send tracking events.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.MagicListView2
import unnamed.PopupManager
import unnamed.StringDecoder

open class MagicItemFragment : BaseFragment, MagicListView2 {
    constructor() : super()
    /**
     * Stores the category that an item click passes on to the preview screen; the no-argument
     * constructor leaves it null.
     */
    constructor(categoryBean: CategoryBean) : super() {
        this.category = categoryBean
    }

    private var category: CategoryBean? = null
    var presenter = HomePresenter()
    /**
     * Holds the next page to request, starting at 1. It is incremented after each non-empty result
     * and set back to 1 on refresh.
     */
    var page = 1
    private var adapter = MagicAdapter()
    private val listDataHelper = ListDataHelper()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * requireView throws when the fragment has no view, for example when a response arrives after
     * the view is destroyed. The exception is swallowed so the rest of the callback still runs.
     */
    private fun finishRefreshSafely() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh()
        } catch (_: Exception) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun initViews() {
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ=="))
        // With the library's preload setting of 2, load-more fires about two items before the end
        // of the list instead of at the very end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun logFragmentName() {
        super.logFragmentName()
        // Redraws every bound item each time the base class calls this hook.
        adapter.notifyDataSetChanged()
    }

    override fun onFirstShow() {
        // Requests whatever page currently holds, not always page 1. Load-more, the retry tap and
        // refresh all come through here, so the page that is fetched depends on the counter at
        // call time.
        presenter.loadMagicList(page, StringDecoder.decode("f3dzfnp7fX1x"))
    }

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setRefreshHeader(ClassicsHeader(requireContext()))
    }


    /**
     * Example: on page 1 a result of 10 items resets the helper, replaces the list and sets page
     * to 2. On page 2 an empty result appends nothing, calls loadMoreEnd to stop further loading,
     * and page stays 2.
     */
    override fun onMagicListLoaded(list: ArrayList<MagicBean>) {
        finishRefreshSafely()
        if (page == 1) {
            // Resets the helper before inserting ads so that ad placement for a fresh list starts
            // over instead of continuing from the previous list.
            listDataHelper.reset()
            adapter.setList(listDataHelper.insertAds(list) { bean, adType -> listDataHelper.bindItem(bean, adType) })
        } else {
            adapter.addData(listDataHelper.insertAds(list) { bean, adType -> listDataHelper.bindItem(bean, adType) })
        }
        // Tests the raw result, so inserted ads never count toward deciding whether paging has
        // ended.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    /**
     * A failure on page 1 shows the no-network panel. A failure on a later page calls
     * loadMoreComplete so load-more can fire again. The page counter is unchanged either way, so a
     * retry requests the same page.
     */
    override fun onLoadFailed(errorCode: Int) {
        finishRefreshSafely()
        if (page == 1) {
            view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        EventTracker2.trackEvent(
            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
            EventTracker2.buildTrackParams(
                page = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                module = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                column = StringDecoder.decode("yLS11JmP0JyC0Iav14yz0o6A"),
                location = StringDecoder.decode("xbWa1L2e0JST07i8"),
                type = StringDecoder.decode("y7631Ieg0Z6h0IS4"),
            )
        )
    }

    override fun setupListeners() {
        super.setupListeners()
        PopupManager.attach(requireView().findViewById(R.id.recyclerViewMagic))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                        EventTracker2.buildTrackParams(
                            page = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                            module = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                            location = StringDecoder.decode("y4mh1L2e"),
                            type = StringDecoder.decode("y7631Ieg0Z6h0IS4"),
                        )
                    )
                    // The scroll callback can run after the view is gone, so it returns early in
                    // that case.
                    val recyclerViewMagic = this@MagicItemFragment.view?.findViewById<RecyclerView>(R.id.recyclerViewMagic)
                        ?: return
                    val layoutManager = recyclerViewMagic.layoutManager as GridLayoutManager
                    val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Continues only when the last fully visible position is the final adapter
                    // position, and that count includes every item the adapter holds.
                    if (lastPos != layoutManager.itemCount - 1) return
                    // Sends the extra event only once paging has reached its end.
                    if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                            EventTracker2.buildTrackParams(
                                page = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                module = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                column = StringDecoder.decode("y4mh1L2e3buF0424"),
                                location = StringDecoder.decode("xbWa1L2e0JST07i8"),
                                type = StringDecoder.decode("y7631Ieg0Z6h0IS4"),
                            )
                        )
                    }
                }
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // Retries with the current page value, which is still 1 after a first-page failure.
            onFirstShow()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setOnRefreshListener {
            // Resetting page first makes the reload go through the page-1 branch, which replaces
            // the list.
            page = 1
            onFirstShow()
        }
    }


    override fun loadData() {
        super.loadData()
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val item = baseAdapter.data[position] as MagicBean
            EventTracker2.trackEvent(
                StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                EventTracker2.buildTrackParams(
                    page = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                    module = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                    column = StringDecoder.decode("yoaQ16qm"),
                    location = StringDecoder.decode("yrCJ1LCN"),
                    type = StringDecoder.decode("y7631Ieg0Z6h0IS4"),
                    id = item.id
                )
            )
            // Opens the preview with the clicked item and this fragment's category, which may be
            // null.
            MagicPreviewActicity.launcher.start(requireContext(), item, category)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Requests the page already advanced by the last successful load.
            onFirstShow()
        }
    }

}
