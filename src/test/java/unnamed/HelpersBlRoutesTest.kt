package unnamed

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersBlRoutesTest {
    @Test
    fun aRouteNoPageTakesOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What AboutAct hands over: its hidden route text around the address and the title, no route JSON.
        assertFalse(LogHelper.log(activity, "VhBESEdTGgkXQVJPRFlUQBQUEUVXRUxfEgtMFFBHWFpiX14SCxU=" + "https://example.org/agreement" + "About"))
        assertFalse(LogHelper.openUrl(activity, "{\"kind\":\"web\"}"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPlainWebAddressOpensInTheBrowser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LogHelper.openUrl(activity, "https://example.org/agreement")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://example.org/agreement", opened.dataString)
    }
}
