/*
 * Shows a paged two-column grid of text-lock wallpapers with pull-to-refresh and load-more, fed by
 * HomePresenter, which reports back through the PageListView callbacks showData and onLoadError.
 * The page field is the shared state. Refresh resets it to 1, and a full page of results advances
 * it. Its value decides whether results replace or extend the list, and whether an error shows the
 * no-network view. The adapter is lateinit, so initWidgets has to run before initTitle and
 * initListeners touch it.
 */
package com.dalritro.pipi.wallpaper.lock

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.expand.setGroupClickListener
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import unnamed.AdDisplayHelper
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.PageListView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StringDecoder

class TextLockMainActivity : BaseActivity(), PageListView {

    private lateinit var adapter: WallPaperListAdapter
    /**
     * Next page to request. It starts at 1, is reset by onRefresh, and grows only when showData
     * receives a full page of 20.
     */
    private var page = 1
    /**
     * Cleared when page 1 arrives, so ad insertion starts over on refresh instead of carrying
     * state from the previous list.
     */
    private val listDataHelper = ListDataHelper()
    /**
     * Only the initial backing list given to the adapter; later results go in through setNewData
     * or addData.
     */
    private var wallPaperList: ArrayList<WallPaperBean> = arrayListOf()

    override fun onStart() {
        super.onStart()
        trackEvent("", StringDecoder.decode("y6mt1LK/"))
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.close).setOnClickListener(::onCloseClick)
        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setOnRefreshListener(::onRefresh)
        findViewById<Group>(R.id.textLockSetting).setGroupClickListener(::onSettingClick)
        findViewById<Group>(R.id.tutorial).setGroupClickListener(::onTutorialClick)
        findViewById<View>(R.id.clNoNetRoot).setOnClickListener(::onRetryClick)
        adapter.apply {
            // Load-more, retry and refresh all end in initData, which requests whatever page
            // currently holds.
            loadMoreModule.setOnLoadMoreListener { reloadData() }
            setOnItemClickListener(::onItemClick)
        }
        findViewById<RecyclerView>(R.id.textLockRecycler)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires once when scrolling settles rather than on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackEvent("", StringDecoder.decode("y4mh1L2e"))
                    }
                }
            })
    }

    override fun initData() {
        // A new presenter is created per request; the outcome comes back through showData or
        // onLoadError.
        HomePresenter(this).loadPageList(page)
    }

    private fun onTutorialClick(view: View?) {
        trackEvent(StringDecoder.decode("y6ep1p+9"))
        AdDisplayHelper.showAd(
            this
        )
    }

    private fun onSettingClick(view: View?) {
        trackEvent(StringDecoder.decode("y6S31Jqh0ae03pmT1Y2f"))
        TextLockParameterActivity.start(
            this
        )
    }

    private fun onCloseClick(view: View?) {
        trackEvent(StringDecoder.decode("xY2k1Kyo"))
        finish()
    }

    override fun initTitle() {
        findViewById<RecyclerView>(R.id.textLockRecycler).layoutManager =
            GridLayoutManager(applicationContext, 2)
        findViewById<RecyclerView>(R.id.textLockRecycler).adapter = adapter

        findViewById<SmartRefreshLayout>(R.id.textLockRefresh).setRefreshHeader(ClassicsHeader(applicationContext))
    }

    override fun initWidgets() {
        // The adapter wraps wallPaperList, runs in TEXT_LOCK mode and is given two ad tags.
        adapter = WallPaperListAdapter(this, wallPaperList, tagFirst = 0).apply {
            setAdTagFirst(AdTag.AD_33030)
            setAdTagSecond(AdTag.AD_33031)
            adapterMode = WallPaperListAdapter.AdapterMode.TEXT_LOCK
        }
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(applicationContext, getAdScene())
        // Load-more triggers once the user is within 10 items of the end, before the footer
        // becomes visible.
        adapter.loadMoreModule.preLoadNumber = 10
    }

    private fun getAdScene() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val wallPaperBean = this@TextLockMainActivity.adapter.data[position]
        // 日志上报
        trackEvent(StringDecoder.decode("yIKx2KqU"), contentId = "${wallPaperBean?.id}")
        // A shallow copy, so the filtering in buildDetailArgs works on a separate list object; the
        // beans themselves are still shared with the adapter.
        val listWithOutAd = ArrayList(this@TextLockMainActivity.adapter.data)
        // 打开大图页面
        DetailPresenter.openLoadedBigImgPage(
            this, buildDetailArgs(listWithOutAd, position), adScene = PageTag.TEXT_LOCK_LIST_VIEW,
            sourceType = 0,
            targetScene = DetailPresenter.TargetScene.SET_TEXT_LOCK
        )
        WallPaperModuleHelper.reportWallpaperAction(
            template = 4,
            id = this@TextLockMainActivity.adapter.data[position].id
        )
    }

    private fun onRetryClick(view: View?) {
        initData()
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    override fun onLoadError(code: Int) {
        finishRefreshSafely()
        // On page 1 the first load or a refresh failed, so the no-network view covers the screen
        // and a tap on it retries. On later pages only the load-more state is completed, so
        // scrolling can request the same page again.
        if (page == 1) {
            findViewById<View>(R.id.clNoNetRoot).run {
                visibility = View.VISIBLE
            }
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showData(list: ArrayList<WallPaperBean>) {
        finishRefreshSafely() // 重置 page 为1的时候，刷新过来需要把list清空
        if (page == 1) {
            listDataHelper.clear()
            adapter.setNewData(listDataHelper.insertAds(list) { bean, type ->
                listDataHelper.handleItemClick(bean, type)
            })
        } else {
            adapter.addData(listDataHelper.insertAds(list) { bean, type ->
                listDataHelper.handleItemClick(bean, type)
            })
        }
        // The check uses the raw result size, before ads are inserted. For example, 20 items on
        // page 1 moves page to 2 and keeps load-more open. 13 items calls loadMoreEnd and leaves
        // page unchanged.
        if (list.size < 20) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Hidden on every successful load, so a successful retry clears an earlier error.
        findViewById<View>(R.id.clNoNetRoot).run {
            visibility = View.GONE
        }
    }

    private fun buildDetailArgs(list: ArrayList<WallPaperBean>, position: Int): DetailArgs {
        val data = list[position]
        // The flag marks the clicked bean so it can be found again after filtering, because its
        // index shifts once other types are dropped. For example, with [A type 0, X type 5, B type
        // 1] and B clicked at position 2, the result is [A, B] with realPosition 1.
        data.isClick = true
        val mNeedShowList = list.filterTo(ArrayList()) {
            it.type == 0 || it.type == 1 || it.type == 2
        }
        // The clicked item's index within the filtered list, or 0 if it was filtered out
        val realPosition = mNeedShowList.indexOfFirst {
            it.isClick
        }.coerceAtLeast(0)
        // Reset so the shared bean does not stay marked and match first on a later click.
        data.isClick = false
        return DetailArgs(mNeedShowList, realPosition)
    }

    private fun reloadData() {
        initData()
    }

    /**
     * Every event shares the same fixed category and parameters; only label, action and contentId
     * vary, and action has a default.
     */
    private fun trackEvent(
        label: String,
        action: String = StringDecoder.decode("yrCJ1LCN"),
        contentId: String = ""
    ) {
        EventTracker2.track(
            StringDecoder.decode("WVdIRWhaV1Be"),
            EventTracker2.buildParams(
                StringDecoder.decode("y6S31Jqh0ae0Bxkd"),
                StringDecoder.decode("y6S31Jqh0ae007+62pGZ"),
                label,
                action,
                contentId = contentId
            )
        )
    }

    /**
     * Any exception from finishRefresh is swallowed, so the callbacks still go on to update the
     * list and the error view.
     */
    private fun finishRefreshSafely() {
        try {
            findViewById<SmartRefreshLayout>(R.id.textLockRefresh).finishRefresh()
        } catch (ignored: Exception) {
        }
    }

    override fun getLayoutId() = R.layout.activity_text_lock_main

}
