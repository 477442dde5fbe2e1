package com.dalritro.pipi.wallpaper.author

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
import unnamed.StringDecoder
import unnamed.WallPaperListCallback2

open class AuthorPictureFragment() : BaseFragment(), WallPaperListCallback2 {
    private val adapter = AuthorAdapter()
    var page = 1
    var authorName: String = ""

    private val requestTag: String
        get() = StringDecoder.decode("")
    constructor(name: String):this(){
        authorName = name
    }
    override fun initViews() {
        homePresenter.setWallPaperView(this)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), requestTag)
        adapter.loadMoreModule.preLoadNumber = 2
    }

    open fun openDetail(dataList: ArrayList<WallPaperBean>, position: Int) {
        DetailPresenter.launch(
            requireContext(),
            DetailArgs(dataList, position),
            pageTag = PageTag.AUTHOR_VIEW,
            type = 1
        )
    }

    override fun onFirstShow() {
        homePresenter.loadWallPapersByFilter(page, authorName, 1)
    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        finishRefreshing()
        if (page == 1) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            .layoutManager = GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(requireContext()))

    }

    val homePresenter: HomePresenter by lazy { HomePresenter(this) }
    override fun onLoadError(code: Int) {
        finishRefreshing()
        adapter.loadMoreModule.loadMoreFail()
    }

    private fun finishRefreshing() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (ignore: Exception){

        }
    }

    override fun loadData() {
        adapter.loadMoreModule.setOnLoadMoreListener {
            onFirstShow()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            openDetail(adapter.data as ArrayList<WallPaperBean>, position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wall_paper_list_mine
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
