package com.dalritro.pipi.wallpaper.widget_new

import android.app.Application
import androidx.room.Room
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.WidgetConfigEntity
import unnamed.WidgetOptions

/** My widgets in the widget database (Room's generated code): save, put on the desktop, edit, remove. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetDatabaseTest {

    @Test
    fun savedWidgetIsPlacedEditedAndRemoved() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppWidgetDatabase::class.java)
            .allowMainThreadQueries().build()
        val configs = db.getSettingsDao()
        val id = configs.insert(WidgetConfigEntity(code = WidgetType.Clock_Simple_22.code, category = "22")).toInt()
        db.widgetDao.insert(WidgetOptions(101, id, 1L))
        assertEquals(id, db.widgetDao.getWidget(101)!!.configId)

        configs.saveConfig(id, "{\"alpha\":50}")
        assertEquals("{\"alpha\":50}", configs.getConfig(id)!!.config)
        assertEquals(listOf(101), db.widgetDao.getWidgetsByIds(listOf(id)).map { it.widgetId })

        db.widgetDao.deleteWidget(db.widgetDao.getWidget(101)!!)
        assertNull(db.widgetDao.getWidget(101))
        db.close()
    }
}
