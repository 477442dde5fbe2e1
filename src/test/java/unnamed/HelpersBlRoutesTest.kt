package unnamed

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersBlRoutesTest {
    @Test
    fun aRouteNoPageTakesOpensNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // What AboutAct hands over once its hidden parts are gone: an address and a title, no route JSON.
        assertFalse(LogHelper.log(activity, "https://example.org/agreement" + "About"))
        assertFalse(LogHelper.openUrl(activity, "{\"kind\":\"web\"}"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
