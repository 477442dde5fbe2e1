package com.dalritro.pipi.wallpaper.widget_new

import android.app.Application
import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState
import com.dalritro.pipi.wallpaper.widget_new.utils.AirConditionerWidgetManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The air-conditioner widget's controls: power, temperature within 16..30, saved and announced. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetAirConditionerTest {
    private val posted = ArrayList<AirConditionerWidgetState>()

    @Subscribe
    fun onState(state: AirConditionerWidgetState) {
        posted.add(state)
    }

    @Test
    fun controlsChangeTheSavedStateOnlyWhenOn() {
        val manager = AirConditionerWidgetManager.getInstance()
        EventBus.getDefault().register(this)
        manager.togglePower()
        assertFalse(manager.loadState().state)
        posted.clear()
        manager.increaseTemperature()
        assertTrue(posted.isEmpty())
        manager.togglePower()
        assertTrue(manager.loadState().state)
        repeat(20) { manager.increaseTemperature() }
        assertEquals(30, manager.loadState().temperature)
        repeat(20) { manager.decreaseTemperature() }
        assertEquals(16, manager.loadState().temperature)
        assertEquals(manager.loadState(), posted.last())
        EventBus.getDefault().unregister(this)
    }
}
