package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersBlGeneralDialogTest {
    @Test
    fun inLeftModeTheLeftButtonIsTheAnswerAndEitherButtonCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pressed = mutableListOf<String>()
        // As SettingsActivity asks before turning its special setting off.
        val dialog = GeneralDialog(activity).setMode(GeneralDialog.Mode.LEFT.name).setTitle("Turn off?").setContent("Sure?")
            .setCallback(object : GeneralDialog.Callback {
                override fun onLeftClick() { pressed += "left" }
                override fun rightClick() { pressed += "right" }
            })
        val popup = PopupBuilder.Builder(activity).setDialog(dialog).show()
        val left = dialog.findViewById<TextView>(R.id.tvLeft)
        assertEquals(activity.getString(R.string.general_dialog_confirm), left.text.toString())
        assertEquals("Turn off?", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        left.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("left"), pressed)
        assertFalse(popup.isShow)
    }
}
