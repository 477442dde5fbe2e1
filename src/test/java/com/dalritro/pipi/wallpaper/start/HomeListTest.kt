package com.dalritro.pipi.wallpaper.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    /** Each test is a fresh install: SPUtils keeps its preferences across Robolectric tests, so they are cleared. */
    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
        AdManager.setInnerAdConfig(null)
    }

    @Test
    fun homeTabListsTheCategoryWallpapersFromTheServer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var names = emptyList<String>()
        runLooperUntil {
            val list = activity.window.decorView.findViewById<RecyclerView>(R.id.listHomeTab)
            names = (list?.adapter as? WallPaperListAdapter)?.data?.filter { it.type == 0 || it.type == 1 }?.map { it.wallpaperName } ?: emptyList()
            names.isNotEmpty()
        }
        assertEquals(listOf("Lake at dawn", "Snow peak", "Rain window", "Fox in snow", "Night city", "Desert road"), names)
        // Home first, then the interactive tab, then the two tabs of the main-tab config.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun tappedHomeWallpaperOpensItsDetailPage() {
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
        // The ad config the launcher fetched puts a banner in the home list's fourth slot.
        AdManager.setInnerAdConfig(GsonUtils.fromJson("""{"bannerAdFixedPos":3}""", InnerAdConfigBean::class.java))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = { activity.window.decorView.findViewById<RecyclerView>(R.id.listHomeTab) }
        val item = { name: String -> list()?.children()?.firstOrNull { it.findViewById<TextView>(R.id.tv_wp_name)?.text == name } }
        runLooperUntil { item("Fox in snow") != null }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        item("Fox in snow")!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, next?.component?.className)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, next).setup().get()
        val page = { detail.findViewById<RecyclerView>(R.id.rvDetail).findViewHolderForAdapterPosition(3)?.itemView }
        runLooperUntil { page() != null }
        assertEquals("Fox in snow", page()!!.findViewById<TextView>(R.id.tvDesc).text.toString())
        assertEquals(listOf("Lake at dawn", "Snow peak", "Rain window", "Fox in snow", "Night city", "Desert road"), detail.adapter.data.map { it.wallpaperName })
    }

    private fun RecyclerView.children() = (0 until childCount).map { getChildAt(it) }

    @Test
    fun homeHeaderShowsTheServersEntrancesAndATapOpensItsScreen() {
        // The header's client reads the server address at start; the test server starts after the app.
        NetConfigHelper.init(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var entrances: RecyclerView? = null
        runLooperUntil {
            val list = activity.window.decorView.findViewById<RecyclerView>(R.id.listHomeTab)
            entrances = (list?.adapter as? WallPaperListAdapter)?.headerLayout?.getChildAt(0) as? RecyclerView
            entrances?.findViewHolderForAdapterPosition(1) != null
        }
        val titles = (0..1).map { entrances!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Subjects", "Charging"), titles)
        entrances!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HotSubjectWallpaperListAct::class.java.name, next.component?.className)
        val hot = Robolectric.buildActivity(HotSubjectWallpaperListAct::class.java, next).setup().get()
        runLooperUntil { hot.subjectAdapter.data.isNotEmpty() }
        assertEquals(listOf("Cats", "Seas"), hot.subjectAdapter.data.filter { it.itemType == 0 }.map { it.name })
    }
}
