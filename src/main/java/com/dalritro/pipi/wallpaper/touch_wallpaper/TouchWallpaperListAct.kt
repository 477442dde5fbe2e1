/*
 * Shows a two-column, paged grid of TouchWallpaperBean items fetched through HomePresenter, with
 * pull-to-refresh, load-more and a retry panel. postData asks for the current page of 20 items.
 * Its success callback keeps only TouchWallpaperBean entries and passes them to onListLoaded; its
 * failure callback goes to showLoadError. Refresh, retry and load-more all share the page counter
 * and the same postData path. Item taps open TouchWallpaperDetailAct, and scroll-idle, taps and
 * onStart each call EventTracker2.trackEvent with pageTag.info.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import kotlinx.android.synthetic.main.activity_touch_wallpaper_list.*
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.IntentPageTagHelper
import unnamed.StringDecoder

class TouchWallpaperListAct : BaseActivity {
    private var category: CategoryBean? = null

    private var page = 1

    private var presenter: HomePresenter = HomePresenter()

    private var adapter: TouchWallpaperListAdapter = TouchWallpaperListAdapter()

    constructor()

    constructor(category: CategoryBean) :super() {
        this.category = category
    }

    override fun initWidgets() {
        adapter.loadMoreModule.loadMoreView = EmptyFooterView(this@TouchWallpaperListAct,pageKey)
        // The next request starts when the user is within two items of the list end.
        adapter.loadMoreModule.preLoadNumber = 2
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_touch_wallpaper_list
    }

    override fun postData() {
        // Arguments are the current page and a page size of 20; the error lambda comes before the
        // success lambda.
        presenter.loadWallPaperItems(page, 20, StringDecoder.decode("Gw==") , StringDecoder.decode("f3dzfnp7fX1x"), {
            showLoadError()
        }, {
            val list = ArrayList<TouchWallpaperBean>()
            // Entries of other types are dropped, so a page holding none yields an empty list and
            // ends load-more.
            it.forEach { baseBean ->
                if (baseBean is TouchWallpaperBean) {
                    list.add(baseBean)
                }
            }

            onListLoaded(list)
        })
    }

    override fun initTitle() {
        // Two columns per row.
        rcvList.layoutManager = GridLayoutManager(this@TouchWallpaperListAct,2)
        rcvList.adapter = adapter

        refreshView.apply {
            setRefreshHeader(ClassicsHeader(this@TouchWallpaperListAct))
        }
    }

    override fun setListeners() {
        super.setListeners()
        imgBack.setOnClickListener {
            finish()
        }

        rcvList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
                            StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V17im35eQ2pSD"), null,
                            StringDecoder.decode("y4mh1L2e"), null, null, 0,
                            pageTag.info, null, null
                        )
                    )
                }
            }
        })

        // Retry re-requests the current page, because a failure never advances page.
        clNoNetRoot.setOnClickListener { postData() }
        refreshView.setOnRefreshListener {
            // Resetting to 1 first makes onListLoaded replace the list instead of appending.
            page = 1
            postData()
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            adapter.data[position].let {
                // The cast relies on the adapter holding only TouchWallpaperBean items.
                val touchWallpaperBean = it as TouchWallpaperBean
                // Passes the item id, plus a value chosen by whether execVipFeatures equals 1.
                EventTracker2.trackEvent(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xZWW17Op3ZC00Y2V17im35eQ2pSD"), StringDecoder.decode("yoaQ16qm"),
                    StringDecoder.decode("yrCJ1LCN"),null, touchWallpaperBean.id, 0,
                    pageTag.info, if(touchWallpaperBean.execVipFeatures == 1) StringDecoder.decode("W1tA") else StringDecoder.decode("yIuP1Ka8") , null, null))

                TouchWallpaperDetailAct.launch(this, touchWallpaperBean, pageTag = PageTag.TOUCH_WALLPAPER_LIST)
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener { postData() }
    }

    fun onListLoaded(list: ArrayList<TouchWallpaperBean>) {
        hideRefreshing()
        // For example, page 1 returning 20 items replaces the data and moves page to 2, so the
        // next load-more appends page 2.
        if (page == 1) {
            adapter.setList(list)
        } else {
            adapter.addData(list)
        }

        // An empty batch ends load-more and leaves page unchanged; any non-empty batch advances
        // it, even if shorter than 20.
        if (list.size == 0) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            page ++
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Any successful load hides the retry panel.
        clNoNetRoot.visibility = View.GONE
    }

    fun showLoadError() {
        hideRefreshing()
        // A first-page failure shows the full-screen retry panel. A later-page failure marks only
        // the footer as failed, so a load-more retry repeats the same page.
        if (page == 1) {
            clNoNetRoot.visibility = View.VISIBLE
        } else {
            adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker2.trackEvent(StringDecoder.decode("WlNcXUdXSFZH"), EventTracker2.buildTrackParams(
            StringDecoder.decode("yJGx1o2OCR0F"), StringDecoder.decode("xZWW17Op3ZC00Y2V17im35eQ2pSD"), null,
            StringDecoder.decode("y6mt1LK/"), null, null, 0,
            pageTag.info, null, null))
    }

    private fun hideRefreshing() {
        // The safe call skips finishing when the view reference is null.
        refreshView?.finishRefresh()
    }


    private val pageKey: String
        get() = StringDecoder.decode("ABLWuabSg5/TrpjLrrnUjaPfiYrRrakSHQ==")

    companion object Launcher {
        val launcher get() = Launcher

        // Same as start; both record pageTag in the intent, which the opened screen reads back as
        // pageTag.
        fun launch(context: Context, pageTag: PageTag = PageTag.UNKNOWN) = start(context, pageTag)

        fun start(context: Context, pageTag: PageTag = PageTag.UNKNOWN) {
            context.startActivity(Intent(context, TouchWallpaperListAct::class.java).apply {
                IntentPageTagHelper.putPageTag(this, pageTag)
            })
        }
    }
}
