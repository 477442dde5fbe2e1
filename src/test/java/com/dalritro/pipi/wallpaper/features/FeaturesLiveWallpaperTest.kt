package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.FileDownloaderHost
import com.dalritro.pipi.wallpaper.gravity.GravityWallpaperFragment
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.landing.LandingActivity
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import com.dalritro.pipi.wallpaper.magic.MagicFragment
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperDetailAct
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListAct
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperRenderer
import com.dalritro.pipi.wallpaper.transparent.TransparentActivity
import java.io.File
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.StringDecoder
import unnamed.TouchWallpaperManager

@RunWith(RobolectricTestRunner::class)
class FeaturesLiveWallpaperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        // The magic preview fetches its picture and effect from the server's links.
        FileDownloaderHost.serve(app)
    }

    @After
    fun stop() {
        SPUtils.getInstance().clear()
        server.stop()
    }

    @Test
    fun gravityListOpensThePreviewOnTheTappedItemAndKeepsVipOnlyWallpapersBehindVip() {
        // The gravity tab as InteractFragment shows it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = GravityWallpaperFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView4D)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        runLooperUntil(Duration.ofMillis(100)) { adapter.data.any { (it as? GravityBean)?.id == 52 } }
        val vipOnly = adapter.data.indexOfFirst { (it as? GravityBean)?.id == 52 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(vipOnly)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(GravityPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(vipOnly, activity.findViewById<ViewPager2>(R.id.vpPreview).currentItem)

        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without VIP the VIP-only item opens the VIP page instead of changing the wallpaper.
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertNotEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.action)
    }

    @Test
    fun landingPageListsItsCategoryAndOpensThePreviewOnTheTappedWallpaper() {
        val page = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        fun lists() = page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<LandingItemFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerViewLandingItem) }
        runLooperUntil(Duration.ofMillis(100)) { lists().any { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } }
        val list = lists().first { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // The replacement server can't tell pages apart (their keys are hidden), so load-more repeats the page.
        assertEquals(listOf(61, 62), adapter.data.take(2).map { (it as LandingBean).id })
        list.measure(0, 0); list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + 1)!!.itemView.performClick()

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(LandingPreviewActivity::class.java.name, intent.component!!.className)
        assertNotNull(LandingPreviewActivity.launcher.category)
        val preview = Robolectric.buildActivity(LandingPreviewActivity::class.java, intent).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.vpPreview)
        assertEquals(adapter.data.size, pager.adapter?.itemCount)
        assertEquals(1, pager.currentItem)
    }

    /** Holds the server's answer to [request] until the page [open] opens is closed, then lets it reach the closed page. */
    private fun closeBeforeTheListArrives(request: String, open: () -> ActivityController<*>) {
        val asked = CountDownLatch(1)
        val closed = CountDownLatch(1)
        AppServer.route(request) { name, _ ->
            asked.countDown()
            closed.await(5, TimeUnit.SECONDS)
            File("stubs/server/data/$name.json").readText()
        }
        try {
            val page = open()
            assertTrue(runLooperUntil(Duration.ofMillis(100)) { asked.count == 0L })
            page.pause().stop().destroy()
            closed.countDown()
            val until = System.currentTimeMillis() + 1_000
            runLooperUntil { System.currentTimeMillis() > until }
        } finally {
            AppServer.unroute(request)
        }
    }

    @Test
    fun leavingTheLandingPageBeforeItsListArrivesDoesNotCrash() {
        closeBeforeTheListArrives("requestLandingBySearch") { Robolectric.buildActivity(LandingActivity::class.java).setup() }
    }

    @Test
    fun leavingTheMagicTabBeforeItsListArrivesDoesNotCrash() {
        closeBeforeTheListArrives("requestMagicTagsWithKeyword") {
            Robolectric.buildActivity(AppCompatActivity::class.java).setup().also {
                it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MagicFragment()).commitNow()
            }
        }
    }

    @Test
    fun magicTabListsItsWallpapersAndSettingAFreeOneOpensThePickerOnTheMagicService() {
        // The magic tab as EffectsFragment shows it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MagicFragment()).commitNow()
        fun lists() = host.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MagicItemFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recyclerViewMagic) }
        runLooperUntil(Duration.ofMillis(100)) { lists().any { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() } }
        val list = lists().first { (it.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        val free = adapter.data.indexOfFirst { (it as MagicBean).id == 71 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1600)
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount + free)!!.itemView.performClick()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MagicPreviewActicity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MagicPreviewActicity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()

        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(
            ComponentName(activity, MagicService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }

    @Test
    fun transparentWallpaperIsForVipOnlyAndOthersAreSentToTheVipPage() {
        val page = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()
        page.findViewById<View>(R.id.transparent_screen_setup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(page).nextStartedActivity
        assertTrue(next.component!!.className, next.component!!.className.contains("Vip"))
    }

    @Test
    fun touchListShowsTheServersTouchWallpapersAndItsDetailUnlocksTheTouchForAWatchedAd() {
        AppServer.route("requestWallPaperItems") { _, _ ->
            """{"code":200,"success":true,"msg":"","":[{"":6,"id":"31","wallpaperName":"Leaves"},{"":0,"id":32}]}"""
        }
        try {
            // As the search page opens it.
            val search = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            TouchWallpaperListAct.start(search, PageTag.SEARCH)
            val list = Robolectric.buildActivity(TouchWallpaperListAct::class.java, shadowOf(search).nextStartedActivity).setup().get()
            val rcv = list.findViewById<RecyclerView>(R.id.rcvList)
            val adapter = rcv.adapter as BaseQuickAdapter<*, *>
            runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
            // Only the touch wallpaper of the answer is listed (load-more may already have appended the repeated page).
            assertEquals(listOf("31"), adapter.data.map { (it as TouchWallpaperBean).id }.distinct())
            rcv.measure(0, 0); rcv.layout(0, 0, 1080, 1600)
            rcv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val intent = shadowOf(list).nextStartedActivity
            assertEquals(TouchWallpaperDetailAct::class.java.name, intent.component!!.className)

            val detail = Robolectric.buildActivity(TouchWallpaperDetailAct::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("31", detail.bean?.id)
            detail.findViewById<TextView>(R.id.tvSetWallpaper).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Unpaid and unrewarded, the desktop touch wallpaper stays unset.
            assertNull(TouchWallpaperManager.getBean(TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER))
            assertNotEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(detail).nextStartedActivity?.action)

            // The support-author dialog's ad, watched to its Close, unlocks the touch: Set reads as for a paid user.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPlayAd).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            closeTheTopAd(detail)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(StringDecoder.decode("xZyO1oqY3ZC00Y2V"), detail.findViewById<TextView>(R.id.tvSetWallpaper).text.toString())
        } finally {
            AppServer.unroute("requestWallPaperItems")
        }
    }

    @Test
    fun touchListAnswerWithoutItsListCanBeRetriedFromTheNoNetworkView() {
        var answers = 0
        AppServer.route("requestWallPaperItems") { _, _ ->
            // The first answer comes without its list, the retry's with it.
            if (answers++ == 0) """{"code":200,"success":true,"msg":""}"""
            else """{"code":200,"success":true,"msg":"","":[{"":6,"id":"31","wallpaperName":"Leaves"}]}"""
        }
        try {
            val search = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            TouchWallpaperListAct.start(search, PageTag.SEARCH)
            val list = Robolectric.buildActivity(TouchWallpaperListAct::class.java, shadowOf(search).nextStartedActivity).setup().get()
            val adapter = list.findViewById<RecyclerView>(R.id.rcvList).adapter as BaseQuickAdapter<*, *>
            runLooperUntil(Duration.ofMillis(100)) { answers > 0 }
            list.findViewById<View>(R.id.clNoNetRoot).performClick()
            runLooperUntil(Duration.ofMillis(100)) { adapter.data.isNotEmpty() }
            assertEquals(listOf("31"), adapter.data.map { (it as TouchWallpaperBean).id }.distinct())
        } finally {
            AppServer.unroute("requestWallPaperItems")
        }
    }
}
