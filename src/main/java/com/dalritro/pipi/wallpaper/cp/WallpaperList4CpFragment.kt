package com.dalritro.pipi.wallpaper.cp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailArgs
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallPaperItemView
import unnamed.WallPaperStatusEvent

class WallpaperList4CpFragment : BaseFragment(), WallPaperItemView {


    var rootHeight = 0
    var scrollTotal = 0
    var category: CategoryBean? = null

    var loadedCount = 0
    var mode = 0
    var itemCount = 0
    var reloadFlag = 0
    var scrollY = 0
    private var dataList = arrayListOf<WallPaperBean>()
    var page = 1
    var pageSize = 26

    /**
     * 是否为默认展示模式
     */
    private val isDefaultShowMode: Boolean
        get() = category?.defaultShow == true && mode == 0

    //设置分类并返回自身，便于链式调用
    fun withCategory(categoryBean: CategoryBean?): WallpaperList4CpFragment {
        category = categoryBean
        return this
    }


    //从第一页重新加载数据
    private fun reloadFirstPage() {
        page = 1
        requestPage()
    }

    //请求当前页数据
    private fun requestPage() {
        category?.let { cat ->
            presenter.loadWallPaperItemsPaged(
                cat.id,
                page,
                pageSize,
                mode,
                category?.name
            )
        }
    }

    override fun onDataLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            hideRefresh()
            reloadFlag = 0
            loadedCount = 0
            itemCount = 0
            //首页重置数量
            wallPaperAdapter.setNewData(prepareItems(list))
            if (list.isEmpty()) {
                try {
                    val emptyView = LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                        StringDecoder.decode("")
                    wallPaperAdapter.setEmptyView(emptyView)
                } catch (ignored: Exception) {
                }
            }
        } else {
            wallPaperAdapter.addData(prepareItems(list))
        }
        if (list.size >= pageSize) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    //隐藏刷新组件
    private fun hideRefresh() {
        try {
            requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh()
        } catch (ignored: Exception) {
        }
    }

    override fun onLoadError(code: Int) {
        try {
            hideRefresh()
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
        } catch (ignored: Exception) {
        }
    }


    private fun prepareItems(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val data = arrayListOf<WallPaperBean>()
        list.forEach {
            if (isDefaultShowMode && itemCount == 0) {
                it.type = 7
            }
            data.add(it)
            itemCount++
            loadedCount++
        }
        return data
    }


    override fun initViews() {
        wallPaperAdapter = WallPaperListAdapter(
            requireActivity(),
            dataList,
            false,
            0
        )
        wallPaperAdapter.loadMoreModule.preLoadNumber = pageSize
        if (isDefaultShowMode) {
            wallPaperAdapter.bind(this)
        }
        presenter = HomePresenter()
        presenter.setWallPaperItemView(this)
        // The base's initViews runs initView, which puts the adapter on the list: it comes after the adapter is made.
        super.initViews()
        view?.findViewById<ConstraintLayout>(R.id.rootView)?.post {
            rootHeight = view?.findViewById<ConstraintLayout>(R.id.rootView)?.height ?: 0
        }
    }

    override fun initView() {
        super.initView()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab)
            .setRefreshHeader(ClassicsHeader(context))
        val manager = GridLayoutManager(context, 2)
        if (isDefaultShowMode) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.listHomeTab).adapter = wallPaperAdapter
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener {
            reloadFirstPage()
        }
        requireView().findViewById<RecyclerView>(R.id.listHomeTab)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollY += dy
                    scrollTotal += dy
                    if (scrollY > rootHeight * 2) {
                        view?.findViewById<ImageView>(R.id.imgHomeListTop)?.apply {
                            visibility = View.VISIBLE
                        }
                    } else {
                        view?.findViewById<ImageView>(R.id.imgHomeListTop)?.apply {
                            visibility = View.GONE
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == 0) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                actionType = StringDecoder.decode("")
                            )
                        )
                        val listView = view?.findViewById<RecyclerView>(R.id.listHomeTab) ?: return
                        val manager = listView.layoutManager as GridLayoutManager
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1 &&
                            wallPaperAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End
                        ) {
                            Tag.logMessage(StringDecoder.decode(""))
                            EventTracker2.trackEvent(
                                StringDecoder.decode(""),
                                EventTracker2.buildTrackParams(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                            )
                        }
                    }
                }
            })
        requireView().findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            scrollY = 0
            requireView().findViewById<RecyclerView>(R.id.listHomeTab).scrollToPosition(0)
            view?.findViewById<ImageView>(R.id.imgHomeListTop)?.apply {
                visibility = View.GONE
            }
        }
    }

    override fun loadData() {
        super.loadData()
        wallPaperAdapter.setOnItemClickListener { adapter, view, position -> openDetail(adapter, view, position) }
        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            requestPage()
        }
    }

    private fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!DebouncingUtils.isValid(view, 1000)) {
            return
        }
        val data = adapter.data as ArrayList<WallPaperBean>
        when (data[position].type) {
            0, 1, 2, 7 -> {
                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker2.buildTrackParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                )
                val list = asPreviewList(data, position)
                DetailPresenter.startDetail(
                    requireContext(),
                    list,
                    pageTag = PageTag.UNKNOWN,
                    categoryBean = category
                )
                WallPaperModuleHelper.reportWallpaperEvent(4, data[position].id)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        (wallPaperAdapter.data as ArrayList<WallPaperBean>).forEach {
            if (it.id == event.targetId) {
                if (event.isCollect) {
                    it.collectNum++
                    it.collectStatus = true
                } else if (event.isLike) {
                    it.likeNum++
                    it.likeStatus = true
                } else if (event.isCancelCollect) {
                    it.collectNum--
                    it.collectStatus = false
                } else if (event.isCancelLike) {
                    it.likeNum--
                    it.likeStatus = false
                }
                Tag.logMessage(StringDecoder.decode("") + it)
                return
            }
        }
    }

    private fun asPreviewList(data: ArrayList<WallPaperBean>, index: Int): DetailArgs {
        val current = data[index]
        val list = arrayListOf<WallPaperBean>()
        data.forEach {
            if (it.type == 0 || it.type == 1 || it.type == 2 || it.type == 7) {
                list.add(it)
            }
        }
        var currentIndex = 0
        list.forEachIndexed { i, item ->
            if (item.id == current.id) {
                currentIndex = i
            }
        }
        return DetailArgs(
            list,
            currentIndex
        )
    }

    override fun onFirstShow() {
        super.onFirstShow()
        requestPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    lateinit var wallPaperAdapter: WallPaperListAdapter


    lateinit var presenter: HomePresenter


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_tab
    }



}
