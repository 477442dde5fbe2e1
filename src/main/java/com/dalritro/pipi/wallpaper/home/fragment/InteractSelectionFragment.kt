/*
 * Shows a two-column grid of wallpaper items that loads page by page, with pull-to-refresh, a
 * no-network panel and tracking events. The lifecycle hooks build the adapter first, then bind it
 * to the list and register the refresh, retry, scroll and load-more listeners. Every load goes
 * through postData, which calls the presenter and sends the result to onExecListData or
 * showLoadError. Those two share the page counter: a successful load advances it, and page 1
 * decides whether results replace the list and whether an error shows the full-screen panel.
 * requestGeneration, bumped on each reset, makes callbacks from earlier requests do nothing.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.InteractSelectionListAdapter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import kotlinx.android.synthetic.main.layout_fragment_interact_selection.*

import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.PopupManager
import unnamed.StringDecoder

/**
 * 互动精选Fragment
 */
class InteractSelectionFragment:BaseFragment {
    /**
     * No-argument constructor, which the system needs when it recreates a fragment; category stays
     * null on that path.
     */
    constructor():super()
    constructor(mCategorys: CategoryBean):super(){
        this.category=mCategorys

    }
    private var category: CategoryBean?=null

    /**
     * 数据层
     */
    var presenter: HomePresenter = HomePresenter()
    /**
     * Next page to request, starting at 1; it is incremented only after a non-empty page arrives
     * and is set back to 1 by resetAndLoad.
     */
    var page:Int=1
    /**
     * postData captures this value for each request; a callback whose captured value no longer
     * matches is dropped.
     */
    private var requestGeneration = 0
    /**
     * 列表适配器
     */
    private lateinit var listAdapter:InteractSelectionListAdapter
    /**
     * Processes each batch before it reaches the adapter and passes an ad type for each item; it
     * is cleared whenever page 1 results arrive, so a new list starts from an empty state.
     */
    private val dataHelper = ListDataHelper()

    override fun logFragmentName() {
        super.logFragmentName()
        // listAdapter is lateinit, so this relies on initViews having run first.
        listAdapter.notifyDataSetChanged()
    }
    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_interact_selection
    }

    override fun initViews() {
        listAdapter = InteractSelectionListAdapter(requireActivity())
        listAdapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), getRequestTag())
        // Starts load-more early, while items are still ahead of the end, in step with the page
        // size of 20 requested in postData.
        listAdapter.loadMoreModule.preLoadNumber=20
    }

    private fun getRequestTag() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
    override fun setupViews() {
        rcvList.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvList.adapter = listAdapter
        srlRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun setupListeners() {
        super.setupListeners()
        // Tapping the no-network panel and pulling to refresh both restart from page 1.
        clNoNetRoot.setOnClickListener {
            resetAndLoad()
        }
        srlRefresh.setOnRefreshListener {
            resetAndLoad()
        }

        PopupManager.attach(rcvList)
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                //滚动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling stops over a non-empty list, a tracking event fires;
                    // then the code checks whether the last item is fully on screen.
                    if (listAdapter.data.isNotEmpty()) {
                        //埋点统计
                        EventTracker2.trackEvent(
                            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                            EventTracker2.buildTrackParams(
                                StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                elementName = StringDecoder.decode("y4mh1L2e"),
                                pageName = StringDecoder.decode("yoCO2Le/")
                            )
                        )
                        //判断滚动到底部
                        val manager = rcvList.layoutManager as GridLayoutManager
                        // The second event fires only when the final item is fully visible and
                        // load-more has already reached End, meaning the last fetch returned
                        // nothing.
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                            //已全部加载时上报埋点
                            if (listAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker2.trackEvent(
                                    StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                                    EventTracker2.buildTrackParams(
                                        StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                        StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                        StringDecoder.decode("y4mh1L2e3buF0424"),
                                        StringDecoder.decode("xbWa1L2e0JST07i8"),
                                        StringDecoder.decode("yoCO2Le/")
                                    )
                                )
                            }
                        }
                    }

                }

            }
        })
    }

    override fun loadData() {
        super.loadData()
        // Load-more uses the current page value, so page must already point at the next page to
        // fetch.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            postData()
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            listAdapter.toggleItem(position)

        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun postData() {
        // Example: a page-3 request is in flight with generation 0, and the user refreshes; the
        // generation becomes 1, so the late page-3 response is ignored and is not appended to the
        // new list.
        val generation = requestGeneration
        presenter.loadWallPaperItems(page, 20, StringDecoder.decode("HAI="), StringDecoder.decode("f3dzfnp7fX1x"),{
            if (generation == requestGeneration) showLoadError()
        },{
            if (generation == requestGeneration) onExecListData(it)
        })
    }
    fun showLoadError() {
        try {
            finishRefresh()
            // On page 1 there is no list to fall back on, so the no-network panel is shown; on
            // later pages the footer is reset so that load-more can try again.
            if (page == 1) {
                clNoNetRoot.visibility = View.VISIBLE
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs after the try block, so the event is tracked even if the view updates throw.
        EventTracker2.trackEvent(StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"), EventTracker2.buildTrackParams(
            StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
            StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
            StringDecoder.decode("yLS11JmP0JyC0Iav14yz0o6A"),
            StringDecoder.decode("xbWa1L2e0JST07i8"),
            StringDecoder.decode("yoCO2Le/")
        ))
    }

    fun onExecListData(data: ArrayList<BaseBean>) {
        // 隐藏刷新的Loading
        finishRefresh()
        if (page == 1) {
            // An empty first page shows the empty view, and the adapter still receives the empty
            // processed list, which replaces any old items.
            if (data.size == 0) {
                showEmptyView()
            }
            dataHelper.clear()
            listAdapter.setNewData(dataHelper.processList(data) { item, adType ->
                item.coverAdType = adType
            })
        } else {
            listAdapter.addData(
                dataHelper.processList(data) { item, adType ->
                    item.coverAdType = adType
                }
            )
        }
        //加载更多完成
        if(data.size==0){
            // Only an empty batch ends paging; a short non-empty batch still advances page and
            // allows one more request.
            listAdapter.loadMoreModule.loadMoreEnd()
        }else{
            page++
            listAdapter.loadMoreModule.loadMoreComplete()
        }
        //隐藏无网络布局
        clNoNetRoot.visibility=View.GONE

    }
    private fun showEmptyView() {
        //设置空布局
        val emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
        val info = emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
        info.text = StringDecoder.decode("y6iy16CW3IiO0oq42p6B0out")
        // The adapter shows this view whenever its data is empty.
        listAdapter.setEmptyView(emptyView)
    }
    /**
     * 刷新状态回复
     */
    private fun finishRefresh() {
        // Any exception from the refresh layout is swallowed, so both load paths can call this
        // without a guard.
        try {
            srlRefresh.finishRefresh()
        } catch (e: Exception) {

        }
    }

    private fun resetAndLoad() {
        // Invalidates every request still in flight before page 1 is requested again.
        requestGeneration++
        page = 1
        postData()
    }

}
