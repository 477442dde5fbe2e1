package unnamed

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.lxj.xpopup.core.CenterPopupView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersDialogsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun popupShowsAndATouchOutsideClosesIt() {
        val popup = Dialogs.Builder(activity).asCustom(CenterPopupView(activity)).show()
        assertTrue(popup.isShow)
        popup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isShow)
    }

    @Test
    fun notCancelablePopupStaysOnATouchOutside() {
        val popup = Dialogs.DialogBuilder(activity).setCancelable(false).show(CenterPopupView(activity))
        popup.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.isShow)
    }
}
