package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.app.WallpaperManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.theme.IconListAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeBgItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeDetailAct
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeListAdapter
import com.dalritro.pipi.wallpaper.theme.ThemePreViewAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesThemeTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppServer.unroute("requestThemeDetail")
        server.stop()
        SPUtils.getInstance().clear()
    }

    private fun <T> poll(read: () -> T?): T? {
        var value: T? = null
        runLooperUntil { read().also { value = it } != null }
        return value
    }

    @Test
    fun themeTabListsTheServerThemesAndATapOpensTheThemePage() {
        AppManager.setMainTabBean(GsonUtils.fromJson(
            """{"naturalStatus":true,"controlAppStyle":true,"tabList":[{"name":"Theme","page":"${ThemeFragment::class.java.name}"}]}""",
            MainTabBean::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.pages.indexOfFirst { it is ThemeFragment }
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        val theme = main.pages[index] as ThemeFragment

        val list = poll {
            theme.childFragmentManager.fragments.filterIsInstance<ThemeItemFragment>()
                .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rcvThemeList) }
                .firstOrNull { (it.adapter as ThemeListAdapter).data.isNotEmpty() }
        }!!
        val adapter = list.adapter as ThemeListAdapter
        assertEquals(listOf("Ocean", "Forest"), adapter.data.filter { it.itemType == 0 }.map { it.themeTitle })

        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == 31L } + adapter.headerLayoutCount)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ThemeDetailAct::class.java.name, started.component?.className)
        assertEquals("31", started.getStringExtra(ThemeDetailAct.themeIdExtraKey))

        // The page shows the server's theme 31: its two preview images, its still wallpaper loaded on top.
        val page = Robolectric.buildActivity(ThemeDetailAct::class.java, started).setup().get()
        assertNotNull(poll { page.findViewById<ImageView>(R.id.imgStatic).drawable })
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rcvThemeDetailHeaderImgList).adapter!!.itemCount)
        // Set on a free theme offers its wallpaper, icons and widgets.
        page.findViewById<View>(R.id.tvSetTheme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetIcon))
    }

    @Test
    fun aVipThemeFromTheServerOffersVipInsteadOfSettingIt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ThemeDetailAct::class.java)
            .putExtra(ThemeDetailAct.themeIdExtraKey, "32")
        val page = Robolectric.buildActivity(ThemeDetailAct::class.java, intent).setup().get()
        assertNotNull(poll { page.themeBean })
        assertEquals(32L, page.themeBean!!.id)

        page.findViewById<View>(R.id.tvSetTheme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog.findViewById<View>(R.id.tvGrantVip))
        assertEquals("Ann", dialog.findViewById<android.widget.TextView>(R.id.tvAuthorName).text.toString())
    }

    @Test
    fun theThemePagePreviewsTheThemeOverItsStillWallpaper() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = Intent(app, ThemeDetailAct::class.java).putExtra(ThemeDetailAct.themeIdExtraKey, "31")
        val page = Robolectric.buildActivity(ThemeDetailAct::class.java, intent).setup().get()
        assertNotNull(poll { page.themeBean })

        page.findViewById<View>(R.id.imgThemePre).performClick()
        val preview = Robolectric.buildActivity(ThemePreViewAct::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.imgThemeBg).visibility)
        assertEquals(31L, preview.themeBean!!.id)
    }

    @Test
    fun aFreeThemesIconPagePinsItsIconsForTheInstalledApps() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val icon = java.io.File(app.cacheDir, "icon.png")
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.camera"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.camera" }
        })
        AppServer.route("requestThemeDetail") { _, _ ->
            """{"code":200,"success":true,"":{"id":31,"themeTitle":"Ocean","vipFeatures":0,"apps":[
               {"label":"Camera","packageName":"com.example.camera","url":"${icon.absolutePath}"},
               {"label":"Absent","packageName":"com.example.absent","url":"${icon.absolutePath}"}]}}"""
        }
        val intent = Intent(app, ThemeDetailAct::class.java).putExtra(ThemeDetailAct.themeIdExtraKey, "31")
        val page = Robolectric.buildActivity(ThemeDetailAct::class.java, intent).setup().get()
        val shortcuts = page.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        assertNotNull(poll { page.themeBean })

        page.findViewById<View>(R.id.tvSetTheme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetIcon).performClick()
        // The icon page marks the apps that are installed and selects them.
        val list = poll {
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcvList)
                ?.takeIf { (it.adapter as IconListAdapter).data.any { bean -> bean.select } }
        }!!
        assertEquals(listOf(true, false), (list.adapter as IconListAdapter).data.map { it.enable2Set })

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvInstallIcon).performClick()
        val pinned = poll { shortcuts.pinnedShortcuts.takeIf { it.isNotEmpty() } }!!
        assertEquals(listOf("0com.example.camera"), pinned.map { it.id })
        assertEquals("Camera", pinned[0].shortLabel.toString())
    }

    @Test
    fun theStillWallpaperPickedOnTheWallpaperPageIsDownloadedAndSetOnTheHomeScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppServer.route("requestThemeDetail") { _, _ ->
            """{"code":200,"success":true,"":{"id":31,"themeTitle":"Ocean","vipFeatures":0,"wps":[
               {"wpId":1,"wpType":0,"wpUrl":"${server.baseUrl()}theme-wp.mp4"},
               {"wpId":2,"wpType":1,"wpUrl":"${server.baseUrl()}theme-wp.png"}]}}"""
        }
        val intent = Intent(app, ThemeDetailAct::class.java).putExtra(ThemeDetailAct.themeIdExtraKey, "31")
        val page = Robolectric.buildActivity(ThemeDetailAct::class.java, intent).setup().get()
        // The still tab lists the theme's still wallpaper; a tap makes it the one to set.
        val still = poll {
            page.supportFragmentManager.fragments.filterIsInstance<ThemeBgItemFragment>().firstOrNull()
                ?.view?.let { (it as RecyclerView).findViewHolderForAdapterPosition(0) }
        }!!
        still.itemView.performClick()

        page.findViewById<View>(R.id.tvSetTheme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSetWallpaper).performClick()
        val wallpaper = poll { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) }!!
        assertEquals(8, wallpaper.width)
        assertEquals(true, server.requests().any { it.name == "theme-wp.png" })
    }
}
