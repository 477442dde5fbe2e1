package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.content.ComponentName
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsManager
import com.dalritro.pipi.wallpaper.theme.shortcuts.ShortcutsTransitAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesShortcutTest {

    @Test
    fun themeIconsArePinnedOneAfterAnotherAsShortcutsThroughTheTransitPage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true)
        ShortcutsManager.register(activity)

        ShortcutsManager.setPendingBeans(listOf(
            AppInfoBean("Camera", "com.example.camera", themeId = 7, icon = ColorDrawable(Color.RED)),
            AppInfoBean("Music", "com.example.music", themeId = 7, icon = ColorDrawable(Color.BLUE))
        ))

        // Each pin request's callback from the launcher sends the next one.
        shadowOf(Looper.getMainLooper()).idle()
        val pinned = shortcuts.pinnedShortcuts
        assertEquals(listOf("7com.example.camera", "7com.example.music"), pinned.map { it.id })
        assertEquals("Camera", pinned[0].shortLabel.toString())
        assertEquals(ComponentName(activity, ShortcutsTransitAct::class.java), pinned[0].intent?.component)
        assertEquals(false, ShortcutsManager.processNext())
        ShortcutsManager.unregister(activity)
    }
}
