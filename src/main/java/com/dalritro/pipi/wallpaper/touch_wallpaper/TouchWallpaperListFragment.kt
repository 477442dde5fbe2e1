package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.StringDecoder

/**
 * The touch-wallpaper list as a page of the interactive tab: the same list TouchWallpaperListAct
 * shows, two columns, pull to refresh and load more.
 */
class TouchWallpaperListFragment : BaseFragment() {
    private var page = 1
    private val presenter = HomePresenter()
    private val adapter = TouchWallpaperListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_touch_wallpaper_list

    override fun setupViews() {
        (findCachedView(R.id.rcvList) as RecyclerView).run {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@TouchWallpaperListFragment.adapter
        }
    }

    override fun setupListeners() {
        (findCachedView(R.id.refreshView) as SmartRefreshLayout).setOnRefreshListener {
            page = 1
            postData()
        }
        findCachedView(R.id.clNoNetRoot)?.setOnClickListener { postData() }
        adapter.setOnItemClickListener { _, _, position ->
            TouchWallpaperDetailAct.launch(requireActivity(), adapter.data[position], pageTag = PageTag.TOUCH_WALLPAPER_LIST)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { postData() }
    }

    override fun postData() {
        presenter.loadWallPaperItems(page, 20, StringDecoder.decode("Gw=="), StringDecoder.decode("f3dzfnp7fX1x"), {
            onLoadFailed()
        }, {
            onListLoaded(ArrayList(it.filterIsInstance<TouchWallpaperBean>()))
        })
    }

    private fun onListLoaded(list: ArrayList<TouchWallpaperBean>) {
        (findCachedView(R.id.refreshView) as SmartRefreshLayout?)?.finishRefresh()
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        findCachedView(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    private fun onLoadFailed() {
        (findCachedView(R.id.refreshView) as SmartRefreshLayout?)?.finishRefresh()
        if (page == 1) findCachedView(R.id.clNoNetRoot)?.visibility = View.VISIBLE
        else adapter.loadMoreModule.loadMoreFail()
    }
}
