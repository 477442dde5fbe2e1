package com.dalritro.pipi.wallpaper.start

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.adapter.InteractSelectionListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.home.fragment.InteractFragment
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InteractTabTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppServer.unroute("requestWallPaperItems")
        server.stop()
        SPUtils.getInstance().clear()
    }

    @Test
    fun interactTabShowsItsCategoriesAndThePicksList() {
        // The server holds one page of picks: the list's load-more gets an empty page.
        var calls = 0
        AppServer.route("requestWallPaperItems") { _, _ ->
            if (calls++ == 0) File("stubs/server/data/requestWallPaperItems.json").readText()
            else "{\"code\":200,\"success\":true,\"msg\":\"\",\"\":[]}"
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val interact = main.pages[1] as InteractFragment
        var tabs = emptyList<String>()
        var picks = emptyList<String>()
        runLooperUntil {
            val tabLayout = interact.requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
            tabs = (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)?.customView?.findViewById<TextView>(R.id.tvTabItem)?.text.toString() }
            val list = interact.requireView().findViewById<RecyclerView>(R.id.rcvList)
            picks = (list?.adapter as? InteractSelectionListAdapter)?.data?.mapNotNull { (it as? WallPaperBean)?.wallpaperName } ?: emptyList()
            picks.isNotEmpty()
        }
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // The category request of type 10 names one tab, whose page lists the server's picks.
        assertEquals(listOf("Picks"), tabs)
        assertEquals(listOf("Waves", "Fireflies", "Aurora", "Meadow"), picks)
    }
}
