package unnamed

import android.app.Application
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersServerTest {
    @Test
    fun useReportReachesTheServerTheBaseUrlPointsAt() {
        val server = AppServer.start()
        try {
            EventReporter2.report(ReportEvent("1024", "", ""))
            val deadline = System.currentTimeMillis() + 10_000
            while (server.requests().none { it.name == "report" } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
            }
            val request = server.requests().single { it.name == "report" }
            assertTrue(request.body, request.body.contains("\"execId\":\"1024\""))
        } finally {
            server.stop()
        }
    }
}
