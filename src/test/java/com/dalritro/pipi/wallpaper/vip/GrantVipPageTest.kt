package com.dalritro.pipi.wallpaper.vip

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.EventHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServer
import unnamed.DetailNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GrantVipPageTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stopServer() = server.stop()

    private fun openVipPage(): GrantVipAct {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DetailNavigator.openVipPage(host, EventHelper().apply { fromPage = "test" })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GrantVipAct::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(GrantVipAct::class.java, intent).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.listVip)
        runLooperUntil { (list.adapter?.itemCount ?: 0) > 0 }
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
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
    }
}
