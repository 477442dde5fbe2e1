package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.author.AuthorPictureFragment
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.author.AuthorVideoFragment
import com.dalritro.pipi.wallpaper.avatar.AvatarAct
import com.dalritro.pipi.wallpaper.avatar.AvatarListFragment
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.cp.CpWallpaperActivity
import com.dalritro.pipi.wallpaper.cp.WallpaperList4CpFragment
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.detail.view.Detail4GuestAdapter
import com.dalritro.pipi.wallpaper.guest.GuestModeWallpaperListAct
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.keywords.KeywordsActivity
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityDetailAct
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityListAct
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import java.io.File
import java.time.Duration

/** The wallpaper lists and feeds filled from the replacement server, each opened as its caller opens it. */
@RunWith(RobolectricTestRunner::class)
class WallpaperListsTest {
    private lateinit var server: AppServer
    /** The screen a list page is started from. */
    private val caller by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun start() {
        server = AppServer.start()
        FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() {
        server.stop()
        AppManager.saveDevicesUserInfo(DevicesUserInfo())
    }

    private fun names(list: RecyclerView): List<String> =
        (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<WallPaperBean>().map { it.wallpaperName }

    @Test
    fun keywordShowsItsWallpapers() {
        // The home list's keyword label starts the page.
        KeywordsActivity.start(caller, KeyWordsBean().apply { id = 5; wd = "Autumn" })
        val activity = Robolectric.buildActivity(KeywordsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.keywordsRecyclerView)
        runLooperUntil { names(list).isNotEmpty() }
        assertEquals("Autumn", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("Red maple", "Falling leaves"), names(list))
    }

    @Test
    fun authorPageCountsAndListsTheAuthorsVideosAndPictures() {
        // The detail page's avatar starts the author page.
        AuthorUserInfoActivity.start(caller, AuthorBean().apply { name = "Ann" })
        val activity = Robolectric.buildActivity(AuthorUserInfoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tbMine)
        val tabText = { i: Int -> tabs.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tvTabItem)?.text.toString() }
        runLooperUntil { tabText(0) == "2" }
        assertEquals(listOf("2", "1"), listOf(tabText(0), tabText(1)))

        activity.findViewById<ViewPager2>(R.id.vpMine).setCurrentItem(1, false)
        val pages = { activity.supportFragmentManager.fragments.filterIsInstance<AuthorPictureFragment>() }
        val list = { f: AuthorPictureFragment -> f.requireView().findViewById<RecyclerView>(R.id.rcvWallpaperListFrag) }
        runLooperUntil { pages().size == 2 && pages().all { names(list(it)).isNotEmpty() } }
        assertEquals(2, pages().size)
        assertTrue(pages().any { it is AuthorVideoFragment })
        pages().forEach { assertEquals(listOf("Ann's river", "Ann's hills"), names(list(it)).take(2)) }
    }

    @Test
    fun guestModeListsWallpapersAndOpensTheGuestDetail() {
        val activity = Robolectric.buildActivity(GuestModeWallpaperListAct::class.java).setup().get()
        runLooperUntil { activity.getAdapter().data.isNotEmpty() }
        assertEquals(listOf("Quiet lake", "Pines"), activity.getAdapter().data.map { it.wallpaperName })

        val adapter = activity.getAdapter()
        adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 1)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(detail.adapter is Detail4GuestAdapter)
        assertEquals("Pines", detail.adapter.data[1].wallpaperName)
    }

    @Test
    fun coupleWallpapersFillACategoryTab() {
        val activity = Robolectric.buildActivity(CpWallpaperActivity::class.java).setup().get()
        val pages = { activity.supportFragmentManager.fragments.filterIsInstance<WallpaperList4CpFragment>() }
        val wallpapers = { pages().firstOrNull()?.wallPaperAdapter?.data?.filter { it.wallpaperName.isNotEmpty() }?.map { it.wallpaperName } ?: emptyList() }
        runLooperUntil { wallpapers().isNotEmpty() }
        assertEquals(listOf("Couple left", "Couple right"), wallpapers())
    }

