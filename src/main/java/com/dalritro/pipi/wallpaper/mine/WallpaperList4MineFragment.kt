package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.DetailArgs
import unnamed.MinePresenter
import unnamed.WallPaperListView

/**
 * One tab of WallPaperListActivity: the user's wallpapers of one list (collections, downloads, ...:
 * the category key) and one kind (list type 0 static, 1 dynamic, as BaseBean.wallpaperType).
 */
class WallpaperList4MineFragment : BaseFragment(), WallPaperListView {

    var category = ""
    var listType = 0
    var page = 1
    var pageSize = 10
    private val wallPaperList = arrayListOf<WallPaperBean>()
    lateinit var adapter: WallPaperListAdapter
    private val presenter by lazy { MinePresenter(this) }

    fun withCategory(key: String): WallpaperList4MineFragment {
        category = key
        return this
    }

    fun withListType(type: Int): WallpaperList4MineFragment {
        listType = type
        return this
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_list4_mine

    override fun initViews() {
        super.initViews()
        adapter = WallPaperListAdapter(requireActivity(), wallPaperList, false)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<RecyclerView>(R.id.listWallpaperList4Mine).apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@WallpaperList4MineFragment.adapter
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            @Suppress("UNCHECKED_CAST")
            val list = quickAdapter.data as ArrayList<WallPaperBean>
            DetailPresenter.DetailLauncher.launch(requireActivity(), DetailArgs(list, position), pageTag = PageTag.MINE)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    }

    override fun loadData() {
        super.loadData()
        presenter.getWallPaperList(page, category, pageSize)
    }

    override fun showWallPaperList(list: ArrayList<WallPaperBean>) {
        val items = ArrayList(list.filter { it.wallpaperType == listType })
        if (page == 1) {
            adapter.setList(items)
            if (items.isEmpty() && context != null) {
                val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = ""
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(items)
        }
        if (list.size < pageSize) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
    }

    override fun onLoadFailed(code: Int) {
        adapter.loadMoreModule.loadMoreComplete()
    }
}
