package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.EmptyFooterView
import unnamed.StringDecoder

/** The touch wallpapers tab of the interactive page: the list TouchWallpaperListAct shows, paged. */
class TouchWallpaperListFragment : BaseFragment() {
    private val presenter = HomePresenter()
    private val adapter = TouchWallpaperListAdapter()
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_touch_wallpaper_list

    override fun initViews() {
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext())
        adapter.loadMoreModule.preLoadNumber = 2
        adapter.loadMoreModule.setOnLoadMoreListener { onFirstShow() }
        adapter.setOnItemClickListener { _, _, position ->
            TouchWallpaperDetailAct.launch(requireContext(), adapter.data[position], pageTag = PageTag.TOUCH_WALLPAPER_LIST)
        }
        requireView().findViewById<RecyclerView>(R.id.rcvTouchList).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@TouchWallpaperListFragment.adapter
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshTouchList).apply {
            setRefreshHeader(ClassicsHeader(requireContext()))
            setOnRefreshListener {
                page = 1
                onFirstShow()
            }
        }
        requireView().findViewById<View>(R.id.tvTouchNoNet).setOnClickListener { onFirstShow() }
    }

    override fun onFirstShow() {
        presenter.loadWallPaperItems(page, 20, StringDecoder.decode("Gw=="), StringDecoder.decode("f3dzfnp7fX1x"), {
            showLoadError()
        }, { beans ->
            onListLoaded(ArrayList(beans.filterIsInstance<TouchWallpaperBean>()))
        })
    }

    private fun onListLoaded(list: ArrayList<TouchWallpaperBean>) {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshTouchList)?.finishRefresh()
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        view?.findViewById<View>(R.id.tvTouchNoNet)?.visibility = View.GONE
    }

    private fun showLoadError() {
        view?.findViewById<SmartRefreshLayout>(R.id.refreshTouchList)?.finishRefresh()
        if (page == 1) view?.findViewById<View>(R.id.tvTouchNoNet)?.visibility = View.VISIBLE
        else adapter.loadMoreModule.loadMoreFail()
    }
}
