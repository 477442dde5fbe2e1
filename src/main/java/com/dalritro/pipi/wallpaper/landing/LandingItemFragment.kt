/*
 * Shows one category's landing items as a two-column paged grid with pull-to-refresh and
 * load-more, and opens a preview when an item is tapped. Requests go out through
 * presenter.loadList with the current page, and results come back through the LandingListener
 * callbacks onLandingLoaded and onLoadError. Those callbacks fill the adapter through
 * ListDataHelper and move the page counter. The page field is the shared state: refresh sets it
 * back to 1, each non-empty result advances it, and an empty result ends load-more. Taps, scroll
 * stops, load errors and resumes also send events through EventTracker2.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity

import unnamed.DetailNavigator
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.LandingListener
import unnamed.PopupManager
import unnamed.StringDecoder

open class LandingItemFragment() : BaseFragment(), LandingListener {

    /**
     * The adapter's loadMoreModule drives paging, and its status is checked again by the scroll
     * listener.
     */
    private var adapter: LandingItemFragmenAdapter = LandingItemFragmenAdapter()

    /**
     * One reused holder passed to the preview, and each tap overwrites its position and listData.
     */
    private var listData: LandingBeanList = LandingBeanList()
    /**
     * Turns loaded beans into adapter rows and lets addAdItem add entries along the way. It is
     * reset only on page-1 loads, so its state carries across later pages.
     */
    private val listDataHelper: ListDataHelper = ListDataHelper()

    /**
     * A secondary constructor body runs after every property initializer, so category's null
     * initializer cannot overwrite the value set here. The no-arg constructor leaves category
     * null.
     */
    constructor(cate_id: CategoryBean) : this() {
        this.category = cate_id
    }

    private var category: CategoryBean? = null
    var presenter: HomePresenter = HomePresenter()
    /**
     * Advances only in onLandingLoaded after a non-empty result, and pull-to-refresh sets it back
     * to 1. For example, if pages 1 and 2 both return items, it reads 3.
     */
    var page: Int = 1 //加载页码，后面会跟着修改的
    /**
     * StringDecoder recomputes the value on every read, and it is handed to the load-more footer.
     */
    private val pageTag: String
        get() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")


    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_item_layout
    }


    override fun logFragmentName() {
        super.logFragmentName()
        // Rebinds every row each time this hook runs, on top of the base behaviour.
        adapter.notifyDataSetChanged()

    }

    /**
     * 按当前页码加载数据
     */
    override fun onFirstShow() {
        // First show, retry, refresh and load-more all call this method, and only the page value
        // tells them apart, so callers set page first.
        presenter.loadList(StringDecoder.decode("f3dzfnp7fX1x"), page)
    }


    override fun initViews() {
        // Passes this fragment, which implements LandingListener, to the presenter.
        presenter.attachView(this)
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(requireContext(), pageTag)
        // Load-more fires once the user scrolls within two items of the end, so the next page is
        // asked for before the footer is reached.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun setupViews() {
        // Two columns, so each adapter position fills half a row.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).layoutManager =
            GridLayoutManager(requireContext(), 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem).adapter = adapter
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setRefreshHeader(ClassicsHeader(requireContext()))
    }

    override fun setupListeners() {
        super.setupListeners()
        // Retrying from the no-network view reuses the current page, which is still 1 after a
        // first-page failure because page advances only on success.
        requireView().findViewById<View>(R.id.clNoNetRoot).setOnClickListener {
            onFirstShow()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLandingItem)
            .setOnRefreshListener {
                // Resetting before the load makes onLandingLoaded replace the list instead of
                // appending to it.
                page = 1
                onFirstShow()
            }
    }

    override fun loadData() {
        super.loadData()
        // Load-more reuses onFirstShow with the page already advanced by the last successful
        // result.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onFirstShow()
        }
        adapter.setOnItemClickListener { adapter, view, position ->

            val listData11 = adapter.data as ArrayList<LandingBean>
            // Records the tapped index and the whole adapter list, so the preview gets the same
            // items the grid shows.
            listData.position = position
            listData.listData = listData11
            // Tracking errors are caught and printed so they never stop the preview from opening.
            try {
                val landingBean = listData11[position]
                EventTracker2.track(
                    StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                    EventTracker2.buildTrackParams(
                        event_group = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                        event_name = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                        fromPage = StringDecoder.decode("yoaQ16qm"),
                        toPage = StringDecoder.decode("yrCJ1LCN"),
                        element_type = StringDecoder.decode("yYii1L2e"),
                        contentId = landingBean.id
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // activity is null once the fragment is detached, and then nothing is launched.
            activity?.let {
                LandingPreviewActivity.launch(
                    it,
                    listData,
                    category
                )
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewLandingItem)
        PopupManager.attach(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only when scrolling settles, giving one check per scroll rather than one
                // per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //不为空才统计
                    if (adapter.data.isNotEmpty()) {

                        EventTracker2.track(
                            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                            EventTracker2.buildTrackParams(
                                event_group = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                event_name = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                toPage = StringDecoder.decode("y4mh1L2e"),
                                element_type = StringDecoder.decode("yYii1L2e"),
                            )
                        )
                        val recyclerView = requireView().findViewById<RecyclerView>(
                            R.id.recyclerViewLandingItem
                        )
                        val layoutManager1 =
                            recyclerView.layoutManager as GridLayoutManager
                        //找到最后一个条目的索引
                        val position = layoutManager1.findLastCompletelyVisibleItemPosition()
                        // The last-item check compares against itemCount. With 20 items it matches
                        // when position 19 is fully visible.
                        val size = layoutManager1.itemCount
                        //滑到最后一个条目且已没有更多数据时统计
                        if (position == size - 1) {
                            // Counts reaching the end only after an empty page has set load-more
                            // to End, not while more pages may still come.
                            if (adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                                EventTracker2.track(
                                    StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                                    EventTracker2.buildTrackParams(
                                        event_group = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                                        event_name = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                                        fromPage = StringDecoder.decode("y4mh1L2e3buF0424"),
                                        toPage = StringDecoder.decode("xbWa1L2e0JST07i8"),
                                        element_type = StringDecoder.decode("yYii1L2e"),
                                    )
                                )
                            }
                        }
                    }
                }
            }
        })
    }

    private fun addDefaultHeader() {
        if (category != null) {
            if (category!!.defaultShow!!) {
                val regularHeader = LayoutInflater.from(context).inflate(
                    R.layout.fragment_landing_item_default_head, null
                )
                regularHeader.setOnClickListener {
                    DetailNavigator.navigate(
                        requireContext(),
                        EventHelper().apply {
                            fromPage = StringDecoder.decode("WVNS2JaD3baQ07iO")
                        }
                    )

                }
                adapter.addHeaderView(regularHeader)
            }
        }
    }

    override fun onLoadError(error_code: Int) {
        // The body is guarded because requireView throws IllegalStateException once the view is
        // gone.
        try {
            // Stops the refresh spinner whether or not this request came from a pull.
            stopRefreshing()
            // A failed first page shows the full no-network view. A failed later page only
            // completes load-more, so the footer can ask for the same page again.
            if (page == 1) {
                requireView().findViewById<View>(R.id.clNoNetRoot).visibility = View.VISIBLE
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            EventTracker2.track(
                StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                EventTracker2.buildTrackParams(
                    event_group = StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                    event_name = StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                    fromPage = StringDecoder.decode("yLS11JmP0JyC0Iav14yz0o6A"),
                    toPage = StringDecoder.decode("xbWa1L2e0JST07i8"),
                    element_type = StringDecoder.decode("yYii1L2e"),
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * 终于请求数据到了哦
     */
    override fun onLandingLoaded(data: java.util.ArrayList<LandingBean>) {
        stopRefreshing()
        // Page 1 means a first show or a refresh, so the result replaces the list instead of being
        // appended.
        if (page == 1) {
            // An empty first page installs the empty view, and setList still runs below so that
            // old rows are cleared.
            if (data.size == 0) {
                showEmptyView()
            }
            // 清除旧数据
            listDataHelper.reset()
            adapter.setList(
                listDataHelper.buildList(data) { bean, adType ->
                    listDataHelper.addAdItem(bean, adType)
                }
            )
        } else {
            adapter.addData(
                listDataHelper.buildList(data) { bean, adType ->
                    listDataHelper.addAdItem(bean, adType)
                }
            )
        }

        // For example, page 3 returns 10 items, so page becomes 4. If page 4 then returns none,
        // load-more ends and page stays at 4.
        if(data.size==0){
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // view?. skips this when the view is already destroyed. Any successful load, even an empty
        // one, hides the no-network view.
        view?.findViewById<View>(R.id.clNoNetRoot)?.visibility = View.GONE
    }

    private fun stopRefreshing() {
        // Exceptions here, such as requireView's when no view exists, are dropped without logging.
        try {
            requireView().findViewById<SmartRefreshLayout>(
                R.id.refreshLandingItem
            ).finishRefresh()
        } catch (exception: Exception) {

        }
    }

    private fun showEmptyView() {
        // The layout is inflated without a parent, and the adapter decides where it is placed.
        val emptyView = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_empty_for_wallpaper_list,
            null
        )
        emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
            StringDecoder.decode("y6iy16CW3IiO0oq42p6B0out")
        adapter.setEmptyView(emptyView)
    }

    override fun onResume() {
        super.onResume()
        // Sends an event on every resume, including when returning from the preview.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildTrackParams(
                event_group = StringDecoder.decode("yJGx1o2OCR0F"),
                event_name = StringDecoder.decode("y6SA2LC73bmu05Ss1YqJ"),
                toPage = StringDecoder.decode("y6mt1LK/"),

                )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
