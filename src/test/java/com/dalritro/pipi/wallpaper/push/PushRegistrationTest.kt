package com.dalritro.pipi.wallpaper.push

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.host.runLooperUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer

/** Push: the app starts the push SDK (stand-in) and reports the registration id the SDK hands its receiver. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: AppServer

    @Before
    fun start() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        server.stop()
        SPUtils.getInstance().clear()
    }

    @Test
    fun theRegistrationTheSdkDeliversToTheReceiverIsUploadedToTheServer() {
        // MainApplication started the SDK, which registered the device.
        val rid = JPushInterface.getRegistrationID(app)
        assertTrue(rid.isNotEmpty())
        assertTrue(server.requests().none { it.name == "uploadRegistration" })
        // As the SDK delivers the registration to the manifest's receiver.
        WallpaperJPushReceiver().onRegister(app, rid)
        assertTrue(runLooperUntil { server.requests().any { it.name == "uploadRegistration" } })
    }
}
