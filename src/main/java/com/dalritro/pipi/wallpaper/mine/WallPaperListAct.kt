package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.layout_act_wall_paper_list.*
import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.MinePresenter
import unnamed.StringDecoder
import unnamed.WallPaperListView
import unnamed.WallPaperStatusEvent

class WallPaperListAct : BaseActivity(), WallPaperListView {

    //type:不同类型的列表
    var type = ""
    var listTitle = ""
    var wallPaperList = arrayListOf<WallPaperBean>()
    lateinit var adapter : WallPaperListAdapter
    lateinit var presenter : MinePresenter
    var page = 1
    var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.layout_act_wall_paper_list
    }

    override fun initWidgets() {
        super.initWidgets()
        type = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        pageSize = if (type == StringDecoder.decode("")) {
            50
        } else {
            10
        }
        listTitle = getTitleByType(type)
        adapter = WallPaperListAdapter(this, wallPaperList, false)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(this, getTypeLabel(type))
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = MinePresenter(this)
        EventBus.getDefault().register(this)
    }

    private fun getTypeLabel(type: String): String? {
        return if (type == StringDecoder.decode("")) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
    }

    override fun initTitle() {
        super.initTitle()
        tvTitle.text = listTitle
        srlWallPaperList.setRefreshHeader(ClassicsHeader(this))

        listWallPaperListAct.layoutManager = GridLayoutManager(this, 2)
        listWallPaperListAct.adapter = adapter
    }

    private fun getTitleByType(type: String) = when (type) {
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        StringDecoder.decode("") -> StringDecoder.decode("")
        else -> StringDecoder.decode("")
    }

    private fun getEmptyTip(type: String) = when(type) {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("") -> StringDecoder.decode("")
        else -> " "
    }

    override fun initListeners() {
        super.initListeners()
        srlWallPaperList.setOnRefreshListener {
            resetAndLoad()
        }
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val list = quickAdapter.data as ArrayList<WallPaperBean>
            val args = DetailArgs(list, position)
            DetailPresenter.DetailLauncher.launch(this, args, pageTag = PageTag.MINE)

            WallPaperModuleHelper.postPointCommon(4, list[position].id)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
    }

    private fun resetAndLoad() {
        page = 1
        initData()
    }

    override fun initData() {
        super.initData()
        presenter.getWallPaperList(page, type, pageSize)
    }

    override fun showWallPaperList(list: ArrayList<WallPaperBean>) {
        if (page == 1) {
            finishRefreshing()
            adapter.setList(list)
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.tvEmptyForWallpaperList.text = getEmptyTip(type)
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }

        if (list.size < pageSize || type == StringDecoder.decode("")) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
    }

    fun finishRefreshing() {
        try {
            srlWallPaperList.finishRefresh()
        } catch (e: Exception) {
        }
    }

    override fun onLoadFailed(code: Int) {
        try {
            finishRefreshing()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (e: Exception) {
        }

        if (page == 1) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.tvEmptyForWallpaperList.text = getEmptyTip(type)
            adapter.setEmptyView(emptyView)
        }
    }

    //点赞/收藏状态变化，本地列表状态更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {
        (adapter.data as ArrayList<WallPaperBean>).forEach {
            if (it.id == event.wallPaperId()) {
                if (event.collected()) {
                    //收藏
                    it.collectNum++
                    it.collectStatus = true
                } else if (event.liked()) {
                    //点赞
                    it.likeNum++
                    it.likeStatus = true
                } else if (event.collectCanceled()) {
                    //取消收藏
                    it.collectNum--
                    it.collectStatus = false
                } else if (event.likeCanceled()) {
                    //取消点赞
                    it.likeNum--
                    it.likeStatus = false
                }
                Tag.log(StringDecoder.decode("") + it)
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
