package unnamed

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.host.closeTheTopAd
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A screen's ad request runs through AdShowController to the ad network stand-in and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdShowJobsTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    private val recorder = object : AdListenerAdapter() {
        override fun onAdLoaded(controller: AdShowController) { events += "loaded" }
        override fun onAdFailed(controller: AdShowController) { events += "failed" }
        override fun onAdShowed(controller: AdShowController) { events += "showed" }
        override fun onAdClosed(controller: AdShowController) { events += "closed" }
        override fun onAdRewarded(controller: AdShowController) { events += "rewarded" }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.enableAd()
        AdContainerHelper.prepare()
    }

    @After
    fun tearDown() = AdCacheManager.refreshCache()

    private fun frame() = FrameLayout(activity).also { activity.setContentView(it) }

    private fun decor() = activity.window.decorView as ViewGroup

    @Test
    fun feedAdIsRenderedIntoItsContainer() {
        val frame = frame()
        val c = AdShowController.Builder(AdTag.AD_33017).forceShow().setContainer(AdContainerHelper.wrap(frame))
            .setListener(recorder).build()
        c.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "showed"), events)
        assertEquals(1, frame.childCount)
        assertEquals(AdStateEnum.SHOWED, c.state)
    }

    @Test
    fun rewardAdIsWatchedThenRewardsBeforeItCloses() {
        val c = AdShowController.Builder(AdTag.AD_44024).forceShow().setContainer(AdContainer()).setListener(recorder).build()
        c.show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "showed"), events)

        val overlay = closeTheTopAd(activity)
        assertEquals(listOf("loaded", "showed", "rewarded", "closed"), events)
        assertEquals(null, overlay.parent)
    }

    @Test
    fun interstitialShowsOnceAtATimeAndCloses() {
        AdShowController.Builder(AdTag.AD_20001).setAutoShow().setListener(recorder).build().show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded", "showed"), events)
        assertTrue(AdContainerHelper.isBusy())

        AdShowController.Builder(AdTag.AD_20004).setAutoShow().setListener(recorder).build().show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals("a second interstitial is refused while one shows", "failed", events.last())

        val overlay = closeTheTopAd(activity)
        assertEquals("closed", events.last())
        assertFalse(AdContainerHelper.isBusy())
    }

    @Test
    fun interstitialWaitsWhileAFullScreenPopupShows() {
        val popup = Any()
        AdCacheManager.register(popup)
        AdShowController.Builder(AdTag.AD_20001).setAutoShow().setListener(recorder).build().show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
        AdCacheManager.unregister(popup)
    }

    @Test
    fun splashShownByTheScreenClosesAfterItsCountdown() {
        val frame = frame()
        AdShowController.Builder(AdTag.AD_11001).setListener(object : AdListenerAdapter() {
            override fun onAdLoaded(controller: AdShowController) = controller.loadAd(activity, AdContainer(frame))
            override fun onAdShown(controller: AdShowController) { events += "shown" }
            override fun onAdClosed(controller: AdShowController) { events += "closed" }
        }).build().show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("shown"), events)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(listOf("shown", "closed"), events)
    }

    @Test
    fun noAdWhenTheServerSwitchIsOff() {
        AdManager.disableAd()
        AdShowController.Builder(AdTag.AD_33017).forceShow().setContainer(AdContainer(frame())).setListener(recorder).build().show(activity)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("failed"), events)
    }

    @Test
    fun preloadedAdIsTakenFromTheCache() {
        AdPreloader.preload(activity, AdTag.AD_11006)
        ShadowLooper.idleMainLooper()
        assertTrue(AdPreloader.getInstance().getLoader(AdTag.AD_11006.adCode) != null)
        AdShowController.Builder(AdTag.AD_11006).setListener(recorder).build().show(activity)
        assertEquals("loaded from the cache at once", listOf("loaded"), events)
        assertEquals(null, AdPreloader.getInstance().getLoader(AdTag.AD_11006.adCode))
    }

    @Test
    fun noAdForAPayingUser() {
        AppManager.saveDevicesUserInfo(GsonUtils.fromJson(
            "{\"wallpaperVipDto\":{\"wallpaperVipList\":[{\"vipType\":1}]}}", DevicesUserInfo::class.java))
        try {
            AdShowController.Builder(AdTag.AD_33017).forceShow().setContainer(AdContainer(frame())).setListener(recorder).build().show(activity)
            ShadowLooper.idleMainLooper()
            assertEquals(listOf("failed"), events)
        } finally {
            AppManager.saveDevicesUserInfo(DevicesUserInfo())
        }
    }
}
