package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.vip.GrantVipAct
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServer
import unnamed.Document
import unnamed.LoginEvent
import unnamed.UserInfoEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MineTabTest {
    private lateinit var server: AppServer
    private lateinit var main: MainActivity
    private lateinit var mine: MineFragment

    @Before
    fun openMineTab() {
        server = AppServer.start()
        AppManager.setMainTabBean(GsonUtils.fromJson(
            """{"naturalStatus":true,"controlAppStyle":true,"tabList":[{"name":"Mine","page":"${MineFragment::class.java.name}"}]}""",
            MainTabBean::class.java))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.pages.indexOfFirst { it is MineFragment }
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        shadowOf(Looper.getMainLooper()).idle()
        mine = main.pages[index] as MineFragment
    }

    @After
    fun stop() {
        AppManager.setUserProfile(null)
        server.stop()
    }

    private fun click(id: Int): String? {
        mine.requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun entriesOpenTheirScreens() {
        assertEquals(WallPaperListActivity::class.java.name, click(R.id.tvMineCollect))
        assertEquals(WallPaperListActivity::class.java.name, click(R.id.tvMineDownload))
        assertEquals(HasSetHistoryActivity::class.java.name, click(R.id.clMineHistory))
        assertEquals(MyAttentionSubjectAct::class.java.name, click(R.id.tvMineAttention))
        assertEquals(SettingsActivity::class.java.name, click(R.id.imgMineSet))
        assertEquals(GrantVipAct::class.java.name, click(R.id.imgVip))
    }

    @Test
    fun headerFollowsLoginAndVipState() {
        val doc = GsonUtils.fromJson("""{"level":0,"details":{"version":"Ann","key":""}}""", Document::class.java)
        EventBus.getDefault().post(LoginEvent(doc, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Ann", mine.requireView().findViewById<TextView>(R.id.tvMineName).text.toString())

        EventBus.getDefault().post(UserInfoEvent().apply {
            userInfo = GsonUtils.fromJson("""{"vip":1,"vipDoc":"VIP until 2027-01-01"}""", DevicesUserInfo::class.java)
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("VIP until 2027-01-01", mine.requireView().findViewById<TextView>(R.id.tvVipInfo).text.toString())

        EventBus.getDefault().post(LoginEvent(isLogin = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(AppManager.loadUserProfile())
    }
}
