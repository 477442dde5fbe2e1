package com.dalritro.pipi.wallpaper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildSmokeTest {
    @Test
    fun appResourcesLoad() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Wallpaper", app.getString(R.string.app_name))
    }
}
