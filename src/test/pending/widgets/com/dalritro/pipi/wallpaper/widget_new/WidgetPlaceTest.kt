package com.dalritro.pipi.wallpaper.widget_new

import android.appwidget.AppWidgetManager
import android.os.Looper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.WidgetConfigEntity

/** A saved widget put on a desktop placeholder is drawn from its config; removing it frees the place. */
@RunWith(RobolectricTestRunner::class)
class WidgetPlaceTest {

    @Test
    fun savedClockIsDrawnOnPlaceholderAndRemoved() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(AppWidget22Provider::class.java, R.layout.new_widget_default_2_2)
        val config = WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, category = "22")
        config.id = AppWidgetDatabase.getInstance().configDao.insert(config).toInt()

        NewAppWidgetManager.addWidget(app, config, id)
        NewAppWidgetManager.onUpdate(app, manager, intArrayOf(id))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(manager).getViewFor(id).findViewById(R.id.textClock3))

        NewAppWidgetManager.removeWidgets(app, intArrayOf(id))
        assertNull(AppWidgetDatabase.getInstance().widgetDao.getWidget(id))
    }
}
