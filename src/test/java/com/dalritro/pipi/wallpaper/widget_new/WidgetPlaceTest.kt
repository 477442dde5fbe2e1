package com.dalritro.pipi.wallpaper.widget_new

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.WidgetConfigEntity

/** Desktop placeholders: a saved widget picked for one is drawn from its config; a pin binds one; deleting frees it. */
@RunWith(RobolectricTestRunner::class)
class WidgetPlaceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val db = AppWidgetDatabase.getInstance()

    @After
    fun clear() = db.clearAllTables()

    private fun savedWidget() = WidgetConfigEntity(code = WidgetType.Creativity_FerrisWheel_22.code, name = "Ferris wheel", category = "22")
        .apply { id = db.configDao.insert(this).toInt() }

    @Test
    fun savedWidgetPickedForPlaceholderIsDrawnAndRemovedOnDelete() {
        val config = savedWidget()
        val id = shadowOf(manager).createWidget(AppWidget22Provider::class.java, R.layout.new_widget_default_2_2)
        shadowOf(manager).getViewFor(id).performClick()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(AppWidgetSelectAct::class.java.name, tap.component!!.className)
        assertEquals(id, tap.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        // The select screen of the 2x2 size (its size key is a hidden string; "22" stands for it here)
        val select = Robolectric.buildActivity(AppWidgetSelectAct::class.java, AppWidgetSelectAct.createIntent(app, id, "22")).setup().get()
        waitFor { select.findViewById<RecyclerView>(R.id.rvWidget).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        assertEquals(config.id, db.widgetDao.getWidget(id)!!.configId)
        // Its adapter redraws the placeholder with the widget's own layout (its background picture in place of the "+")
        waitFor { shadowOf(manager).getViewFor(id).takeIf { it.findViewById<View>(R.id.bg) != null } }

        shadowOf(manager).getAppWidgetProviderFor(id).onReceive(app,
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        assertNull(db.widgetDao.getWidget(id))
    }

    @Test
    fun pinnedWidgetIsBoundToItsSavedConfig() {
        val config = savedWidget()
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        assertTrue(NewAppWidgetManager.requestPinWidget(app, config))
        val row = waitFor { db.widgetDao.getAllWidgets().singleOrNull() }
        assertEquals(config.id, row.configId)
    }
}
