package com.dalritro.pipi.wallpaper.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.magic.MagicActivity
import com.dalritro.pipi.wallpaper.magic.MagicAdapter
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct
import com.dalritro.pipi.wallpaper.home.act.SuggestAct
import com.dalritro.pipi.wallpaper.home.act.WallPaperList44KActivity
import com.dalritro.pipi.wallpaper.home.act.Wallpaper4ChargeActivity
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import com.dalritro.pipi.wallpaper.push.PushNotificationCustomManager
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** The home list screens in home/act, each filled from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeActsTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppServer.unroute("requestMagicTagsWithKeyword")
        server.stop()
        SPUtils.getInstance().clear()
    }

    /** Runs the looper while the server answers on OkHttp threads, until [done] or 10 s. */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        runLooperUntil { value = read(); done(value) }
        return value
    }

    @Test
    fun subjectPushOpensTheHotSubjectsListedByTheServer() {
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A notification whose landing page is 4, the subject page.
        PushNotificationCustomManager.handleIntent(launcher, Intent().putExtra("", "{\"targetPage\":4}"))
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(HotSubjectWallpaperListAct::class.java.name, next.component?.className)
        val hot = Robolectric.buildActivity(HotSubjectWallpaperListAct::class.java, next).setup().get()
        val groups = waitFor({ hot.subjectAdapter.data.toList() }) { it.isNotEmpty() }
        // The two groups, then the ad row a user without VIP gets.
        assertEquals(listOf("Cats", "Seas"), groups.filter { it.itemType == 0 }.map { it.name })
        assertEquals(listOf(0, 0, 1), groups.map { it.itemType })
    }

    @Test
    fun feedbackIsSentOnlyWithTextAndTheScreenClosesOnSuccess() {
        val suggest = Robolectric.buildActivity(SuggestAct::class.java).setup().get()
        suggest.findViewById<TextView>(R.id.tvSuggestSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(server.requests().any { it.name == "submitSuggest" })

        suggest.findViewById<EditText>(R.id.edtSuggestInput).setText("More cats")
        suggest.findViewById<TextView>(R.id.tvSuggestSubmit).performClick()
        assertTrue(waitFor({ suggest.isFinishing }) { it })
        assertEquals(1, server.requests().count { it.name == "submitSuggest" })
    }

    @Test
    fun fourKListShowsTheServersWallpapers() {
        val list = Robolectric.buildActivity(WallPaperList44KActivity::class.java).setup().get()
        val names = waitFor({ list.adapter.data.map { it.wallpaperName } }) { it.isNotEmpty() }
        assertEquals(listOf("4K peaks", "4K dunes"), names)
    }

    @Test
    fun chargeWallpaperListShowsTheServersWallpapers() {
        val list = Robolectric.buildActivity(Wallpaper4ChargeActivity::class.java).setup().get()
        val names = waitFor({ list.wallPaperAdapter.data.map { it.wallpaperName } }) { it.isNotEmpty() }
        assertEquals(listOf("Charge bolt", "Charge wave"), names)
    }

    @Test
    fun magicScreenShowsTheServersCategoriesAndTheFirstOnesEffects() {
        // The first page has the stored effects; later pages are empty, so the list's load-more ends.
        val pages = AtomicInteger()
        AppServer.route("requestMagicTagsWithKeyword") { _, _ ->
            if (pages.getAndIncrement() == 0) File("stubs/server/data/requestMagicTagsWithKeyword.json").readText()
            else """{"code":200,"success":true,"msg":"","":[]}"""
        }
        val magic = Robolectric.buildActivity(MagicActivity::class.java).setup().get()
        val tabs = magic.findViewById<MinAbleTabLayout>(R.id.baseTabOptions)
        val names = waitFor({
            val list = magic.findViewById<ViewPager2>(R.id.baseTabViewPager).findViewById<RecyclerView>(R.id.recyclerViewMagic)
            (list?.adapter as? MagicAdapter)?.data?.filter { it.type == 0 }?.map { it.wallpaperName } ?: emptyList()
        }) { it.isNotEmpty() }
        assertEquals(listOf("Recommend", "Scenery", "Animals"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTabItem).text.toString() })
        assertEquals(listOf("Sparks", "Bubbles"), names)
    }
}
