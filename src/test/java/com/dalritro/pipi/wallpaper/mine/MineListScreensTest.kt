package com.dalritro.pipi.wallpaper.mine

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.Document
import unnamed.SetWallpaperEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineListScreensTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppManager.setUserProfile(null)
        server.stop()
    }

    // Wallpaper rows only: after the last page the list also shows the load-more end footer.
    private fun itemCount(root: View, id: Int) =
        (root.findViewById<RecyclerView>(id)?.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

    @Test
    fun setHistoryShowsThreeTabsAndTheSetWallpapers() {
        val act = Robolectric.buildActivity(HasSetHistoryActivity::class.java).setup().get()
        assertEquals(3, act.findViewById<TabLayout>(R.id.tbHasSet).tabCount)
        runLooperUntil { itemCount(act.window.decorView, R.id.rcvWallpaperListFrag) > 0 }
        assertEquals(2, itemCount(act.window.decorView, R.id.rcvWallpaperListFrag))
        assertTrue(server.requests().any { it.name == "requestSetWallpapers" })
    }

    @Test
    fun setGravityListLoadsThePageAfterAFullOneAndRetriesAFailedPageFromItsFooter() {
        var failed = false
        AppServer.route("requestSetGravityWallpapers") { _, body ->
            // A full first page of 10, then a second page of one that fails once.
            val page = Regex("\"page\":(\\d+)").find(body)!!.groupValues[1].toInt()
            val ids = if (page == 1) (1..10) else (11..11)
            if (page == 2 && !failed) { failed = true; "offline" }
            else """{"code":200,"success":true,"":[${ids.joinToString(",") { """{"type":0,"id":$it,"wallpaperName":"Stone $it"}""" }}]}"""
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val fragment = HasSetGravityWallpaperFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val loadMore = fragment.adapter.loadMoreModule
            assertTrue(runLooperUntil { failed && loadMore.loadMoreStatus == LoadMoreStatus.Fail })
            val list = controller.get().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            list.scrollToPosition(loadMore.loadMoreViewPosition)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(loadMore.loadMoreViewPosition)!!.itemView.performClick()
            assertTrue(runLooperUntil { loadMore.loadMoreStatus == LoadMoreStatus.End })
            assertEquals((1..11).toList(), fragment.adapter.data.map { it.id })
        } finally {
            controller.destroy()
            AppServer.unroute("requestSetGravityWallpapers")
        }
    }

    @Test
    fun setHistoryTabsAskForTheirOwnLayoutModesAgainAfterTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(HasSetHistoryActivity::class.java).setup()
        runLooperUntil { server.requests().count { it.name == "requestSetWallpapers" } == 2 }
        val before = server.requests().size
        controller.recreate()
        val types = { server.requests().drop(before).filter { it.name == "requestSetWallpapers" }.map { Regex("\"type\":(\\d)").find(it.body)!!.groupValues[1] } }
        runLooperUntil { types().size == 2 }
        assertEquals(listOf("0", "1"), types().sorted())
    }

    @Test
    fun collectionsShowStaticAndDynamicWallpapersInTheirTabs() {
        val act = Robolectric.buildActivity(WallPaperListActivity::class.java, Intent().putExtra("", "")).setup().get()
        assertEquals(2, act.findViewById<ViewPager2>(R.id.vpMine).adapter!!.itemCount)
        runLooperUntil { itemCount(act.window.decorView, R.id.listWallpaperList4Mine) > 0 }
        assertEquals(2, itemCount(act.window.decorView, R.id.listWallpaperList4Mine))
        assertTrue(server.requests().any { it.name == "requestMineWallpapers" })
    }

    @Test
    fun setGravityStripReloadsWhenAWallpaperIsSetAndOpensTheHistory() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val fragment = Item4MineHasSet3DFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        try {
            runLooperUntil { fragment.adapter.data.isNotEmpty() }
            assertEquals(41, fragment.adapter.data[0].id)

            EventBus.getDefault().post(SetWallpaperEvent())
            assertTrue(runLooperUntil { server.requests().count { it.name == "requestSetGravityWallpapers" } == 2 })

            host.findViewById<RecyclerView>(R.id.rcvList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(HasSetHistoryActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        } finally {
            controller.destroy()
        }
    }
}
