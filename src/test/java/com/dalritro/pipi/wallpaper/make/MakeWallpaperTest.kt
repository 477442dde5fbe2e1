package com.dalritro.pipi.wallpaper.make

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.core.ImgWallpaperService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.home.bean.LocalPathBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryPictureFragment
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.entity.LocalMedia
import com.blankj.utilcode.util.SPUtils
import java.io.File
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
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServer
import unnamed.FlagsProvider
import unnamed.PictureSelectorHelper
import unnamed.PopupBuilder
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class MakeWallpaperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
    }

    private fun dialogShows(id: Int) = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true

    private fun picked(name: String, mime: String) = LocalMedia().apply {
        id = 7
        path = File(app.cacheDir, name).apply { outputStream().use { Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }.absolutePath
        mimeType = mime
        size = 64
    }

    @Test
    fun makeMenuListsTheSixCreationTypes() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As InteractFragment shows it from its make button.
        val dialog = MakeWallpaperDialog(activity)
        PopupBuilder.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, dialog.findViewById<RecyclerView>(R.id.rcvList).adapter!!.itemCount)
    }

    @Test
    fun selectorAsksForTheStoragePermissionBeforeThePicker() {
        val selector = Robolectric.buildActivity(MakeSelectorActivity::class.java).setup().get()
        selector.findViewById<View>(R.id.makePicture).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogShows(R.id.makePermissionSure))
        assertNull(shadowOf(selector).nextStartedActivity)
    }

    @Test
    fun pickedPictureOpensItsMakerWhoseSetStopsWithoutTheUploadBucket() {
        // The permission gate can't be passed here (its permission names are hidden strings), so
        // the gallery's answer goes straight to the selector's result callback.
        val selector = Robolectric.buildActivity(MakeSelectorActivity::class.java).setup().get()
        val media = picked("a.png", "image/png")
        selector.SelectionAction().call(PictureSelectorHelper.SelectionResult(
            FlagsProvider.getMultipleFlag(), MakePictureActivity::class.java, arrayListOf(media)))
        val intent = shadowOf(selector).nextStartedActivity
        assertEquals(MakePictureActivity::class.java.name, intent.component?.className)

        val maker = Robolectric.buildActivity(MakePictureActivity::class.java, intent).setup().get()
        assertEquals(media.path, maker.wallpaperParams?.path)
        runLooperUntil { server.requests().any { it.name == "fetchStsConfig" } }
        shadowOf(Looper.getMainLooper()).idle()
        // The upload's bucket name is a hidden string, so the upload address can't be made and the
        // make ends with the download-error toast; nothing is set.
        maker.findViewById<View>(R.id.tvSetWallpaper).performClick()
        runLooperUntil { ShadowToast.getLatestToast() != null }
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(View.GONE, maker.findViewById<View>(R.id.loadingView).visibility)
    }

    @Test
    fun chargeMakerAsksToDrawOverOtherAppsBeforeSaving() {
        val params = MakeWallpaperParameters().apply { path = picked("c.mp4", "video/mp4").path; name = "c.mp4"; size = 64 }
        val intent = Intent(app, MakeChargeoActivity::class.java).putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), params)
        val maker = Robolectric.buildActivity(MakeChargeoActivity::class.java, intent).setup().get()
        maker.findViewById<View>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogShows(R.id.tvOpen))
    }

    @Test
    fun weChatMakerAsksForTheDecoratePermissionsForTheCheckedApp() {
        val params = MakeWallpaperParameters().apply { path = picked("w.mp4", "video/mp4").path; name = "w.mp4"; size = 64 }
        val intent = Intent(app, MakeWeChatActivity::class.java).putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), params)
        val maker = Robolectric.buildActivity(MakeWeChatActivity::class.java, intent).setup().get()
        maker.findViewById<CheckBox>(R.id.cbWxChoose).isChecked = true
        maker.findViewById<View>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PermissionForDecorateViewActivity::class.java.name, shadowOf(maker).nextStartedActivity?.component?.className)
    }

    @Test
    fun creationsHistoryListsTheMadeWallpapers() {
        val history = Robolectric.buildActivity(MakeHistoryListActivity::class.java).setup().get()
        assertEquals(history.findViewById<ViewPager2>(R.id.vpMine).adapter!!.itemCount, history.findViewById<TabLayout>(R.id.tbMine).tabCount)
        fun count() = (history.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)?.adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0
        runLooperUntil { count() > 0 }
        assertTrue(count() >= 2)
        assertTrue(server.requests().any { it.name == "requestWallPaperPage" })
    }

    @Test
    fun creationsHistoryPageThatFailsToLoadIsLoadedAgainFromItsFooter() {
        var answers = 0
        val item = """{"type":1,"id":%d,"wallpaperName":"Made %d","wallpaperImg":"{base}theme-wp.png"}"""
        AppServer.route("requestWallPaperPage") { _, _ ->
            // The second page fails once; the third answer holds its one wallpaper, then the list ends.
            when (answers++) {
                0 -> """{"code":200,"success":true,"":[${item.format(1, 1)},${item.format(2, 2)}]}"""
                1 -> "offline"
                2 -> """{"code":200,"success":true,"":[${item.format(3, 3)}]}"""
                else -> """{"code":200,"success":true,"":[]}"""
            }
        }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = MakeHistoryPictureFragment()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val list = host.findViewById<RecyclerView>(R.id.rcvWallpaperListFrag)
            val loadMore = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
            assertTrue(runLooperUntil { answers == 2 && loadMore.loadMoreStatus == LoadMoreStatus.Fail })
            list.scrollToPosition(loadMore.loadMoreViewPosition)
            shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(loadMore.loadMoreViewPosition)!!.itemView.performClick()
            assertTrue(runLooperUntil { loadMore.loadMoreStatus == LoadMoreStatus.End })
            assertEquals(listOf(1, 2, 3), (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as WallPaperBean).id })
        } finally {
            AppServer.unroute("requestWallPaperPage")
        }
    }

    @Test
    fun imageWallpaperOpensThePickerOnItselfAndDrawsTheSavedPicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picture = File(app.cacheDir, "w.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImgWallpaperService.setWallpaper(activity, WallPaperBean().apply { localPathBean = LocalPathBean(picture.absolutePath, 0) })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImgWallpaperService.REQUEST_WALLPAPER, started.requestCode)
        assertTrue(started.intent.extras!!.keySet().any {
            started.intent.extras!!.get(it) == ComponentName(app, ImgWallpaperService::class.java)
        })

        val service = Robolectric.buildService(ImgWallpaperService::class.java).create().get()
        val frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        var posted: Canvas? = null
        val holder = object : SurfaceHolder {
            val canvas = Canvas(frame)
            override fun lockCanvas() = canvas
            override fun lockCanvas(dirty: android.graphics.Rect?) = canvas
            override fun unlockCanvasAndPost(c: Canvas) { posted = c }
            override fun addCallback(callback: SurfaceHolder.Callback?) {}
            override fun removeCallback(callback: SurfaceHolder.Callback?) {}
            override fun isCreating() = false
            override fun setType(type: Int) {}
            override fun setFixedSize(width: Int, height: Int) {}
            override fun setSizeFromLayout() {}
            override fun setFormat(format: Int) {}
            override fun setKeepScreenOn(screenOn: Boolean) {}
            override fun getSurface(): android.view.Surface? = null
            override fun getSurfaceFrame() = android.graphics.Rect(0, 0, 100, 100)
        }
        service.onCreateEngine().onSurfaceCreated(holder)
        assertNotNull(posted)
        assertTrue(shadowOf(posted!!).description.isNotEmpty())
    }
}