    /** The avatar list's first avatar is picked and its download dialog's download button pressed. */
    private fun downloadFirstAvatar() {
        AppServer.route("requestWallPaperItems") { _, _ ->
            """{"code":200,"success":true,"":[{"":7,"id":301,"name":"Cat face","previewImage":"${server.baseUrl()}cat.png"},{"":7,"id":302,"name":"Fox"}]}"""
        }
        AppServer.route("cat.png") { _, _ -> "cat face pixels" }
        try {
            val activity = Robolectric.buildActivity(AvatarAct::class.java).setup().get()
            val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AvatarListFragment>().firstOrNull() }
            val list = { page()?.view?.findViewById<RecyclerView>(R.id.rvAvatar)?.adapter as BaseQuickAdapter<*, *>? }
            runLooperUntil { (list()?.data?.size ?: 0) > 0 }
            val adapter = list()!!
            assertEquals(2, adapter.data.size)

            adapter.getOnItemClickListener()!!.onItemClick(adapter, View(activity), 0)
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload).performClick()
            // FileDownloader hands each step of the download to the listener on the main looper 10 ms later.
            runLooperUntil(Duration.ofMillis(10)) { albumInserts().isNotEmpty() }
        } finally {
            AppServer.unroute("requestWallPaperItems")
            AppServer.unroute("cat.png")
        }
    }

    @Test
    fun avatarPagesPullToRefreshEndsWhenTheRequestFails() {
        AppServer.route("requestWallPaperItems") { _, _ -> """{"code":200,"success":true,"":[{"":7,"id":301,"name":"Cat face"}]}""" }
        try {
            val activity = Robolectric.buildActivity(AvatarAct::class.java).setup().get()
            val page = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<AvatarListFragment>().first() }
            runLooperUntil { (page().view?.findViewById<RecyclerView>(R.id.rvAvatar)?.adapter?.itemCount ?: 0) > 0 }
            // The server stops answering with a list; the pull still has to end.
            AppServer.route("requestWallPaperItems") { _, _ -> "busy" }
            val refresh = page().requireView().findViewById<SmartRefreshLayout>(R.id.srlAvatar)
            refresh.autoRefresh()
            runLooperUntil(Duration.ofMillis(10)) { refresh.state == RefreshState.Refreshing }
            runLooperUntil(Duration.ofMillis(10)) { refresh.state == RefreshState.None }
            assertEquals(RefreshState.None, refresh.state)
        } finally {
            AppServer.unroute("requestWallPaperItems")
        }
    }

    private fun albumInserts() = shadowOf(caller.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }

    @Test
    fun unpaidAvatarDownloadIsRefusedByTheGate() {
        downloadFirstAvatar()
        // The gate answers "watch an ad first"; the download dialog stays and nothing is saved.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDownload))
        assertNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm))
        assertTrue(albumInserts().isEmpty())
    }

    @Test
    fun vipDownloadsTheAvatarAndHandsItToTheAlbum() {
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson(
            """{"vip":1,"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}""", DevicesUserInfo::class.java))
        downloadFirstAvatar()
        assertEquals("cat face pixels", File(WallPaperModuleHelper.getCacheRootPath(caller), "301").readText())
        // The album row's column names are hidden strings, so the media store refuses it and no success dialog follows.
        assertEquals(1, albumInserts().size)
    }

    @Test
    fun videoCommunityOpensAVideoAndItsSourceWallpaper() {
        val list = Robolectric.buildActivity(VideoCommunityListAct::class.java).setup().get()
        runLooperUntil { list.adapter.data.isNotEmpty() }
        assertEquals(listOf("v1", "v2"), list.adapter.data.map { it.videoId })

        list.adapter.getOnItemClickListener()!!.onItemClick(list.adapter, View(list), 0)
        val detail = Robolectric.buildActivity(VideoCommunityDetailAct::class.java, shadowOf(list).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val item = detail.findViewById<RecyclerView>(R.id.rcvList).findViewHolderForAdapterPosition(0)!!.itemView
        // The video's one source (its hidden type is the first one jumpByType knows) opens the wallpaper detail.
        item.findViewById<View>(R.id.includeStyle1).performClick()
        var next: android.content.Intent? = null
        runLooperUntil { next = shadowOf(detail).nextStartedActivity; next != null }
        assertEquals(DetailActivity::class.java.name, next?.component?.className)
        assertEquals("Rain window", DetailPresenter.detailArgs!!.list[0].wallpaperName)
    }
}
