package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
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
}
