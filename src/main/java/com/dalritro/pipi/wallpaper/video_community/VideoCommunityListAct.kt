/*
 * Shows community videos in a two-column grid loaded page by page, with pull-to-refresh, load-more
 * and tracking events. postData asks VideoCommunityPresenter.loadVideoList for the current page.
 * handleList then replaces the list on page 1 or appends to it, and it moves page forward only
 * after a full page arrives. A refresh goes through resetAndLoad, which clears the
 * ListDataEventHelper and starts again at page 1. The helper is bound to the adapter and sends
 * each bean it hands back to reportVideoClick. Tapping an item opens VideoCommunityDetailAct with
 * a copy of the loaded list and the tapped position.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataEventHelper

import kotlinx.android.synthetic.main.activity_video_community_list.*

import unnamed.EventTracker
import unnamed.StringDecoder

/**
 *    desc   : 视频社区列表页
 */
class VideoCommunityListAct : BaseActivity() {

    var adapter = VideoCommunityListAdapter()

    /**
     * Next page to request: it starts at 1, only handleList moves it forward after a full page,
     * and resetAndLoad sets it back to 1.
     */
    var page = 1
    /**
     * Sent as the page size, and also the threshold in handleList that decides whether more pages
     * may exist.
     */
    var  pageSize = 10

    var listDataHelper = ListDataEventHelper()

    override fun getLayoutId(): Int {
        return R.layout.activity_video_community_list
    }

    override fun initWidgets() {
        super.initWidgets()
    }

    override fun initTitle() {
        super.initTitle()
        srlVideoCommunity.setRefreshHeader(ClassicsHeader(this))
        rcvList.layoutManager = GridLayoutManager(this, 2)
        rcvList.adapter = adapter
        // Load-more reuses postData, so it fetches whatever page currently holds, which handleList
        // has already moved past the last full page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            postData()
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.track(
            StringDecoder.decode("WUBZUlxF"),
            EventTracker.buildParams(
                StringDecoder.decode("xYST1KaF372c0IS4"),
                StringDecoder.decode("xZW22JWn3bui3paF"),
                action = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode("WUBZUlxF"),
                EventTracker.buildParams(
                    StringDecoder.decode("xYST1KaF372c0IS4"),
                    StringDecoder.decode("xZW22JWn3bui3paF"),
                    StringDecoder.decode("xY2k1Kyo"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )
            finish()
        }
        srlVideoCommunity.setOnRefreshListener {
            resetAndLoad()
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    EventTracker.track(
                        StringDecoder.decode("WUBZUlxF"),
                        EventTracker.buildParams(
                            StringDecoder.decode("xYST1KaF372c0IS4"),
                            StringDecoder.decode("xZW22JWn3bui3paF"),
                            action = StringDecoder.decode("y4mh1L2e")
                        )
                    )
                }
            }
        })
        adapter.setOnItemClickListener { _, _, position ->
            val dataList = ArrayList(adapter.data)
            if (position < dataList.size) {
                val itemBean = dataList[position] as VideoCommunityBean
                EventTracker.track(
                    StringDecoder.decode("WUBZUlxF"),
                    EventTracker.buildParams(
                        StringDecoder.decode("xYST1KaF372c0IS4"),
                        StringDecoder.decode("xZW22JWn3bui3paF"),
                        StringDecoder.decode("xZW22JWn3YO036qP"),
                        StringDecoder.decode("yrCJ1LCN"),
                        itemBean.videoId ?: ""
                    )
                )
            }
            VideoCommunityDetailAct.start(
                this, VideoCommunityDetailAct.DataBean(
                    position,
                    dataList
                )
            )
        }
        // For each bean the helper hands back, its beanId is passed on to reportVideoClick.
        listDataHelper.bind(adapter) {
            val id = it.beanId
            reportVideoClick(id)
        }
    }

    fun reportVideoClick(id: String) {
        EventTracker.track(
            StringDecoder.decode("WUBZUlxF"),
            EventTracker.buildParams(
                StringDecoder.decode("xYST1KaF372c0IS4"),
                StringDecoder.decode("xZW22JWn3bui3paF"),
                StringDecoder.decode("xZW22JWn3YO036qP"),
                StringDecoder.decode("y6mt1LK/"),
                id
            )
        )
    }

    override fun postData() {
        super.postData()
        VideoCommunityPresenter.loadVideoList(page,pageSize){
            // A null result skips handleList, so page and the adapter contents stay as they were.
            if (it == null) {
                onNoData()
                return@loadVideoList
            }
            handleList(it)
        }
    }

    private fun onNoData() {
    }

    private fun handleList(bean: ArrayList<VideoCommunityBean>) {
        // Page 1 means a first load or a refresh: the refresh header is finished and the whole
        // list is replaced rather than appended.
        if (page == 1){
            srlVideoCommunity?.finishRefresh()
            adapter.setList(bean)
            // The helper reset is posted through the RecyclerView to run 100 ms after the new list
            // is set.
            rcvList?.postDelayed({
                listDataHelper.reset()
            }, 100)
        }else{
            adapter.addData(bean)
        }
        // Example with pageSize 10: ten items on page 2 complete the load and move page to 3,
        // while seven items end load-more, so no further page is requested.
        if (bean.size >= pageSize){
            adapter.loadMoreModule.loadMoreComplete()
            page += 1
        }else{
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun resetAndLoad() {
        // The helper is cleared before page returns to 1 and the first page is fetched again.
        listDataHelper.clear()
        page = 1
        postData()
    }

    companion object {
        /**
         * 跳轉到当前页
         */
        fun start(context: Context) {
            val intent = Intent(context, VideoCommunityListAct::class.java)
            context.startActivity(intent)
        }
    }

}
