package unnamed

import android.app.Application
import android.os.Looper
import com.dalritro.pipi.wallpaper.detail.StatusPostCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServer

/** A collect reported to the app server: answered on the main thread, announced to the lists; failures are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersMzStatusRequestTest {
    private var server: AppServer? = null
    private val events = ArrayList<WallPaperStatusEvent>()
    private var answer: String? = null

    @Subscribe
    fun onStatus(event: WallPaperStatusEvent) {
        events.add(event)
    }

    @After
    fun stop() {
        server?.stop()
        EventBus.getDefault().unregister(this)
    }

    private fun report() {
        EventBus.getDefault().register(this)
        val callback = object : ResultCallback2 {
            override fun onSuccess(result: Any?) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper())
                answer = "ok"
            }

            override fun onFailed() {
                answer = "failed"
            }
        }
        WallpaperStatReporter().report(JSONObject(), StatusPostCallback(callback, 1, 7))
        val end = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun collectReachesTheServerAndAnnouncesTheCollectedWallpaper() {
        AppServer.route("report") { _, _ -> "{\"code\": 200}" }
        server = AppServer.start()
        report()
        assertEquals("ok", answer)
        assertEquals("report", server!!.requests().single().name)
        val event = events.single()
        assertEquals(7, event.wallPaperId())
        assertTrue(event.isCollect() && event.collected() && event.isCollectAdd)
        assertFalse(event.isLike() || event.isCancelCollect() || event.isCancelLike())
    }

    @Test
    fun failedRequestReportsFailureAndAnnouncesNothing() {
        report()
        assertEquals("failed", answer)
        assertTrue(events.isEmpty())
    }
}
