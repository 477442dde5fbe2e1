package com.dalritro.pipi.wallpaper.features

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalritro.pipi.wallpaper.R
import com.valmenix.mmbz.nature.MMCategoryFragment
import com.valmenix.mmbz.nature.MMShellActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesNatureShellTest {
    /**
     * The category page's cards open the shell page with their type. The shell itself (a BaseVBActivity) can't
     * open in this build: its binding's inflate method is looked up by a hidden name.
     */
    @Test
    fun categoryCardsOpenTheShellPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MMCategoryFragment()).commitNow()
        val types = listOf(R.id.iv_theme, R.id.iv_dyn_wallpaper, R.id.iv_widget, R.id.iv_3d_wallpaper).map { card ->
            host.findViewById<View>(card).performClick()
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(MMShellActivity::class.java.name, intent.component!!.className)
            intent.extras!!.keySet().single().let { intent.getIntExtra(it, -1) }
        }
        assertEquals(listOf(MMShellActivity.TYPE_THEME, MMShellActivity.TYPE_SUB_WALLPAPER, MMShellActivity.TYPE_WIDGET, MMShellActivity.TYPE_3D_WALLPAPER), types)
    }
}
