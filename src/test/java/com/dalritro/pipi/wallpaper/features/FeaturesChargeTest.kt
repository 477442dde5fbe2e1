package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesChargeTest {

    @Test
    fun savingAChargeThemeTurnsTheAnimationOnAndItsViewShowsTheBatteryLevel() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ChargeManager.init(app)
        ChargeManager.saveAnimBean(ChargeAnimBean(id = 3, chargeText = "Charging "))

        assertTrue(ChargeManager.isAnimActive())
        assertEquals(ChargeAnimType.LOTTIE, ChargeManager.getAnimType())
        // The overlay service is bound once a theme is saved.
        assertTrue(shadowOf(app).boundServiceConnections.isNotEmpty())

        val view = ChargeManager.createView(app, ChargeAnimType.LOTTIE)!!
        ChargeManager.onBatteryChanged(42)
        val texts = (0 until view.childCount).mapNotNull { view.getChildAt(it) as? TextView }.map { it.text.toString() }
        assertTrue(texts.toString(), "Charging 42%" in texts)
    }
}
