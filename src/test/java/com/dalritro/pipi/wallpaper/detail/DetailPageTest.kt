package com.dalritro.pipi.wallpaper.detail

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.assorted.AssortedWallpaperActivity
import com.dalritro.pipi.wallpaper.author.AuthorUserInfoActivity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.ad.bean.InnerAdConfigBean
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.charge.ChargeAnimServices
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import stubs.server.AppServer
import unnamed.DetailArgs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailPageTest {

    @Before
    fun start() = FileDownloaderHost.serve(ApplicationProvider.getApplicationContext())

    private var server: AppServer? = null

    @After
    fun clear() {
        server?.stop()
        AppManager.saveDevicesUserInfo(DevicesUserInfo())
        AdManager.setInnerAdConfig(null)
        SPUtils.getInstance().clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun bean(id: Int, type: Int) = WallPaperBean(type).apply {
        this.id = id
        wallpaperType = type
        wallpaperName = "Wallpaper $id"
        author = AuthorBean().apply { name = "Ann" }
    }

    /** A list opens the detail page as its item click does; the page's first item is bound. */
    private fun openDetail(list: ArrayList<WallPaperBean>, scene: DetailPresenter.TargetScene = DetailPresenter.TargetScene.COMMON): Pair<DetailActivity, View> {
        val list4 = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailPresenter.openLoadedBigImgPage(list4, DetailArgs(list, 0), PageTag.SEARCH, targetScene = scene)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(list4).nextStartedActivity).setup().get()
        idle()
        val item = detail.findViewById<RecyclerView>(R.id.rvDetail).findViewHolderForAdapterPosition(0)!!.itemView
        return detail to item
    }

    /** The server's answer for a paid (VIP type one) user, stored as the app stores it. */
    private fun signInVip() = AppManager.saveDevicesUserInfo(GsonUtils.fromJson(
        """{"vip":1,"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}""", DevicesUserInfo::class.java))

    /** The file the download would have left at the wallpaper's path. */
    private fun downloaded(activity: Activity, bean: WallPaperBean) {
        val file = File(WallPaperModuleHelper.getWallpaperFilePath(activity, bean))
        file.parentFile?.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun vipSetsAStaticWallpaperOnTheDesktopAndIsToldItWorked() {
        signInVip()
        val bean = bean(41, 1)
        val (detail, item) = openDetail(arrayListOf(bean))
        downloaded(detail, bean)
        item.findViewById<View>(R.id.tvSetWallpaper).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetDesktop).performClick()
        idle()
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetCallSure))
    }

    @Test
    fun vipSetsAVideoWallpaperThroughTheLiveWallpaperPickerThenSeesAssortedWallpapers() {
        signInVip()
        val bean = bean(42, 0).apply { videoUrl = "http://127.0.0.1/42.mp4" }
        val (detail, item) = openDetail(arrayListOf(bean))
        downloaded(detail, bean)
        item.findViewById<View>(R.id.setWallpaper).performClick()
        idle()
        val picker = shadowOf(detail).nextStartedActivityForResult.intent
        val service = picker.extras!!.keySet().map { picker.extras!!.get(it) }.filterIsInstance<ComponentName>().single()
        assertEquals(VideoWallpaperService::class.java.name, service.className)

        // The user applies it in the picker; back on the page, a wallpaper the server's ad config
        // names as the assorted video leads on to the assorted wallpapers.
        AdManager.setInnerAdConfig(GsonUtils.fromJson("""{"assortedVideoId":42}""", InnerAdConfigBean::class.java))
        shadowOf(detail.application).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT)
        WallpaperManager::class.java.getMethod("setWallpaperComponent", ComponentName::class.java)
            .invoke(WallpaperManager.getInstance(detail), service)
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, null)
        idle()
        val assorted = Robolectric.buildActivity(AssortedWallpaperActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(3, assorted.findViewById<RecyclerView>(R.id.videoRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun unpaidUserSupportsTheAuthorByWatchingAnAdThenSetsTheWallpaper() {
        val base = AppServer.start().also { server = it }.baseUrl()
        val (detail, item) = openDetail(arrayListOf(bean(43, 1).apply { downloadUrl = base + "theme-wp.png" }))
        item.findViewById<View>(R.id.tvSetWallpaper).performClick()
        idle()
        val support = ShadowDialog.getLatestDialog()
        assertNotNull(support.findViewById<View>(R.id.llVip))
        assertNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM))

        support.findViewById<View>(R.id.llPlayAd).performClick()
        idle()
        closeTheTopAd(detail)
        idle()
        assertTrue("the ad's loading dialog ends", ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.tvProgress) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetDesktop).performClick()
        assertTrue("the page downloads the wallpaper from the server and sets it",
            runLooperUntil(Duration.ofMillis(100)) { shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null })
    }

    @Test
    fun unpaidUserWatchesAnAdToMakeTheAssortedVideoTheChargingAnimation() {
        // The charging animation draws over other apps (granted here) from the app's charge service.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val service = Intent(app, ChargeAnimServices::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component,
            Robolectric.buildService(ChargeAnimServices::class.java).create().get().onBind(service))
        ShadowSettings.setCanDrawOverlays(true)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AssortedWallpaperActivity.startAssortedWallpaper(caller, bean(46, 0))
        val assorted = Robolectric.buildActivity(AssortedWallpaperActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The user swipes to the charging-animation page and sets it: its ad plays first.
        assorted.findViewById<RecyclerView>(R.id.videoRecyclerView).smoothScrollToPosition(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assorted.findViewById<View>(R.id.setup).performClick()
        idle()
        closeTheTopAd(assorted)
        idle()
        assertEquals(46, ChargeManager.loadWallPaper()?.id)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure))
    }

    @Test
    fun collectAndLikeAskToSignInAndTheAvatarOpensTheAuthorPage() {
        val (detail, item) = openDetail(arrayListOf(bean(44, 0)), DetailPresenter.TargetScene.SET_CHARGE_ANIM)
        item.findViewById<View>(R.id.ivCollect).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.vLogin))
        ShadowDialog.reset()
        item.findViewById<View>(R.id.ivLike).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.vLogin))

        item.findViewById<View>(R.id.imgAuthor).performClick()
        assertEquals(AuthorUserInfoActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun shareOpensTheShareDialog() {
        val (_, item) = openDetail(arrayListOf(bean(45, 0)), DetailPresenter.TargetScene.SET_CHARGE_ANIM)
        item.findViewById<View>(R.id.ivShare).performClick()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgShareWxChat))
    }
}
