/*
 * Shows a two-column grid of magic items for one category, loading them page by page from
 * HomePresenter and opening a preview screen when an item is tapped. newInstance stores the
 * category in the fragment arguments, and initViews reads it back. onFirstShow requests the
 * current page, and the presenter answers through onMagicListLoaded or onLoadFailed. The page
 * counter is shared state: pull-to-refresh resets it to 1 so the next result replaces the list,
 * while load-more calls onFirstShow again so the result is appended. Scroll-idle events are
 * reported to EventTracker2, with an extra event when the user reaches the end of a fully loaded
 * list.
 */
package com.dalritro.pipi.wallpaper.nature

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.MagicListView2
import unnamed.PopupManager
import unnamed.complie

class NatureMagicItemFragment : BaseFragment(), MagicListView2 {
    private var category: CategoryBean? = null
    private val presenter: HomePresenter = HomePresenter()
    /**
     * Holds the next page to request, starting at 1. It advances only after a non-empty page
     * arrives, and a value of 1 decides both whether data is replaced or appended and which
     * failure UI appears.
     */
    private var page: Int = 1
    private val adapter = MagicAdapter()
    private fun getRequestTag(): String {
        return complie("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    }
    /**
     * Stops the pull-to-refresh spinner. Any exception, such as requireView throwing once the view
     * is gone, is swallowed so a late presenter callback cannot crash.
     */
    private fun finishRefresh3() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).finishRefresh()
        } catch (e: Exception) {
        }
    }

    companion object {
        private val CATEGORY_FRAGMENT_ARG_KEY = complie("TlNEVFBZSko=")

        /**
         * Stores the category as a Serializable argument so it survives fragment recreation; a
         * null bean is accepted.
         */
        fun newInstance(bean: CategoryBean?) =
            NatureMagicItemFragment().apply {
                val args = Bundle()
                args.putSerializable(complie("TlNEVFBZSko="), bean)
                arguments = args
            }
    }

    override fun initViews() {
        arguments?.let {
            // Reads back the argument that newInstance wrote.
            category = it.getSerializable(CATEGORY_FRAGMENT_ARG_KEY) as CategoryBean?
        }
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), getRequestTag())
        // Load-more starts when two items remain before the end of the list, so the next page is
        // requested before the user reaches the bottom.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun onFirstShow() {
        // Falls back to an empty code string when the category or its code is null.
        presenter.requestMagicList(page, category?.code?.let { it } ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_nature_magic_item_layout
    }

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun onMagicListLoaded(list: ArrayList<MagicBean>) {
        finishRefresh3()
        // Example: after a refresh, page is 1, so setList replaces everything. Once page 1 returns
        // items, page becomes 2 and later results are appended.
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }
        // An empty page marks the list as ended, which stops load-more and leaves page unchanged.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++

            adapter.loadMoreModule.loadMoreComplete()
        }
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE

    }

    override fun onLoadFailed(code: Int) {
        finishRefresh3()
        // A first-page failure shows the no-network overlay over the grid. A later failure only
        // resets the load-more state, so load-more can trigger again.
        if (page == 1) {
            view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE

        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        PopupManager.bindRecyclerView(requireView().findViewById(R.id.recyclerViewMagic))
        requireView().findViewById<RecyclerView>(R.id.recyclerViewMagic).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    EventTracker2.trackEvent(
                        complie("WlNcXUdXSFZH"),
                        EventTracker2.buildTrackParams(
                            complie("yJGx1o2OCR0F"),
                            complie("y7631Ieg37qM0KKl"),
                            null,
                            complie("y4mh1L2e")
                        )
                    )
                    requireView()
                        .findViewById<RecyclerView>(R.id.recyclerViewMagic).let { recyclerView ->

                            if (recyclerView == null)
                                return
                            // The cast holds because setupViews installs a GridLayoutManager.
                            val linearLayoutManager = recyclerView.layoutManager as GridLayoutManager
                            val lastCompletelyVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                            val itemCount = linearLayoutManager.itemCount
                            // Example: with 20 items, the end event fires only when item 19 is
                            // fully visible and the status is End, meaning an earlier request
                            // returned an empty page.
                            if (lastCompletelyVisibleItem == itemCount - 1) {
                                if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                    EventTracker2.trackEvent(
                                        complie("WlNcXUdXSFZH"),
                                        EventTracker2.buildTrackParams(
                                            complie("yJGx1o2OCR0F"),
                                            complie("y7631Ieg37qM0KKl"),
                                            complie("y4mh1L2e3buF0424"),
                                            complie("xbWa1L2e0JST07i8")
                                        )
                                    )
                                }
                            }
                        }
                }
            }
        })
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            // Tapping the overlay retries with the current page. The overlay is hidden again only
            // in onMagicListLoaded, after a successful load.
            onFirstShow()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshMagic).setOnRefreshListener {
            // Resetting page before the request makes onMagicListLoaded replace the list rather
            // than append to it.
            page = 1
            onFirstShow()
        }
    }

    override fun loadData() {
        super.loadData()
        adapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(requireContext(), MagicPreviewActicity::class.java)
            // Takes the tapped item from the adapter's data by position and passes it to the
            // preview activity as an intent extra.
            var data = adapter.data.get(position)
            var urlBean = data as MagicBean
            intent.putExtra(complie("QFNXWFR0XVJb"), urlBean)
            startActivity(intent)
        }
        // Load-more goes through onFirstShow, which requests whatever page currently holds.
        adapter.loadMoreModule
            .setOnLoadMoreListener {
                // 请求加载更多数据
                onFirstShow()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
