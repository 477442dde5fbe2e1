package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list_for_4k.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.ThemeView2
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

/**
 * 类说明：4K壁纸页面
 */
class WallPaperList44KActivity : BaseActivity(), ThemeView2 {

    private val defaultSource: String
        get() = StringDecoder.decode("")
    private val emptyText: String
        get() = StringDecoder.decode("")
    var source: String = ""

    lateinit var presenter: HomePresenter
    var firstLoad = true
    lateinit var adapter: WallPaperListAdapter
    var wallPaperList: ArrayList<WallPaperBean> = ArrayList()
    var page = 1
    var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list_for_4k
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun initWidgets() {
        super.initWidgets()
        EventTracker2.trackEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        source = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        adapter = WallPaperListAdapter(this, wallPaperList, false)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(this, defaultSource)
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter(this)
        presenter.setThemeView(this)
        EventBus.getDefault().register(this)
    }

    override fun initTitle() {
        super.initTitle()
        tvTitle.text = StringDecoder.decode("")
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))
        listWallPaperListAct.layoutManager = GridLayoutManager(this, 2)
        listWallPaperListAct.adapter = adapter
    }

    override fun initListeners() {
        super.initListeners()
        srlWallPaperList.setOnRefreshListener {
            page = 1
            initData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            EventTracker2.trackEvent(
                StringDecoder.decode(""), EventTracker2.buildTrackParams(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode("")
                )
            )
            val wallPaperList = adapter.data as ArrayList<WallPaperBean>
            DetailPresenter.DetailLauncher.openDetail(
                this, DetailArgs(wallPaperList, position),
                pageTag = PageTag.UNKNOWN
            )
            WallPaperModuleHelper.reportWallpaperAction(4, wallPaperList[position].id)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }

        listWallPaperListAct.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode(""), EventTracker2.buildTrackParams(
                            StringDecoder.decode(""), StringDecoder.decode(""),
                            action = StringDecoder.decode("")
                        )
                    )
                    val layoutManager =
                        listWallPaperListAct.layoutManager as GridLayoutManager
                    val lastVisibleItem =
                        layoutManager.findLastCompletelyVisibleItemPosition()

                    // 滑到底部且没有更多数据时上报事件
                    if (lastVisibleItem == layoutManager.itemCount - 1 && adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                        EventTracker2.trackEvent(
                            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                                StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""), StringDecoder.decode("")
                            )
                        )
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        if (page == 1 && firstLoad) {
            AppManager.showProgress(activity = this)
            firstLoad = false
        }
        presenter.loadThemeWallPapers(page, pageSize, 0)
    }

    private fun hideRefresh() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (ignore: Exception) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        for (wallPaper in adapter.data as ArrayList<WallPaperBean>) {
            if (wallPaper.id == event.id) {
                if (event.isCollect) {
                    wallPaper.collectNum = wallPaper.collectNum + 1
                    wallPaper.collectStatus = true
                } else if (event.isLike) {
                    wallPaper.likeNum = wallPaper.likeNum + 1
                    wallPaper.likeStatus = true
                } else if (event.isCancelCollect) {
                    wallPaper.collectNum = wallPaper.collectNum - 1
                    wallPaper.collectStatus = false
                } else if (event.isCancelLike) {
                    wallPaper.likeNum = wallPaper.likeNum - 1
                    wallPaper.likeStatus = false
                }
                Tag.logMessage(StringDecoder.decode("") + wallPaper)
                break
            }
        }
    }

    override fun onListLoaded(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            AppManager.hideProgress(this)
            hideRefresh()
            adapter.setNewInstance(list)
            if (list.size == 0) {
                //如果请求回来的数据为空，那么显示一个空的布局
                val emptyForWallpaperView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyForWallpaperView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = emptyText
                adapter.setEmptyView(emptyForWallpaperView)
            }
        } else {
            adapter.addData(list)
        }
        if (list.size >= pageSize && source != StringDecoder.decode("")) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadError(code: Int) {
        AppManager.hideProgress(this)
        try {
            hideRefresh()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (ignore: Exception) {
        }
        if (page == 1) {
            //如果第一页请求失败，那么显示一个空的布局
            val emptyForWallpaperView = LayoutInflater.from(this)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyForWallpaperView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                .text = emptyText
            adapter.setEmptyView(emptyForWallpaperView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
