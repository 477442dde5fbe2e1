/*
 * Shows the wallpapers for one keyword in a two-column grid with pull-to-refresh. Callers go
 * through start, which records a tracking event, stores the keyword in a companion field and
 * launches the activity. initData then reads that field and asks HomePresenter to load wallpapers
 * by the keyword's id. Results return through the WallPaperListCallback2 methods, which stop the
 * refresh animation, replace the adapter's list and end load-more. Pull-to-refresh and load-more
 * both rerun the same full load.
 */
package com.dalritro.pipi.wallpaper.keywords

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryAdapter
import unnamed.DetailArgs
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WallPaperListCallback2

class KeywordsActivity : BaseActivity(), WallPaperListCallback2 {
    /**
     * Created on first access. initWidgets registers this activity as its view, so loaded results
     * reach the callbacks below.
     */
    val homePresenter: HomePresenter by lazy { HomePresenter(this) }
    override fun initWidgets() {
        homePresenter.setWallPaperView(this)
        // Load-more reloads the same id. onWallPapersLoaded then calls loadMoreEnd, which marks
        // loading as ended.
        historyAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        historyAdapter.loadMoreModule.loadMoreView = EmptyFooterView(this, sourceTag)
        // Starts load-more when 2 items remain before the end of the list.
        historyAdapter.loadMoreModule.preLoadNumber = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_keywords
    }

    override fun initData() {
        // Does nothing when no keyword has been stored through start.
        bean?.let {
            homePresenter.loadWallPapers(it.id)
        }
    }

    /** 结束下拉刷新，忽略异常。 */
    private fun finishRefreshSafely() {
        try { findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).finishRefresh() } catch (e: Exception) {}
    }

    override fun initTitle() {
        findViewById<TextView>(R.id.tvTitle).text = bean?.wd
        val rv = findViewById<RecyclerView>(R.id.keywordsRecyclerView)
        rv.layoutManager = GridLayoutManager(this, 2)
        rv.adapter = historyAdapter
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setRefreshHeader(ClassicsHeader(this))
    }

    /**
     * Initialized when the activity is constructed, so it exists before initWidgets, initTitle or
     * initListeners use it, even though it is declared after them.
     */
    private val historyAdapter: MakeHistoryAdapter = MakeHistoryAdapter()

    override fun initListeners() {
        super.initListeners()
        // Opens the detail screen with the adapter's whole list and the tapped position, tagged as
        // the keywords page. Nothing happens if the cast list is null.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            val list = adapter.data as ArrayList<WallPaperBean>?
            list?.let {
                DetailPresenter.startDetail(
                    this,
                    DetailArgs(it, position),
                    pageTag = PageTag.KEYWORDS_VIEW,
                    sourceType = 0
                )
            }
        }
        findViewById<SmartRefreshLayout>(R.id.srlWallPaperList).setOnRefreshListener {
            initData()
        }
    }

    companion object {
        /**
         * Shared by all instances. start sets it before launching, and initTitle and initData read
         * it.
         */
        private var bean: KeyWordsBean? = null

        /**
         * Builds the tracking parameters from fixed encoded strings plus the keyword's text, then
         * sends them as a single event.
         */
        private fun trackKeyword(bean: KeyWordsBean) {
            val params = EventTracker2.buildTrackParams(
                StringDecoder.decode("yLeD2KOY0Jy43oi92qCUBhgI"),
                StringDecoder.decode("xJSm2JaD3baG36OD2p+8"),
                StringDecoder.decode("yLeD2KOY0Jy4"),
                StringDecoder.decode("yrCJ1LCN"),
                bean.wd
            )
            EventTracker2.trackEvent(
                StringDecoder.decode("RldJRlhEXGxaRlJfU0RYWFg="),
                params
            )
        }

        fun start(context: Context, bean: KeyWordsBean) {
            // Tracking and storing the bean happen before the intent is sent, so the new activity
            // finds this keyword.
            trackKeyword(bean)
            Companion.bean = bean
            val intent = Intent(context, KeywordsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onWallPapersLoaded(wallPapers: ArrayList<WallPaperBean>) {
        // Stops the refresh indicator first, so it ends before the list is replaced.
        finishRefreshSafely()
        // Replaces the whole list rather than appending to it.
        historyAdapter.setList(wallPapers)
        historyAdapter.loadMoreModule.loadMoreEnd()
    }

    /**
     * An error only stops the refresh indicator. The list and the load-more state stay as they
     * were.
     */
    override fun onLoadError(code: Int) {
        finishRefreshSafely()
    }

    /**
     * Decoded again on each access. It is only passed to the load-more footer view.
     */
    private val sourceTag: String
        get() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")
}
