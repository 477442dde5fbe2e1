/*
 * Shows a two-column, pull-to-refresh list of decorate-mode wallpapers, loaded page by page
 * through HomePresenter, which reports back through onLoadSuccess and onLoadFailed. Refresh resets
 * currentPage to 1 and load-more asks for currentPage. Each page passes through assignAdTypes,
 * whose adSlot counter runs across pages until page 1 loads again. EventBus status events change
 * like and collect counts on beans already in the adapter. Scroll offset and root height decide
 * when the back-to-top button shows.
 */
package com.dalritro.pipi.wallpaper.decorate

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.HomeCallback
import unnamed.HomeListView
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

/**
 * 装饰壁纸列表 Activity。
 * 设计要点：
 * 1. 列表为空时使用 layout_empty_for_wallpaper_list 作为空态视图；
 * 2. itemClick 跳转到 DecorateDetailActivity
 */
class DecorateActivity : BaseActivity(), HomeListView {

    lateinit var presenter: HomePresenter
    lateinit var adapter: WallPaperListAdapter
    private val dataList = ArrayList<WallPaperBean>()

    /**
     * currentPage is the page the next requestPage asks for; it only moves forward after a full
     * page arrives.
     */
    var currentPage = 1
    var pageSize = 26

    /**
     * adSlot counts every bean passed through assignAdTypes since the last page 1 load, so ad
     * positions continue across pages.
     */
    var itemIndex = 0
    var adSlot = 0
    var scrollOffset = 0
    /**
     * Root view height, read after layout; it stays 0 until the posted read runs.
     */
    var rootHeight = 0

