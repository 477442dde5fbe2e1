package unnamed

import android.widget.FrameLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.home.act.SuggestAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Back from more than 5 s in the background, a screen gets the full-screen ad (MainApplication registers the tracker). */
@RunWith(RobolectricTestRunner::class)
class AdActivityTrackerTest {

    @Before
    fun reset() {
        // As the launcher does at start: no ad left registered as showing.
        AdContainerHelper.prepare()
        AdActivityTracker.setStartedActivityCount(0)
        AdActivityTracker.setBackgroundTimeoutPending(false)
        AdActivityTracker.setAdLoaded(false)
    }

    private fun backFromBackground(seconds: Long, beforeLeaving: () -> Unit = {}): SuggestAct {
        AdManager.enableAd()
        val ctl = Robolectric.buildActivity(SuggestAct::class.java).setup()
        beforeLeaving()
        ctl.pause().stop()
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
        ctl.restart().start().resume()
        ShadowLooper.idleMainLooper()
        return ctl.get()
    }

    @Test
    fun fullScreenAdAfterFiveSecondsAwayClosesAfterItsCountdown() {
        val screen = backFromBackground(6)
        val root = screen.window.decorView.findViewById<FrameLayout>(R.id.flAdRoot)
        assertEquals(1, root.childCount)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(screen.window.decorView.findViewById<FrameLayout>(R.id.flAdRoot))
    }

    @Test
    fun noAdAfterAShortAbsence() {
        assertNull(backFromBackground(2).window.decorView.findViewById<FrameLayout>(R.id.flAdRoot))
    }

    @Test
    fun noAdWhenTheScreenOpenedSystemSettings() {
        assertNull(backFromBackground(6) { AdActivityTracker.markPendingAdShow() }
            .window.decorView.findViewById<FrameLayout>(R.id.flAdRoot))
    }
}
