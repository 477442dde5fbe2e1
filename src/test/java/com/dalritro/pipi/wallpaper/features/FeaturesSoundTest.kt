package com.dalritro.pipi.wallpaper.features

import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.wallpaper.networkv2.NetConfigHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.sound.SoundSetGuideActivity
import com.dalritro.pipi.wallpaper.sound.SoundActivity
import com.dalritro.pipi.wallpaper.sound.dialog.SoundSetDialog
import com.dalritro.pipi.wallpaper.sound.list.SoundBean
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class FeaturesSoundTest {
    private lateinit var server: AppServer
    // SoundVM's category request path, a hidden string.
    private val categoryPath = StringDecoder.decode("RFxeXkFXTFYYQVZBXkBQR1NKHkZTRVtbU1QYV0haGkJYQ1cfRVhYXXBUQlJKXUJI")

    @Before
    fun start() {
        server = AppServer.start()
        // The app reads its server address at start; the test server starts after the app.
        NetConfigHelper.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() {
        AppServer.unroute(categoryPath)
        server.stop()
        AppManager.saveDevicesUserInfo(DevicesUserInfo())
        SPUtils.getInstance().clear()
    }

    @Test
    fun theSoundPageShowsTheServerCategoriesAsTabs() {
        AppServer.route(categoryPath) { _, _ ->
            """{"code":200,"success":true,"msg":"","data":[{"name":"Hot","code":"hot"},{"name":"Calm","code":"calm"}]}"""
        }
        val page = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tab_layout)
        runLooperUntil { tabs.tabCount > 0 }
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_tab).text.toString() }
        assertEquals(listOf("Hot", "Calm"), names)
    }

    @Test
    fun theSetDialogPicksTypesAndWithoutVipOffersVipOrAnAdFirst() {
        val page = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        SoundSetDialog.show(page, SoundBean(name = "Bell", types = listOf("wechat", "qq")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Bell", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name).text.toString())
        // The first type starts picked; a tap on another type's row picks it too.
        val types = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.type_list)
        fun picked() = (0 until 2).map { types.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.iv_check).isSelected }
        assertEquals(listOf(true, false), picked())
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), picked())

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_set).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_vip_unlock))

        // Watching the ad to its end sets the sound as a VIP's Set does (below): the guide opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_watch_ad).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        closeTheTopAd(page)
        var started: android.content.Intent? = null
        runLooperUntil { shadowOf(page).nextStartedActivity?.also { started = it } != null }
        assertEquals(SoundSetGuideActivity::class.java.name, started?.component?.className)
    }

    @Test
    fun settingASoundAsVipOpensTheSoundGuide() {
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson("""{"vip":1,"wallpaperVipDto":{"wallpaperVipList":[{"vipType":1}]}}""", DevicesUserInfo::class.java))
        val page = Robolectric.buildActivity(SoundActivity::class.java).setup().get()
        SoundSetDialog.show(page, SoundBean(name = "Bell", resourceUrl = server.baseUrl() + "bell.mp3", types = listOf("wechat")))
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_set).performClick()
        // The sound is fetched on an IO thread; its result comes back on the main looper. The fetch itself
        // stops at a hidden request method (NotificationSoundMgr.downloadSound), so only the guide is seen.
        var started: android.content.Intent? = null
        runLooperUntil { shadowOf(page).nextStartedActivity?.also { started = it } != null }
        assertEquals(SoundSetGuideActivity::class.java.name, started?.component?.className)
    }
}
