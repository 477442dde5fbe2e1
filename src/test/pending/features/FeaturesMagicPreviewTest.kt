package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.app.WallpaperManager
import android.content.ComponentName
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicPreviewActicity
import com.dalritro.pipi.wallpaper.magic.core.view.MagicService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesMagicPreviewTest {

    @Test
    fun settingAFreeMagicWallpaperOpensThePickerOnTheMagicService() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        MagicPreviewActicity.launcher.start(app, MagicBean().apply { id = 5; vipFeatures = 0 })
        val activity = Robolectric.buildActivity(MagicPreviewActicity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()

        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(
            ComponentName(activity, MagicService::class.java),
            picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
    }
}
