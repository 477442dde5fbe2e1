package com.dalritro.pipi.wallpaper.features

import android.Manifest
import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.service.wallpaper.WallpaperService
import androidx.test.core.app.ApplicationProvider
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import android.opengl.GLSurfaceView
import com.dalritro.pipi.wallpaper.landing.LandingWallpaperService
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService
import com.dalritro.pipi.wallpaper.transparent.TransparentWallpaperService2
import java.io.File
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveWallpaperTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun featureWallpaperServicesAreDeclaredForThePicker() {
        val found = app.packageManager
            .queryIntentServices(Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.packageName), PackageManager.GET_META_DATA)
            .map { it.serviceInfo }
        val names = found.map { it.name }
        listOf(
            "com.dalritro.pipi.wallpaper.sound.wp.SoundWpService",
            "com.dalritro.pipi.wallpaper.magic.core.view.MagicService",
            "com.dalritro.pipi.wallpaper.landing.LandingWallpaperService",
            "com.dalritro.pipi.wallpaper.transparent.TransparentWallpaperService2",
            "com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService"
        ).forEach { assertTrue(it, it in names) }
        found.filter { it.name.startsWith("com.dalritro") }.forEach {
            assertEquals(it.name, Manifest.permission.BIND_WALLPAPER, it.permission)
            assertTrue(it.name, it.metaData?.containsKey(WallpaperService.SERVICE_META_DATA) == true)
        }
    }

    @Test
    fun eachFeatureWallpaperEngineDrawsItsFrameIntoTheEngineSurface() {
        listOf(MagicService::class.java, LandingWallpaperService::class.java,
            TransparentWallpaperService2::class.java, TouchWallpaperService::class.java).forEach { service ->
            val engine = Robolectric.setupService(service).onCreateEngine()
            engine.onSurfaceCreated(engine.surfaceHolder)
            // The engine's GL view renders into the wallpaper's own surface, through its renderer.
            val view = engine.javaClass.declaredFields.first { GLSurfaceView::class.java.isAssignableFrom(it.type) }
                .apply { isAccessible = true }.get(engine) as GLSurfaceView
            assertSame(service.simpleName, engine.surfaceHolder, view.holder)
            val renderer = GLSurfaceView::class.java.getDeclaredField("mRenderer").apply { isAccessible = true }.get(view) as GLSurfaceView.Renderer
            renderer.onSurfaceCreated(null, null)
            renderer.onSurfaceChanged(null, 1080, 1920)
            renderer.onDrawFrame(null)
        }
    }

    @Test
    fun soundWallpaperCachesThePictureAndOpensThePickerOnItself() {
        val picked = File(app.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        SoundWpService.cacheImageAndSetWallpaper(app, picked.absolutePath)

        assertTrue(SoundWpService.imageFile(app).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(
            ComponentName(app, SoundWpService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }
}
