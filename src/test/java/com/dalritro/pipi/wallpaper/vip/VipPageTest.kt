package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.nature.NatureGrantVipAct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.AppServer
import unnamed.AppConfig
import unnamed.AppConfigBean
import unnamed.DetailNavigator

/**
 * The VIP page as DetailNavigator.openVipPage opens it once the channel is ready (NatureGrantVipAct).
 * GrantVipAct, the page before the channel is ready, colours its product rows with hidden colour
 * strings that Color.parseColor rejects, so it can't list products in this build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipPageTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppManager.setMainTabBean(null)
        AppManager.setUserProfile(null)
        AppConfig.setConfig(RuntimeEnvironment.getApplication(), AppConfigBean.Builder().build())
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openVipPage(): NatureGrantVipAct {
        AppManager.setMainTabBean(GsonUtils.fromJson("""{"naturalStatus":false,"controlAppStyle":true}""", MainTabBean::class.java))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppConfig.setConfig(host.application, AppConfigBean.Builder().setKey("store").build())
        DetailNavigator.openVipPage(host, EventHelper().apply { fromPage = "test" })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(NatureGrantVipAct::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(NatureGrantVipAct::class.java, intent).setup().get()
        runLooperUntil { page.productAdapter.itemCount > 0 && server.requests().any { it.name == "fetchUserInfo" } }
        return page
    }

    @Test
    fun vipPageListsServerProductsAndPaymentEndsUnpaid() {
        val page = openVipPage()
        val list = page.findViewById<RecyclerView>(R.id.listVip)
        assertEquals(3, list.adapter!!.itemCount)
        assertNotNull(server.requests().firstOrNull { it.name == "getProductList" })
        list.measure(0, 0); list.layout(0, 0, 1080, 400)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("1 month", firstRow.findViewById<TextView>(R.id.tvVipListItemTime).text.toString())

        page.findViewById<TextView>(R.id.tvVipGrant).performClick()
        assertTrue(runLooperUntil { server.requests().any { it.name == "requestPayConfig" } })
        assertFalse(page.isFinishing)
        assertFalse(AppManager.hasAnyVip())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_no_vip_tip).visibility)
    }

    @Test
    fun headerOffersSignInThatTheSignInServiceRefuses() {
        val page = openVipPage()
        page.findViewById<View>(R.id.clUserInfo).performClick()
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
