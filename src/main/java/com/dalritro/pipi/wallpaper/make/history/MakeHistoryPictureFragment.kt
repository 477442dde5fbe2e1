/*
 * Shows the user's made wallpapers as a two-column grid with pull-to-refresh and load-more.
 * HomePresenter fetches one page at a time using the page counter, and onWallPapersLoaded either
 * replaces or appends the results. The counter advances only after a non-empty page, and
 * onLoadFailed leaves it unchanged, so the next request always asks for the page still needed.
 * initViews registers this fragment as the presenter's callback, and loadData wires the refresh,
 * load-more and item-click listeners.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.WallPaperListCallback2

open class MakeHistoryPictureFragment : BaseFragment(), WallPaperListCallback2 {

    val presenter: HomePresenter by lazy {
        HomePresenter(this)
    }

    //当前页
    var page = 1
    private val adapter: MakeHistoryAdapter = MakeHistoryAdapter()

    override fun initViews() {
        presenter.setWallPaperView(this)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), getTagName())
        // With preLoadNumber 2, the next page is requested when the list scrolls to within two
        // items of its end, before the footer is reached.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun loadData() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more reuses onFirstShow because the counter already points at the next page
            // after the last success.
            onFirstShow()
        }
        // The click handler passes the adapter's whole backing list and the tapped index, so the
        // detail screen can move between items. The lambda's adapter parameter shadows the field.
        adapter.setOnItemClickListener { adapter, view, position ->
            openDetail(adapter.data as ArrayList<WallPaperBean>, position)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList)
            .setOnRefreshListener {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page = 1
                onFirstShow()
            }
    }

    override fun onFirstShow() {
        presenter.requestWallPaperList(page)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_mine
    }

    override fun onWallPapersLoaded(dataList: ArrayList<WallPaperBean>) {
        finishRefreshing()
        // Example: page 1 returns 10 items, so setList runs and page becomes 2; page 2 then
        // returns 0 items, so nothing is added, loadMoreEnd is called, and page stays 2.
        if (page == 1) {
            if (dataList.size == 0) {
                showEmptyView()
            }
            // An empty first page still goes through setList, which clears stale items so the
            // empty view is visible.
            adapter.setList(dataList)
        } else {
            adapter.addData(dataList)
        }
        if (dataList.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun getTagName(): String {
        return unnamed.StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    }

    /**
     * A failure stops the refresh spinner and marks load-more failed, leaving the page counter
     * unchanged, so tapping the footer requests the same page again.
     */
    override fun onLoadFailed(code: Int) {
        finishRefreshing()
        adapter.loadMoreModule.loadMoreFail()
    }

    /**
     * This is open so subclasses can launch the detail screen differently from the same click
     * handler.
     */
    open fun openDetail(dataList: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.DetailLauncher.startDetail(requireContext(),
            DetailArgs(dataList,position),
            tag = PageTag.MAKE_FOR_MINE,
            type = 1)
    }

    private fun finishRefreshing() {
        // requireView throws IllegalStateException if a response arrives after the view is
        // destroyed; it is swallowed so that late callbacks do nothing.
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (ex: Exception) {
        }
    }

    private fun showEmptyView() {
        adapter.setEmptyView(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.layout_empty_for_wallpaper_list, null
            ).apply {
                findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    unnamed.StringDecoder.decode("y6iy16CW3IiO0oq42p6B0out")
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
