package com.dalritro.pipi.wallpaper.start

import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import unnamed.HostConfig

@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    /** Each test is a fresh install: SPUtils keeps its preferences across Robolectric tests, so they are cleared. */
    @After
    fun clearPreferences() = SPUtils.getInstance().clear()

    @Test
    fun applicationInitRunsAndPointsTheNetworkAtTheSetting() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // onCreate ran its init chain in the main process.
        assertSame(app, MainApplication.getInstance())
        assertSame(app, MainApplication.appInstance)
        val server = AppServer.start()
        try {
            assertTrue(HostConfig.getBaseUrl().startsWith("http://127.0.0.1:"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun launchCountAndFirstDayFollowTheSavedUserInfo() {
        AppManager.recordAppLaunch()
        assertTrue(AppManager.isFirstLaunch())
        AppManager.recordAppLaunch()
        assertTrue(!AppManager.isFirstLaunch())
    }
}
