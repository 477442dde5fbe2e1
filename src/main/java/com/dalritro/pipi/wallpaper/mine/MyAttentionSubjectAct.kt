package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AttentionSubjectView
import unnamed.EmptyFooterView
import unnamed.MinePresenter
import unnamed.StringDecoder

class MyAttentionSubjectAct : BaseActivity(), AttentionSubjectView {

    /**分页数*/
    var pageSize = 4
    /**页码*/
    var page = 1
    private val minePresenter: MinePresenter by lazy {
        MinePresenter(this)
    }
    private val hotSubjectAdapter: HotSubjectAdapter by lazy {
        HotSubjectAdapter(this)
    }

    override fun initEvent() {
        super.initEvent()

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }    //返回
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener { resetPage() }
        //加载更多
        hotSubjectAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
    }

    override fun initData() {
        super.initData()
        minePresenter.getAttentionList(page, pageSize)
    }

    override fun initTitle() {
        super.initTitle()

        findViewById<SmartRefreshLayout>(R.id.srl)
            .setRefreshHeader(ClassicsHeader(this))
        //recyclerview初始化
        findViewById<RecyclerView>(R.id.rcvList).apply {
            layoutManager = LinearLayoutManager(this@MyAttentionSubjectAct, RecyclerView.VERTICAL, false)
            adapter = hotSubjectAdapter
        }

        hotSubjectAdapter.loadMoreModule.loadMoreView = EmptyFooterView(this, StringDecoder.decode(""))
    }

    override fun initWidgets() {
        super.initWidgets()
    }

    override fun onDataLoaded(list: ArrayList<TagGroupBean>?) {
        //每个专题的列表末尾追加一个类型为4的条目
        list?.forEach {
            it.list?.add(WallPaperBean(4))
        }

        if (page == 1) {
            stopRefresh()
            hotSubjectAdapter.setNewData(list)
            if (list?.size == 0) {
                //展示空布局
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    StringDecoder.decode("")

                hotSubjectAdapter.setEmptyView(view)
            }
        } else {
            list?.let { hotSubjectAdapter.addData(it) }
        }

        if ((list?.size ?: 0) >= pageSize) {
            hotSubjectAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            hotSubjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadError(errorCode: Int) {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
        if (page == 1) hotSubjectAdapter.setNewData(null) else hotSubjectAdapter.loadMoreModule.loadMoreFail()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_attention_subject
    }

    private fun stopRefresh() {
        findViewById<SmartRefreshLayout>(R.id.srl)?.finishRefresh()
    }

    private fun resetPage() {
        page = 1
        initData()
    }
}
