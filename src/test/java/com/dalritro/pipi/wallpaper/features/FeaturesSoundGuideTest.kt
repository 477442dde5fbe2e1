package com.dalritro.pipi.wallpaper.features

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.service.notification.NotificationListenerService
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.sound.AppNotificationListenerService
import com.dalritro.pipi.wallpaper.sound.SoundSetGuideActivity
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesSoundGuideTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theGuidesWallpaperStepPicksAFileAndOpensTheLiveWallpaperPickerOnTheSoundWallpaper() {
        // SoundSetDialog opens the guide from its activity once a sound is set.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SoundSetGuideActivity.openGuide(host)
        val guide = Robolectric.buildActivity(SoundSetGuideActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // PictureSelector drops a tap within 600 ms of the clock's start as a double tap; a device's clock is long past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        guide.findViewById<View>(R.id.tv_btn_set_wp).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)

        // The picker hands the picked file to the guide's callback.
        val picked = File(app.cacheDir, "picked.mp3").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = picked.absolutePath }))
        val started = shadowOf(guide).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(ComponentName(app, SoundWpService::class.java), started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))
    }

    @Test
    fun theNotificationListenerIsOfferedToTheSystemBehindItsBindPermission() {
        val found = app.packageManager.queryIntentServices(Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
            .map { it.serviceInfo }.filter { it.name == AppNotificationListenerService::class.java.name }
        assertTrue(found.isNotEmpty())
        assertEquals(android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.single().permission)
    }
}
