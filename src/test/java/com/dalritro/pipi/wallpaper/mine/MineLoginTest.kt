package com.dalritro.pipi.wallpaper.mine

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class MineLoginTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun signInAsksForTheAgreementAndTheSignInServiceDoesNotSignIn() {
        AppManager.setMainTabBean(GsonUtils.fromJson(
            """{"tabList":[{"name":"Mine","page":"${MineFragment::class.java.name}"}]}""", MainTabBean::class.java))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val index = main.pages.indexOfFirst { it is MineFragment }
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        idle()
        (main.pages[index] as MineFragment).requireView().findViewById<TextView>(R.id.tvMineName).performClick()
        idle()
        val login = ShadowDialog.getLatestDialog()
        assertNotNull(login.findViewById<View>(R.id.vLogin))

        login.findViewById<View>(R.id.vLogin).performClick()
        idle()
        val confirm = ShadowDialog.getLatestDialog()
        assertNotNull(confirm.findViewById<View>(R.id.tvAgree))

        confirm.findViewById<View>(R.id.tvAgree).performClick()
        idle()
        assertNull(AppManager.loadUserProfile())
    }
}
