package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.textlock.dialog.EditText4LockDialog
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LockCellTextTest {

    private fun showDialog(typed: String, entered: MutableList<String>): EditText4LockDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = EditText4LockDialog(activity) { entered.add(it) }
        XPopup.Builder(activity).asCustom(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<EditText>(R.id.edtLockDialog).setText(typed)
        dialog.findViewById<TextView>(R.id.tvLockDialog).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun enteredCellTextIsTrimmedAndHandedBack() {
        val entered = mutableListOf<String>()
        showDialog(" A ", entered)
        assertEquals(listOf("A"), entered)
    }

    @Test
    fun blankCellTextIsRefusedAndTheDialogStays() {
        val entered = mutableListOf<String>()
        val dialog = showDialog("   ", entered)
        assertTrue(entered.isEmpty())
        assertTrue(dialog.isShow)
    }
}
