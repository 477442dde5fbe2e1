package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.decorate.Course4DecorateAct
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.activity.MultiWallpaperDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperListAct
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import stubs.server.AppServer
import unnamed.DetailArgs

@RunWith(RobolectricTestRunner::class)
class MulticlassWallpaperTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aVideoFromTheDetailPageIsJoinedByOneChosenFromTheCollection() {
        // The dynamic detail page's multi-video button opens the set with its wallpaper in it.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bean = WallPaperBean(0).apply { id = 7; wallpaperName = "Clouds" }
        DetailPresenter.openDetail(list, DetailArgs(arrayListOf(bean), 0), PageTag.SEARCH)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        detail.findViewById<RecyclerView>(R.id.rvDetail).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ivMulticlass).performClick()
        val multi = Robolectric.buildActivity(MulticlassWallpaperAct::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val chosen = { multi.wallpaperAdapter.data.filter { !it.isOccupy }.map { it.id } }
        assertEquals(listOf(7), chosen())

        // Its collection button lists the server's videos (pictures are left out).
        multi.findViewById<View>(R.id.imgCol).performClick()
        val listAct = Robolectric.buildActivity(MulticlassWallpaperListAct::class.java, shadowOf(multi).nextStartedActivity).setup().get()
        val rcv = listAct.findViewById<RecyclerView>(R.id.rcvList)
        @Suppress("UNCHECKED_CAST")
        val adapter = rcv.adapter as BaseQuickAdapter<WallPaperBean, *>
        runLooperUntil { adapter.data.isNotEmpty() }
        assertEquals(listOf(21, 22), adapter.data.map { it.id })

        // Previewing one and adding it puts it into the set.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(listAct), 1)
        val preview = Robolectric.buildActivity(MultiWallpaperDetailAct::class.java, shadowOf(listAct).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.tvAdd).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(7, 22), chosen())
    }

    /** The rewarded video on top of the page is watched to the end and closed. */
    private fun watchTheAd(activity: Activity) {
        closeTheTopAd(activity)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnpaidUserWatchesAnAdToSetTheVideosAndAnotherBeforeTheSuccessDialog() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val videos = arrayListOf(WallPaperBean(0).apply { id = 31 }, WallPaperBean(0).apply { id = 32 })
        videos.forEach { File(WallPaperModuleHelper.getWallpaperFilePath(list, it)).apply { parentFile?.mkdirs() }.writeText("video") }
        MulticlassWallpaperAct.startActivityWithList(list, videos)
        val multi = Robolectric.buildActivity(MulticlassWallpaperAct::class.java, shadowOf(list).nextStartedActivity).setup().get()
        multi.findViewById<View>(R.id.tvSet).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Not a VIP: the support dialog offers VIP or an ad; its ad plays and, watched, the set goes on
        // to the system's live wallpaper picker.
        val support = ShadowDialog.getLatestDialog()
        assertNotNull(support.findViewById<View>(R.id.llVip))
        support.findViewById<View>(R.id.llPlayAd).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        watchTheAd(multi)
        // The ad ends and is closed: the set goes to the live wallpaper picker once.
        val started = generateSequence { shadowOf(multi).nextStartedActivityForResult }.toList()
        assertEquals(1, started.count { it.requestCode == 50005 })
        val picker = started.first { it.requestCode == 50005 }

        // The user applies the app's video wallpaper there; back on the page another ad plays before
        // the set-success dialog.
        shadowOf(multi.application).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT)
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(multi), ComponentName(multi, VideoWallpaperService::class.java))
        shadowOf(multi).receiveResult(picker.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        watchTheAd(multi)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetCallSure))
    }

    @Test
    fun aSetOfTenVideosFromTheCommunityTakesNoEleventh() {
        // The community page hands over ten videos, the most a set holds.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        MulticlassWallpaperAct.startActivityWithList(list, ArrayList((1..10).map { n -> WallPaperBean(0).apply { id = 100 + n } }))
        val multi = Robolectric.buildActivity(MulticlassWallpaperAct::class.java, shadowOf(list).nextStartedActivity).setup().get()

        // A video previewed from the collection is not added: its page stays open.
        multi.findViewById<View>(R.id.imgCol).performClick()
        val listAct = Robolectric.buildActivity(MulticlassWallpaperListAct::class.java, shadowOf(multi).nextStartedActivity).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = listAct.findViewById<RecyclerView>(R.id.rcvList).adapter as BaseQuickAdapter<WallPaperBean, *>
        runLooperUntil { adapter.data.isNotEmpty() }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(listAct), 1)
        val preview = Robolectric.buildActivity(MultiWallpaperDetailAct::class.java, shadowOf(listAct).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.tvAdd).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(preview.isFinishing)
        assertEquals(10, multi.wallpaperAdapter.data.count { !it.isOccupy })
    }

    @Test
    fun theCourseButtonOpensTheDecoratePermissionCoursesForEachMaker() {
        val multi = Robolectric.buildActivity(MulticlassWallpaperAct::class.java).setup().get()
        multi.findViewById<View>(R.id.tvCourse).performClick()
        val course = Robolectric.buildActivity(Course4DecorateAct::class.java, shadowOf(multi).nextStartedActivity).setup().get()
        val rcv = course.findViewById<RecyclerView>(R.id.rcvList)
        rcv.measure(0, 0); rcv.layout(0, 0, 1080, 1920)
        // One course per phone maker (OPPO, vivo, Huawei, Honor, Xiaomi), each row with its text view.
        assertEquals(5, rcv.adapter!!.itemCount)
        // A row opens its maker's course video.
        rcv.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView.findViewById<View>(R.id.courseVideo) }
        assertTrue(shown.any { it != null })
    }
}
