package com.dalritro.pipi.wallpaper.recommend.day

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DayRecommendView
import unnamed.EmptyFooterView
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 每日推荐列表
 */
class DayRecommendActivity : BaseActivity(), DayRecommendView {
    companion object DayRecommendNavigator {
        fun launch(context: Context, isResume: Boolean = false) {
            context.startActivity(Intent(context, DayRecommendActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), isResume)
            })
        }

        fun isDayRecommendIntent(intent: Intent): Boolean {
            var uriString = intent.dataString
            if (TextUtils.isEmpty(uriString) && intent.extras != null) {
                uriString = intent.extras?.getString(StringDecoder.decode(""))
            }
            if (!TextUtils.isEmpty(uriString)) {
                try {
                    val json = JSONObject(uriString)
                    if (json.has(StringDecoder.decode(""))) {
                        val msgInfoJson =
                            JSONObject(uriString).getJSONObject(StringDecoder.decode(""))
                        if (msgInfoJson != null) {
                            return msgInfoJson.optBoolean(StringDecoder.decode(""), false)
                        }
                    }
                } catch (e: JSONException) {
                    return false
                }
            }
            return false
        }
    }

    private val timeAdapter = RecommendTimeAdapter()
    private var presenter = HomePresenter()
    private var page = 1
    override fun initListeners() {
        (findViewCached(R.id.imgBack) as ImageView?)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        presenter.loadDayRecommendList(page)
    }

    override fun initTitle() {
        super.initTitle()
        (findViewCached(R.id.timeRecyclerView) as RecyclerView).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        AppManager.showProgress(activity = this@DayRecommendActivity)
        (findViewCached(R.id.refreshDayRecommend) as SmartRefreshLayout)?.let {
            it.setRefreshHeader(ClassicsHeader(this@DayRecommendActivity))
            it.setOnRefreshListener {
                page = 1
                initData()
            }
        }
    }

    private val pageSource: String
        get() = StringDecoder.decode("")

    override fun initWidgets() {
        super.initWidgets()
        EventTracker2.trackEvent(
            StringDecoder.decode(""), EventTracker2.buildTrackParams(
                StringDecoder.decode(""), StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        presenter.setDayRecommendView(this)
        timeAdapter.loadMoreModule.loadMoreView = EmptyFooterView(this@DayRecommendActivity, pageSource)
        timeAdapter.loadMoreModule.preLoadNumber = 1
        timeAdapter.loadMoreModule.setOnLoadMoreListener { initData() }
        (findViewCached(R.id.timeRecyclerView) as RecyclerView).adapter = timeAdapter
    }

    override fun getLayoutId(): Int = R.layout.activity_day_recommend

    override fun showError(msg: Int) {
        if (page == 1) {
            AppManager.hideProgress(this@DayRecommendActivity)
            finishRefreshing()
            val emptyView = LayoutInflater.from(this@DayRecommendActivity)
                .inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyText()
            timeAdapter.setEmptyView(emptyView)
        } else {
            finishRefreshing()
            timeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    private fun finishRefreshing() {
        try {
            (findViewCached(R.id.refreshDayRecommend) as SmartRefreshLayout).finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun getEmptyText(): String {
        return StringDecoder.decode("")
    }

    override fun showList(wallpaperLists: DayRecommendListBean) {
        runOnUiThread {
            AppManager.hideProgress(this@DayRecommendActivity)
            wallpaperLists.list ?: return@runOnUiThread
            if (page == 1) {
                finishRefreshing()
                wallpaperLists.list?.takeIf { it.size > 0 }?.get(0)?.type = 1
                timeAdapter.setList(wallpaperLists.list)
            } else {
                timeAdapter.addData(wallpaperLists.list!!)
            }
            if (wallpaperLists.list!!.size == 0) {
                timeAdapter.loadMoreModule.loadMoreEnd() //全部加载结束
            } else {
                page++
                timeAdapter.loadMoreModule.loadMoreComplete() //当前结束，还有数据
            }
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(key: Int): View? {
        return when (viewCache.keys.contains(key)) {
            true -> {
                viewCache[key]
            }

            false -> {
                findViewById<View>(key)?.apply {
                    viewCache[key] = this
                }
            }
        }
    }
}
