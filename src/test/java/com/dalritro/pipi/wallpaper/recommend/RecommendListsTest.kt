package com.dalritro.pipi.wallpaper.recommend

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendDetailsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity
import com.dalritro.pipi.wallpaper.recommend.popular.PopularRecommendActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RecommendListsTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun dayRecommendShowsTheServersDaysAndOpensADayWallpaper() {
        // The launcher opens the page for a day-recommend push.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        DayRecommendActivity.launch(launcher, true)
        val activity = Robolectric.buildActivity(DayRecommendActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val days = activity.findViewById<RecyclerView>(R.id.timeRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = { days.adapter as BaseQuickAdapter<DayRecommendDetailsBean, *> }
        runLooperUntil(Duration.ofMillis(100)) { adapter().data.size >= 2 }
        assertEquals(listOf("Winter light", "Harbour"), adapter().data.take(2).map { it.tagDes })

        val wallpapers = days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recommended_detailed_list)
        @Suppress("UNCHECKED_CAST")
        val inner = wallpapers.adapter as BaseQuickAdapter<WallPaperBean, *>
        inner.getOnItemClickListener()!!.onItemClick(inner, View(activity), 1)
        assertEquals(DetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("Frost", DetailPresenter.detailArgs!!.list[DetailPresenter.detailArgs!!.position].wallpaperName)
    }

    @Test
    fun popularRecommendShowsTheFirstPopularWallpaper() {
        val activity = Robolectric.buildActivity(PopularRecommendActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.popularRecyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<WallPaperBean, *>
        runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
        assertEquals(listOf("City rain"), adapter.data.map { it.wallpaperName })
    }

    @Test
    fun popularRecommendDownloadsTheWallpaperItShows() {
        AppServer.route("requestPopularRecommend") { _, _ ->
            """{"code":200,"success":true,"":{"wallpaperList":[{"type":1,"id":63,"wallpaperName":"Dunes","wallpaperImg":"${server.baseUrl()}files/63.jpg"}]}}"""
        }
        AppServer.route("files/63.jpg") { _, _ -> "dunes-image" }
        try {
            val activity = Robolectric.buildActivity(PopularRecommendActivity::class.java).setup().get()
            @Suppress("UNCHECKED_CAST")
            val adapter = activity.findViewById<RecyclerView>(R.id.popularRecyclerView).adapter as BaseQuickAdapter<WallPaperBean, *>
            runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
            activity.findViewById<View>(R.id.tvSetWallpaper).performClick()
            val file = File(WallPaperModuleHelper.getWallpaperFilePath(activity, adapter.data[0]))
            // The clock moves on, so the downloader's posted progress reaches the page.
            runLooperUntil(Duration.ofMillis(100)) { file.exists() }
            assertEquals("dunes-image", file.readText())
        } finally {
            AppServer.unroute("requestPopularRecommend")
            AppServer.unroute("files/63.jpg")
        }
    }
}