    private fun onItemClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A second click on the same view within 1000 ms is ignored, so the detail screen is not
        // opened twice.
        if (!DebouncingUtils.isValid(view, 1000)) return
        val bean = (adapter.data as ArrayList<WallPaperBean>)[position]
        DecorateDetailActivity.start(this,bean)
    }

    private fun requestPage() {
        presenter.loadWallPaperList(currentPage, pageSize)
    }

    /**
     * Used by pull-to-refresh; onLoadSuccess sees page 1 and replaces the list instead of
     * appending.
     */
    private fun reloadFirstPage() {
        currentPage = 1
        requestPage()
    }

    /**
     * Any exception from finding or finishing the refresh layout is swallowed.
     */
    private fun finishRefreshSafely() {
        try { findViewById<SmartRefreshLayout>(R.id.srlHomeTab).finishRefresh() } catch (_: Exception) {}
    }

    // 按广告配置把部分条目标记为广告位（type 1 为首个，type 2 为之后按间隔出现的）
    private fun assignAdTypes(list: ArrayList<WallPaperBean>): ArrayList<WallPaperBean> {
        val bean = AdManager.getAdConfig()
        // Without an ad config the defaults are slideInterval 7 and showInterval 3.
        val slideInterval = bean?.slideInterval ?: 7
        val showInterval = bean?.showInterval ?: 3
        val out = ArrayList<WallPaperBean>()
        for (bean in list) {
            // With the defaults, the bean at adSlot 3 becomes type 1 and those at adSlot 10, 17,
            // 24 become type 2, since 10−3=7, 17−3=14 and so on are multiples of 7; only beans
            // still at type 0 are changed, and the beans are changed in place.
            if (showInterval == adSlot && bean.type == 0) {
                bean.type = 1
            } else if (adSlot - showInterval > 0 && (adSlot - showInterval) % slideInterval == 0 && bean.type == 0) {
                bean.type = 2
            }
            out.add(bean)
            // adSlot goes up for every bean, ad-marked or not, so the spacing counts list
            // positions.
            adSlot++
            itemIndex++
        }
        return out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so it can touch adapter data directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ad: WallPaperStatusEvent) {
        val list = adapter.data as ArrayList<WallPaperBean>
        var index = 0
        while (index < list.size) {
            val tempAd = list[index]
            // Only the first bean whose id matches is changed; the loop stops at the break.
            if (tempAd.id == ad.wallPaperId) {
                // Only one flag is applied, checked in this order: collect add, like add, collect
                // cancel, like cancel.
                if (ad.isCollectAdd) {
                    tempAd.collectNum = tempAd.collectNum + 1
                    tempAd.collectStatus = true
                } else if (ad.isLikeAdd) {
                    tempAd.likeNum = tempAd.likeNum + 1
                    tempAd.likeStatus = true
                } else if (ad.isCollectCancel) {
                    tempAd.collectNum = tempAd.collectNum - 1
                    tempAd.collectStatus = false
                } else if (ad.isLikeCancel) {
                    tempAd.likeNum = tempAd.likeNum - 1
                    tempAd.likeStatus = false
                }
                Tag.logMessage(StringDecoder.decode("y62V2ZiU3buF05Ss1YqJ0pim14il0qKq1qqD2YSpFQ==") + tempAd)
                break
            }
            index++
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_decorate

    override fun initWidgets() {
        super.initWidgets()
        adapter = WallPaperListAdapter(this@DecorateActivity, dataList, false)
        adapter.setAdapterMode(WallPaperListAdapter.AdapterMode.DECORATE)
        adapter.loadMoreModule.loadMoreView = HomeCallback(this)
        // Load-more is requested while up to a page's worth of items are still to come, so the
        // next page is fetched ahead of time.
        adapter.loadMoreModule.preLoadNumber = pageSize
        presenter = HomePresenter().apply { setWallPaperListView(this@DecorateActivity) }
        findViewById<ConstraintLayout>(R.id.rootView)?.let { root ->
            root.post {
                rootHeight = findViewById<ConstraintLayout>(R.id.rootView)?.height ?: 0
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { finish() }
        findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setOnRefreshListener { reloadFirstPage() }
        findViewById<RecyclerView>(R.id.listHomeTab).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) { super.onScrollStateChanged(recyclerView, newState) }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is summed across all scroll calls; the top button resets it to 0.
                scrollOffset += dy
                // With rootHeight 1000, the button appears once the running offset passes 2000 px;
                // before the height is read, any positive offset shows it.
                if (scrollOffset > rootHeight * 2) {
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE
                }
            }
        })
        findViewById<ImageView>(R.id.imgHomeListTop).setOnClickListener {
            scrollOffset = 0
            findViewById<RecyclerView>(R.id.listHomeTab).scrollToPosition(0)
            findViewById<ImageView>(R.id.imgHomeListTop)?.visibility = View.GONE
        }
        adapter.setOnItemClickListener { adapter, view, position -> onItemClicked(adapter, view, position) }
        // Load-more always asks for currentPage, which onLoadSuccess has already moved past the
        // last full page.
        adapter.loadMoreModule.setOnLoadMoreListener { requestPage() }

    }

    override fun initData() {
        super.initData()
        requestPage()

    }

    override fun initTitle() {
        super.initTitle()
        findViewById<SmartRefreshLayout>(R.id.srlHomeTab).setRefreshHeader(ClassicsHeader(this))
        val srv = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.listHomeTab).apply {
            layoutManager = srv
            adapter = this@DecorateActivity.adapter
        }
    }

    override fun onLoadSuccess(list: ArrayList<WallPaperBean>) {
        // A first-page result resets the ad counters and replaces the adapter data; later pages
        // are appended with ad numbering carried on.
        if (currentPage == 1) {
            finishRefreshSafely()
            itemIndex = 0
            adSlot = 0
            adapter.setNewData(assignAdTypes(list))
            // The empty view is attached only when page 1 comes back with no items; inflation
            // errors are swallowed.
            if (list.size == 0) {
                try {
                    val empty = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    val tip = empty.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    tip.text = StringDecoder.decode("y6iy16CA3oGU0Kuk15Ow0IyA1qaQSQ==")
                    adapter.setEmptyView(empty)
                } catch (_: Exception) {}
            }
        } else {
            adapter.addData(assignAdTypes(list))
        }
        // A page with fewer than pageSize items ends load-more; for example, 20 of 26 calls
        // loadMoreEnd and currentPage stays put.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            currentPage++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Ends the refresh and the load-more state without changing currentPage, so the next request
     * asks for the same page.
     */
    override fun onLoadFailed(errorCode: Int) {
        try {
            finishRefreshSafely()
            adapter.loadMoreModule.loadMoreComplete()
        } catch (_: Exception) {}
    }
}
