package com.dalritro.pipi.wallpaper.home.act

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringDecoder
import unnamed.WallPaperListCallback2
import unnamed.WallPaperStatusEvent

class Wallpaper4ChargeActivity : BaseActivity(), WallPaperListCallback2 {

    var itemCounter = 0
    var positionCounter = 0
    lateinit var wallPaperAdapter: WallPaperListAdapter

    lateinit var presenter: HomePresenter
    var sourceName: String = ""

    var showEntryAd = true
    var wallPapers = arrayListOf<WallPaperBean>()
    var pageIndex = 1
    var pageSize = 10

    private val emptyTip: String
        get() = StringDecoder.decode("")
    private val emptyMessage: String
        get() = StringDecoder.decode("")

    private fun insertAdSlots(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val adConfi = AdManager.adConfig
        val interval = adConfi?.slideInterval ?: 7
        val interval2 = adConfi?.showInterval ?: 3
        val result = ArrayList<WallPaperBean>()
        for (item in list) {
            // every interval-th position after the first ad slot becomes an ad item
            if (interval2 != positionCounter && positionCounter - interval2 > 0 && (positionCounter - interval2) % interval == 0) {
                item.type = 2
            }
            result.add(item)
            positionCounter++
            itemCounter++
        }
        return result
    }

    private fun onRefreshTriggered(activity: Wallpaper4ChargeActivity, refreshLayout: RefreshLayout) {
        activity.resetAndLoad()
    }

    private fun finishRefreshLayout() {
        try {
            findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        } catch (ex: Exception) {
            
        }
    }

    private fun onItemClicked(activity: Wallpaper4ChargeActivity, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val list = adapter.data as ArrayList<WallPaperBean>
        DetailPresenter.open(activity, DetailArgs(list, i), pageTag = PageTag.CHARGE_ANIM)
        WallPaperModuleHelper.reportWallpaperAction(4, list[i].id)
    }

    private fun loadMoreFromAdapter(activity: Wallpaper4ChargeActivity) {
        activity.initData()
    }

    private fun resetAndLoad() {
        pageIndex = 1
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        val currentData = wallPaperAdapter.data as ArrayList<WallPaperBean>
        val iterator = currentData.iterator()

        while (iterator.hasNext()) {
            val bean = iterator.next()
            if (bean.id != event.id) {
                continue
            }

            if (event.isCollect) {
                val wallPaperBean = bean
                wallPaperBean.collectNum += 1
                bean.collectStatus = true
            } else if (event.isLike) {
                val wallPaperBean2 = bean
                wallPaperBean2.likeNum += 1
                bean.likeStatus = true
            } else if (event.isCancelCollect) {
                val wallPaperBean3 = bean
                wallPaperBean3.collectNum -= 1
                bean.collectStatus = false
            } else if (event.isCancelLike) {
                val wallPaperBean4 = bean
                wallPaperBean4.likeNum -= 1
                bean.likeStatus = false
            }

            Tag.logMessage(StringDecoder.decode("") + bean)
            break
        }

    }


    override fun initListener() {
        super.initListener()
        val activity = this
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener { refreshLayout ->
            onRefreshTriggered(activity, refreshLayout)
        }

        wallPaperAdapter.setOnItemClickListener { adapter, view, i ->
            onItemClicked(activity, adapter, view, i)
        }

        wallPaperAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreFromAdapter(activity)
        }

        findViewById<RecyclerView>(R.id.listWallPaperListAct).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0) {
                    val layoutManager = this@Wallpaper4ChargeActivity.findViewById<RecyclerView>(R.id.listWallPaperListAct)
                        .layoutManager
                        ?: throw NullPointerException(StringDecoder.decode(""))
                    val gridLayoutManager = layoutManager as GridLayoutManager
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() == gridLayoutManager.itemCount - 1 &&
                        this@Wallpaper4ChargeActivity.wallPaperAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
                        this@Wallpaper4ChargeActivity.wallPaperAdapter.loadMoreModule.loadMoreToLoading()
                        val status = LoadMoreStatus.End
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        if (pageIndex == 1 && showEntryAd) {
            AppManager.showVipAgreement(activity = this)
            showEntryAd = false
        }
        presenter.loadWallPaperPage(pageIndex, pageSize, 0)
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
        findViewById<RecyclerView>(R.id.listWallPaperListAct).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.listWallPaperListAct).adapter = wallPaperAdapter
    }

    override fun onWallPapersLoaded(list: ArrayList<WallPaperBean>) {
        if (pageIndex == 1) {
            itemCounter = 0
            positionCounter = 0
            AppManager.hideProgress(this)
            finishRefreshLayout()
            wallPaperAdapter.setNewData(insertAdSlots(list))
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                (emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)).text = emptyMessage
                wallPaperAdapter.setEmptyView(emptyView)
            }
        } else {
            wallPaperAdapter.addData(insertAdSlots(list))
        }

        if (list.size >= pageSize) {
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
            pageIndex++
        } else {
            wallPaperAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadFailed(i: Int) {
        val activity = this
        AppManager.hideProgress(activity)
        try {
            finishRefreshLayout()
            wallPaperAdapter.loadMoreModule.loadMoreComplete()
        } catch (ex: Exception) {
            
        }
        if (pageIndex == 1) {
            val emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            (emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)).text = emptyMessage
            wallPaperAdapter.setEmptyView(emptyView)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallpaper4_charge
    }

    override fun isLightStatusBar() = false
    override fun initWidgets() {
        super.initWidgets()
        sourceName = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        wallPaperAdapter = WallPaperListAdapter(this, wallPapers, true, 2)
        wallPaperAdapter.loadMoreModule.loadMoreView = EmptyFooterView(this, emptyTip)
        wallPaperAdapter.loadMoreModule.pageSize = pageSize
        presenter = HomePresenter(this)
        presenter.setWallPaperView(this)
        EventBus.getDefault().register(this)
    }
}
