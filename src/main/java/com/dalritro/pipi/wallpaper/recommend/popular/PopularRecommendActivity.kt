/*
 * Shows one recommended wallpaper in a horizontal, page-snapping list with a close button and a
 * set-wallpaper action. initData asks HomePresenter to load, and onDataLoaded or onLoadFailed
 * handles the result. Both hide the progress shown in initView, and a failure or an empty list
 * installs the same empty view. Only the first returned wallpaper is kept in the adapter. The set
 * action downloads that wallpaper's file when it is missing from disk and shows detailProgress
 * until a download callback hides it.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import unnamed.ActivityView
import unnamed.DownloadCallback
import unnamed.EventTracker2
import unnamed.StringDecoder

class PopularRecommendActivity : BaseActivity(), ActivityView {

    companion object {
        var isWallpaperSet: Boolean = false
        var isLoading: Boolean = false
        var refreshInterval = 120 * 1000L

    }

    override fun getLayoutId(): Int =
        R.layout.activity_popular_recommend
    /**
     * Created with the activity; its player is released in onDestroy.
     */
    private val adapter = PopularRecommendAdapter()
    private var presenter = HomePresenter()

    override fun onDestroy() {
        super.onDestroy()
        adapter.releasePlayer()
    }

    fun onSetWallpaper(view: View) {

        // With no data yet, whether still loading, failed or empty, the action only shows a toast.
        if (adapter.data.size > 0) {
            EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), track = EventTracker2.buildTrackParams(来源 = StringDecoder.decode("yJGx1o2OCR0F"), 模块 = StringDecoder.decode("y7yY2bqm37CY36CF15Ow0IyA"), 内容 = StringDecoder.decode("xZyO1Y+M3bmd0Les15Ow0IyA"), 操作 = StringDecoder.decode("yrCJ1LCN")))

            // Index 0 is the only item, since onDataLoaded puts at most one wallpaper into the
            // adapter.
            val wall = adapter.data[0]
            val filePath = WallPaperModuleHelper.getWallpaperFilePath(application, wall)

            // Downloads only when no file exists yet at the computed path, so a file already on
            // disk is not fetched again.
            if (!File(filePath).exists()) {
                // Either download callback hides this progress again.
                findViewById<View>(R.id.detailProgress).visibility = View.VISIBLE
                downloadWallpaper(wall)
            }
        } else {
            Toast.makeText(applicationContext, StringDecoder.decode("y6iy16CW3ZC00Y2V17+e042d25uI0JCc"), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLoadFailed(errorCode: Int) {
        // errorCode is not read: every failure shows the same empty view and message as an empty
        // result.
        AppManager.hideProgress(this)
        var emptyView = LayoutInflater.from(this@PopularRecommendActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
        val tvEmptyForWallpaperList: TextView = emptyView.findViewById(R.id.tvEmptyForWallpaperList)
        tvEmptyForWallpaperList.setText(getEmptyMessage())
        adapter.setEmptyView(emptyView)
    }

    override fun initData() {
        presenter.loadPopularRecommend()


    }

    override fun initWidgets() {
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), track = EventTracker2.buildTrackParams(来源 = StringDecoder.decode("yJGx1o2OCR0F"), 模块 = StringDecoder.decode("y7yY2bqm37CY36CF15Ow0IyA"), 操作 = StringDecoder.decode("y6mt1LK/")))

        // Writes false to a stored boolean setting each time the widgets are set up.
        SPUtils.getInstance().put(StringDecoder.decode("REFjWVhBaFxFQ1tMQGJUVFlVXlBYUw=="), false)

        // Registers this activity with the presenter so load results can reach onDataLoaded or
        // onLoadFailed.
        presenter.setPopularView(this)

        findViewById<RecyclerView>(R.id.popularRecyclerView).adapter = adapter

    }

    override fun initView() {
        super.initView()

        // A horizontal layout with the PagerSnapHelper below makes the list settle on one full
        // item per swipe.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.popularRecyclerView).layoutManager = layoutManager
        // Stays visible until onDataLoaded or onLoadFailed hides it.
        AppManager.showProgress(activity = this@PopularRecommendActivity)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.popularRecyclerView))
        findViewById<ImageView>(R.id.popularRecommendClose).setOnClickListener {
            onCloseClicked(this, it)
        }

        // 添加滚动状态监听器
        findViewById<RecyclerView>(R.id.popularRecyclerView).addOnScrollListener(ScrollStateListener())

    }

    override fun onDataLoaded(result: PopularRecommendBean) {
        AppManager.hideProgress(this)
        // A null or empty wallpaperList falls through to the empty view; with five wallpapers,
        // only element 0 reaches the adapter as a one-item list.
        if (result.wallpaperList != null && result.wallpaperList!!.size > 0) {
            var list = ArrayList<WallPaperBean>()
            list.add(result.wallpaperList!!.get(0))
            adapter.setList(list)
        } else {

            var emptyView = LayoutInflater.from(this@PopularRecommendActivity).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            val tvEmptyForWallpaperList: TextView = emptyView.findViewById(R.id.tvEmptyForWallpaperList)
            tvEmptyForWallpaperList.setText(getEmptyMessage())
            adapter.setEmptyView(emptyView)
        }
    }

    private fun getEmptyMessage(): String {
        return StringDecoder.decode("y6iy16CW0J2F04q416OXSQ==")
    }

    /**
     * Records a tracking event first, then finishes the given activity.
     */
    private fun onCloseClicked(activity: PopularRecommendActivity, view: View) {
        EventTracker2.track(StringDecoder.decode("WlNcXUdXSFZH"), track = EventTracker2.buildTrackParams(来源 = StringDecoder.decode("yJGx1o2OCR0F"), 模块 = StringDecoder.decode("y7yY2bqm37CY36CF15Ow0IyA"), 内容 = StringDecoder.decode("yLeD2KCb"), 操作 = StringDecoder.decode("yrCJ1LCN")))

        activity.finish()

    }

    private fun downloadWallpaper(bean: WallPaperBean) {
        DownloadHelper.download(applicationContext, bean, object : DownloadCallback<WallPaperBean> {

            override fun onDownloadSuccess(bean: WallPaperBean) {
                findViewById<View>(R.id.detailProgress).visibility = View.GONE

                val minePoint = WallPaperModuleHelper.getWallpaperFilePath(application, bean)
                if (File(minePoint).isFile) {
                }
            }

            // Progress updates are ignored; only detailProgress signals a running download.
            override fun onProgress(position: Int, totalSize: Int) {
            }

            override fun onDownloadFailed() {
                // Runs on the UI thread because it changes view visibility and shows a toast.
                runOnUiThread {
                    findViewById<View>(R.id.detailProgress).visibility = View.GONE
                    Toast.makeText(applicationContext, StringDecoder.decode("yYq72YqL3ZC00Y2V17eL3qKh3Im634KF15m606i93LG6xZ2l"), Toast.LENGTH_SHORT).show()

                }
            }

        })
    }

}
