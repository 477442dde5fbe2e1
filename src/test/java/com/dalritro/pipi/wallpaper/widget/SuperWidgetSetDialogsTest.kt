package com.dalritro.pipi.wallpaper.widget

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The super widget's pop-ups: the set choice (wallpaper, widget, close) and the list of its parts. */
@RunWith(RobolectricTestRunner::class)
class SuperWidgetSetDialogsTest {
    private fun show(popup: (AppCompatActivity) -> BasePopupView): BasePopupView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return XPopup.Builder(activity).asCustom(popup(activity)).show().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun setDialogReportsWallpaperWidgetAndClose() {
        val taps = ArrayList<Int>()
        val dialog = show { SuperWidgetSetDialog(it) { tap -> taps.add(tap) } }
        dialog.findViewById<View>(R.id.tvSetWallpaper).performClick()
        dialog.findViewById<View>(R.id.tvSetWidget).performClick()
        dialog.findViewById<View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(100, 200, 0), taps)
        assertFalse(dialog.isShow)
    }

    @Test
    fun widgetDialogListsTheSuperWidgetsParts() {
        val parts = listOf(WidgetInfoBean(widgetCode = "a", widgetName = "Clock"), WidgetInfoBean(widgetCode = "b", widgetName = "Weather"))
        val dialog = show { SuperWidgetSetWidgetDialog(it, WidgetInfoBean(widgetCode = "super", subWidgets = parts)) }
        assertEquals(listOf("Clock", "Weather"), (dialog as SuperWidgetSetWidgetDialog).adapter.data.map { it.name })
        dialog.findViewById<View>(R.id.ivClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShow)
    }
}
