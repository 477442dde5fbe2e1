package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersEventsTest {
    private val api get() = SensorsDataAPI.sharedInstance()

    @Before
    fun startAnalytics() {
        SensorsDataAPI.startWithConfigOptions(ApplicationProvider.getApplicationContext(), SAConfigOptions(""))
        api.flush()
    }

    @Test
    fun eventReachesAnalyticsWithNamedAndOrderedProperties() {
        EventTracker2.track(
            "wallpaper_click",
            EventTracker2.buildTrackParams("home", "banner", pageName = "detail", resPosition = 7, gender = null)
        )
        val event = api.pendingEvents.single()
        assertEquals("wallpaper_click", event.getString("event"))
        val props = event.getJSONObject("properties")
        assertEquals("home", props.getString("arg1"))
        assertEquals("banner", props.getString("arg2"))
        assertEquals("detail", props.getString("pageName"))
        assertEquals(7, props.getInt("resPosition"))
        assertFalse(props.has("gender"))
    }

    @Test
    fun eventNameAndPropertiesPassedUnderOtherNamesAreReported() {
        EventTracker2.trackEvent(eventType = "guide_show", map = EventTracker2.buildParams(page = "widget"))
        EventTracker2.report(currentPage = "detail_show", trackParams = Analytics.buildTrackParams(action = "open"))
        EventTracker.track(type = "vip_show", params = EventTracker.paramsOf(content = "c1"))
        val events = api.pendingEvents
        assertEquals(listOf("guide_show", "detail_show", "vip_show"), events.map { it.getString("event") })
        assertEquals("widget", events[0].getJSONObject("properties").getString("page"))
        assertEquals("open", events[1].getJSONObject("properties").getString("action"))
        assertEquals("c1", events[2].getJSONObject("properties").getString("content"))
    }
}
