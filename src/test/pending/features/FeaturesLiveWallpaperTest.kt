package com.dalritro.pipi.wallpaper.features

import android.app.WallpaperManager
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.gravity.core3.GravityBeanList
import com.dalritro.pipi.wallpaper.gravity.core3.GravityPreviewActivity
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.landing.data.LandingBeanList
import com.dalritro.pipi.wallpaper.landing.preview.LandingPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturesLiveWallpaperTest {

    private fun gravity(id: Int, vip: Int) = GravityBean().apply { this.id = id; vipFeatures = vip }

    @Test
    fun gravityPreviewOpensOnTheTappedItemAndKeepsVipOnlyWallpapersBehindVip() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        GravityPreviewActivity.launcher.launch(app, GravityBeanList().apply {
            listData = arrayListOf(gravity(1, 0), gravity(2, 1))
            position = 1
        })
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(GravityPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.vpPreview).currentItem)

        activity.findViewById<TextView>(R.id.tvSetWallpaper).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without VIP the VIP-only item opens the VIP page instead of changing the wallpaper.
        val next = shadowOf(activity).nextStartedActivity
        assertNotNull(next)
        assertNotEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.action)
    }

    @Test
    fun landingPreviewNamesItsCategoryForTheSetSuccessReport() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val category = com.dalritro.pipi.wallpaper.home.bean.CategoryBean().apply { code = "7" }
        LandingPreviewActivity.start(app, LandingBeanList().apply { listData = arrayListOf(LandingBean(), LandingBean()) }, category)
        assertEquals("7", LandingPreviewActivity.launcher.category?.code)
        val activity = Robolectric.buildActivity(LandingPreviewActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vpPreview).adapter?.itemCount)
    }
}
