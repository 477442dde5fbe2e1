package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import com.valmenix.mmbz.nature.MMCategoryFragment
import com.valmenix.mmbz.nature.MMShellActivity
import com.valmenix.mmbz.nature.MMThemeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesNatureShellTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun categoryThemeCardOpensTheShellOnTheThemePageAndBackClosesIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MMCategoryFragment()).commitNow()
        host.findViewById<View>(R.id.iv_theme).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MMShellActivity::class.java.name, intent.component!!.className)

        val shell = Robolectric.buildActivity(MMShellActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shell.supportFragmentManager.findFragmentById(R.id.fcv) is MMThemeFragment)
        shell.findViewById<View>(R.id.iv_btn_back).performClick()
        assertTrue(shell.isFinishing)
    }
}
