package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.host.runLooperUntil
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

@RunWith(RobolectricTestRunner::class)
class NatureTabsTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    @After
    fun stop() {
        AppManager.setMainTabBean(null)
        server.stop()
    }

    /** The main screen with the given pages in its server tab config. */
    private fun openMain(vararg pages: Class<out Fragment>): MainActivity {
        val tabs = pages.joinToString(",") { """{"name":"${it.simpleName}","page":"${it.name}"}""" }
        AppManager.setMainTabBean(GsonUtils.fromJson("""{"tabList":[$tabs]}""", MainTabBean::class.java))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun select(main: MainActivity, page: Class<*>): Fragment {
        val index = main.pages.indexOfFirst { page.isInstance(it) }
        main.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(index, false)
        shadowOf(Looper.getMainLooper()).idle()
        return main.pages[index]
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun wallpaperTabShowsTheCategoriesAndFillsTheFeed() {
        val main = openMain(NatureWallpaperFragment::class.java)
        select(main, NatureWallpaperFragment::class.java)
        fun feed() = all(main.supportFragmentManager).filterIsInstance<NatureHomeItemFragment>()
            .filter { it.isResumed }.sumOf { it.adapter.data.size }
        runLooperUntil { feed() > 0 }
        assertTrue(feed() > 0)
        val names = server.requests().map { it.name }
        assertTrue(names.toString(), "requestCategories" in names)
    }

    @Test
    fun otherNatureTabsOpenFromTheTabConfigAndAskTheServer() {
        val pages = listOf(NatureAvatarFragment::class.java, NatureMagicFragment::class.java,
            NatureGravityWallpaperFragment::class.java, NatureThemeFragment::class.java, NatureMineFragment::class.java)
        val main = openMain(*pages.toTypedArray())
        pages.forEach { page ->
            val fragment = select(main, page)
            runLooperUntil { fragment.view != null }
            assertNotNull(page.simpleName, fragment.view)
        }
        runLooperUntil { server.requests().size >= 3 }
        val names = server.requests().map { it.name }
        assertTrue(names.toString(), names.containsAll(listOf("requestCategories", "requestGravityList")))
    }
}
