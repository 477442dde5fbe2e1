package com.dalritro.pipi.wallpaper.features

// Waits for the host stand-in android.app.wallpaper.WallpaperDescription (Robolectric 4.18's
// WallpaperManager shadow names that Android 16 class; the guide reads the current wallpaper).
// With the stand-in the guide opens, but the wallpaper step starts no picker activity yet.

import android.os.Looper
import android.view.View
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.sound.SoundSetGuideActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesSoundGuideTest {
    @Test
    fun theGuidesWallpaperStepOpensThePickerForTheSoundWallpaper() {
        val guide = Robolectric.buildActivity(SoundSetGuideActivity::class.java).setup().get()
        guide.findViewById<View>(R.id.tv_btn_set_wp).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(guide).nextStartedActivity
        assertTrue(started.toString(), started.component!!.className.startsWith("com.luck.picture.lib"))
    }
}
