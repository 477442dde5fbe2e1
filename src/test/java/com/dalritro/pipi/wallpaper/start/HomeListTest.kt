package com.dalritro.pipi.wallpaper.start

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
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
}
