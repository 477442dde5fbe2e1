package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkCoreJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private class Answers : StateListener {
        val answers = mutableListOf<Any>()
        override fun onReady() { answers.add("ready") }
        override fun onEnabledChanged(enable: Boolean) { answers.add(enable) }
    }

    @Test
    fun launchCheckPassesAUsableAccountAndBlocksAnUnusableOne() {
        AppCore.initApp(app, false)
        val usable = Answers()
        AppCore.requestCheck(null, usable)
        assertEquals(listOf<Any>(false), usable.answers)

        ActivityGateManager.getInstance().onResponse(LoginResponse().apply { code = 200; unusable = true })
        val unusable = Answers()
        AppCore.requestCheck(null, unusable)
        assertEquals(listOf<Any>(true), unusable.answers)
    }

    @Test
    fun noPurchaseServiceIsHandedOutBeforeTheSdkStarts() {
        AppCore.initApp(app, false)
        assertNull(AppCore.getInnerBuyService())
    }

    @Test
    fun aFailedRequestIsRetriedAndTheRetryAnswers() {
        val calls = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(if (calls.incrementAndGet() == 1) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/config")
                .tag(HttpRequestHelper.RetryPolicy::class.java, HttpRequestHelper.RetryPolicy(1, 1f))
                .build()
            HttpRequestHelper.getHttpClient().newCall(request).execute().use { response ->
                assertEquals(200, response.code)
            }
            assertEquals(2, calls.get())
        } finally {
            server.stop(0)
        }
    }
}
