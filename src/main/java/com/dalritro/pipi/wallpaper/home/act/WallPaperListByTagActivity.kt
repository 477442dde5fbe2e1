package com.dalritro.pipi.wallpaper.home.act

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.DetailArgs
import unnamed.StringDecoder
import unnamed.TopicWallPaperCallback

/**
 * The wallpapers of one subject (tag), opened from the hot-subject list with the tag's id and name;
 * pull to refresh, load more page by page, a tap opens the detail.
 */
class WallPaperListByTagActivity : BaseActivity(), TopicWallPaperCallback {
    private val presenter = HomePresenter(this)
    private val wallPaperList = ArrayList<WallPaperBean>()
    private lateinit var adapter: WallPaperListAdapter
    private var tagId = 0
    private var page = 1

    override fun getLayoutId(): Int = R.layout.layout_act_wall_paper_list_for_4k

    override fun initWidgets() {
        tagId = intent.getIntExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaF9c"), 0)
        adapter = WallPaperListAdapter(this, wallPaperList, false)
        presenter.setTopicView(this)
    }

    override fun initTitle() {
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra(StringDecoder.decode("WVNCVlJCZ19cRUNyRlFWaFhZXlA=")) ?: ""
        findViewById<RecyclerView>(R.id.listWallPaperListAct).let {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = adapter
        }
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener {
            page = 1
            postData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            DetailPresenter.launchDetail(this, DetailArgs(ArrayList(adapter.data), position), pageTag)
        }
        adapter.loadMoreModule.setOnLoadMoreListener { postData() }
    }

    override fun postData() {
        presenter.loadTopicWallPaper(page, tagId)
    }

    override fun onTopicLoaded(topic: TopicWallPaperBean) {
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        val list = topic.wallpaperList ?: ArrayList()
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        if (list.isEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onLoadFailed(code: Int) {
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh()
        if (page > 1) adapter.loadMoreModule.loadMoreFail()
    }
}
