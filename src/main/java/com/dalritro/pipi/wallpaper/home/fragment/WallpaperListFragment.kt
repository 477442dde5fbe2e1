package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeFeatureBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch
import unnamed.DetailArgs
import unnamed.HomeListView2
import unnamed.StringDecoder
import unnamed.TargetIntentBuilder

/**
 * One category page of the home tab: the category's wallpapers page by page, with banners placed
 * by ListDataHelper and the feature entries above the list.
 */
class WallpaperListFragment : BaseFragment(), HomeListView2 {

    var category: CategoryBean? = null
    var sortType = 0
    var pageNumber = 1
    private val pageSize = 20
    private var scrollOffset = 0

    lateinit var presenter: HomePresenter
    lateinit var adapter: WallPaperListAdapter
    private val wallPaperList = arrayListOf<WallPaperBean>()
    private val listDataHelper = ListDataHelper()

    fun withCategory(category: CategoryBean?): WallpaperListFragment {
        this.category = category
        return this
    }

    fun withSortType(sortType: Int): WallpaperListFragment {
        this.sortType = sortType
        return this
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_tab

    override fun initViews() {
        super.initViews()
        presenter = HomePresenter(this)
        adapter = WallPaperListAdapter(requireActivity(), wallPaperList, true).apply {
            adTagTop = AdTag.AD_33017
            adTagBottom = AdTag.AD_33019
        }
    }

    override fun setupViews() {
        super.setupViews()
        val list = requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener { resetAndLoad() }
        adapter.setOnItemClickListener { _, view, position -> openDetail(view, position) }
        adapter.loadMoreModule.setOnLoadMoreListener { loadHomeList() }
        val list = requireView().findViewById<RecyclerView>(R.id.listHomeTab)
        val top = requireView().findViewById<ImageView>(R.id.imgHomeListTop)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollOffset += dy
                // The search guide distance doubles as the point the back-to-top button shows.
                top.visibility = if (scrollOffset > WallpaperListFragmentPopSearchDialogDis2()) View.VISIBLE else View.GONE
            }
        })
        top.setOnClickListener {
            scrollOffset = 0
            list.scrollToPosition(0)
            top.visibility = View.GONE
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        loadHomeList()
        val context = requireContext()
        lifecycleScope.launch {
            runCatching { loadAdapterHeader(context) }
                .onFailure { Tag.log(StringDecoder.decode("") + it.message) }
        }
    }

    /** A tapped wallpaper opens its detail page over the list's wallpapers; a tapped ad opens nothing. */
    private fun openDetail(view: View, position: Int) {
        val item = adapter.data[position]
        if (!DebouncingUtils.isValid(view, 1000) || item.type !in 0..2) return
        val wallpapers = ArrayList(adapter.data.filter { it.type in 0..2 })
        DetailPresenter.startDetail(requireContext(), DetailArgs(wallpapers, wallpapers.indexOf(item)), pageTag = PageTag.MAIN, category = category)
        WallPaperModuleHelper.reportWallpaperAction(4, item.id)
    }

    private fun loadHomeList() {
        presenter.loadHomeItems(category?.id ?: 0, pageNumber, pageSize, sortType, category?.name)
    }

    private fun resetAndLoad() {
        pageNumber = 1
        loadHomeList()
    }

    /** Called on the request's thread; the list is changed on the main thread. */
    override fun onHomeItemsLoaded(list: ArrayList<WallPaperBean>) {
        view?.post { showPage(list) }
    }

    private fun showPage(list: ArrayList<WallPaperBean>) {
        if (view == null) return
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh()
        if (pageNumber == 1) {
            listDataHelper.reset()
            adapter.setList(listDataHelper.withAds(list, WallpaperListFragmentPerformHomeTabListData2))
        } else {
            adapter.addData(listDataHelper.withAds(list, WallpaperListFragmentChangeData2AdList2))
        }
        if (list.size >= pageSize) {
            pageNumber++
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /** Shows the feature entries in a row above the list. */
    fun setHeadFeatures(context: Context, features: List<HomeFeatureBean>) {
        val head = RecyclerView(context)
        head.linear(RecyclerView.HORIZONTAL).divider(headListDecoration(context)).setup {
            addType<HomeFeatureBean>(R.layout.layout_item_home_feature)
            onBind(headItemBinder(this@WallpaperListFragment))
            onClick(R.id.root, block = headItemClick(this@WallpaperListFragment))
        }.models = features
        adapter.removeAllHeaderView()
        adapter.addHeaderView(head)
    }

    fun onFeatureClick(bean: HomeFeatureBean) {
        startActivity(TargetIntentBuilder.build(requireActivity(), bean.featureType))
    }
}
