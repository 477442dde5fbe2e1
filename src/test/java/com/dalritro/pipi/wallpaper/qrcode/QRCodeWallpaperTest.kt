package com.dalritro.pipi.wallpaper.qrcode

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.qrcode.detail.QRCodeWpDetailActivity
import com.dalritro.pipi.wallpaper.qrcode.detail.view.WallpaperQRContainer
import com.dalritro.pipi.wallpaper.qrcode.list.QRCodeWpListActivity
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeWallpaperTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
        NetConfigHelper.init(app)
    }

    @After
    fun stop() {
        AppServer.unroute("")
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialogShows(id: Int) = ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true

    @Test
    fun listFillsFromTheServerAndOpensTheDetail() {
        // The list's request path is a hidden string; the server answers it by a route (Net's envelope).
        AppServer.route("") { _, _ ->
            """{"code":200,"success":true,"msg":"","data":[{"id":5,"wallpaperName":"Card","previewImage":"","layerInfo":{"x":0.5,"y":0.5,"w":0.3,"h":0.3,"t":0}},
               {"id":6,"wallpaperName":"Poster","previewImage":""}]}"""
        }
        val list = Robolectric.buildActivity(QRCodeWpListActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        // The clock moves on so the list's layout frame runs.
        runLooperUntil(Duration.ofMillis(20)) { (rv.adapter?.itemCount ?: 0) >= 2 && rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(server.requests().map { it.name }.toString(), 2, rv.adapter?.itemCount)
        assertEquals("Card", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())

        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_cover).performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(QRCodeWpDetailActivity::class.java.name, started.component?.className)
        val detail = Robolectric.buildActivity(QRCodeWpDetailActivity::class.java, started).setup().get()
        assertEquals("Card", detail.findViewById<TextView>(R.id.titleView).text.toString())
    }

    @Test
    fun detailPicksCropsAndPlacesTheImageThenSettingAsksANonVipForTheRewardAd() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        QRCodeWpDetailActivity.start(caller, QRCodeWpBean().apply { id = 5; wallpaperName = "Card" })
        val detail = Robolectric.buildActivity(QRCodeWpDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Setting before an image is placed asks for one; confirming opens the gallery.
        detail.findViewById<View>(R.id.setWallpaperButton).performClick()
        idle()
        assertTrue(dialogShows(R.id.confirmButton))
        // The picker ignores taps within 600 ms of the last one (from boot); the user takes a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)

        val photo = File(app.cacheDir, "qr.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = Uri.fromFile(photo).toString(); mimeType = "image/png" }))
        val crop = shadowOf(detail).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        assertEquals(UCrop.getError(shadowOf(cropper).resultIntent)?.toString(), Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(detail).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle()
        val container = detail.findViewById<WallpaperQRContainer>(R.id.qrContainer)
        assertTrue(container.isOverlayVisible())

        // Not a VIP: setting goes through the support-author (reward ad) dialog first.
        detail.findViewById<View>(R.id.setWallpaperButton).performClick()
        idle()
        assertTrue(dialogShows(R.id.imgAuthor))
        assertFalse(dialogShows(R.id.tvSetDesktop))
        // Watching the ad to the end sets the placed image as the wallpaper.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llPlayAd).performClick()
        idle()
        closeTheTopAd(detail)
        // The wallpaper is written on a background thread before the set dialog shows.
        runLooperUntil { dialogShows(R.id.tvSetDesktop) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetDesktop).performClick()
        idle()
        assertNotNull(shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
