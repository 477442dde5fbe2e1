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
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.decorate.AppSwitchActivity
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.google.android.material.tabs.TabLayout
import com.valmenix.mmbz.nature.MM3DWallpaperFragment
import com.valmenix.mmbz.nature.MMMineFragment
import com.valmenix.mmbz.nature.MMShellActivity
import com.valmenix.mmbz.nature.MMWidgetFragment
import com.valmenix.mmbz.nature.home.MMHomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer
import unnamed.StringDecoder

@RunWith(RobolectricTestRunner::class)
class NatureTabsTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start()
    }

    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    @After
    fun stop() {
        // Destroyed, so the pages' EventBus subscriptions don't outlive the test.
        opened.forEach { it.pause().stop().destroy() }
        AppManager.setMainTabBean(null)
        server.stop()
    }

    /** The main screen with the given pages in its server tab config. */
    private fun openMain(vararg pages: Class<out Fragment>): MainActivity {
        val tabs = pages.joinToString(",") { """{"name":"${it.simpleName}","page":"${it.name}"}""" }
        AppManager.setMainTabBean(GsonUtils.fromJson("""{"tabList":[$tabs]}""", MainTabBean::class.java))
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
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

    private fun <V : View> V.laidOut(): V = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** The com.valmenix shell's pages, placed by the server's tab config, show their views and the server's lists. */
    @Test
    fun shellHomeWidgetMineAnd3DPagesShowTheServerData() {
        val main = openMain(MMHomeFragment::class.java, MMWidgetFragment::class.java, MMMineFragment::class.java, MM3DWallpaperFragment::class.java)
        // Home: a row for themes, dynamic and 3D wallpapers, each with the server's first page; "more" opens the shell page.
        val rows = select(main, MMHomeFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rv_list)
        runLooperUntil { texts(rows.laidOut(), R.id.title).size == 6 }
        assertEquals(listOf("Ocean", "Forest", "Waves", "Fireflies", "Floating stones", "Deep forest"), texts(rows, R.id.title))
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_btn_more).performClick()
        val shell = shadowOf(main).nextStartedActivity
        assertEquals(MMShellActivity::class.java.name, shell.component!!.className)
        assertEquals(MMShellActivity.TYPE_SUB_WALLPAPER, shell.getIntExtra(StringDecoder.decode("WUtAVA=="), -1))

        // Widgets: the server's categories as tabs; "my widgets" opens the saved widgets.
        val widgets = select(main, MMWidgetFragment::class.java).requireView()
        val tabs = widgets.findViewById<TabLayout>(R.id.tbCategory)
        runLooperUntil { tabs.tabCount == 2 }
        assertEquals(listOf("Clock", "Super"), (0 until 2).flatMap { texts(tabs.getTabAt(it)!!.customView!!, R.id.tab_text) })
        widgets.findViewById<View>(R.id.tvMyWidget).performClick()
        assertEquals(MyAppWidgetAct::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Mine: a guest's name; the feature switch row opens the app switch page.
        val mine = select(main, MMMineFragment::class.java).requireView()
        assertEquals(StringDecoder.decode("ypm71LqF36qO04q4"), mine.findViewById<TextView>(R.id.tv_nickname).text.toString())
        mine.findViewById<View>(R.id.ll_feature_switch).performClick()
        assertEquals(AppSwitchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // 3D: the nature skin's 3D wallpaper page inside the shell's frame.
        val frame = select(main, MM3DWallpaperFragment::class.java).requireView().findViewById<android.view.ViewGroup>(R.id.fl_container)
        runLooperUntil { frame.childCount > 0 }
        assertEquals(1, frame.childCount)
    }

    /** The shell's widget page opens on the checked category's page when a category without data comes before it. */
    @Test
    fun shellWidgetPageOpensTheCheckedCategoryAfterOneWithoutData() {
        AppServer.route("requestWidgetList") { _, _ ->
            """{"code":200,"success":true,"SVNEUA==":{"widgetCategoryList":[{"categoryCode":"b","categoryName":"B"},""" +
                """{"categoryCode":"a","categoryName":"A"},{"categoryCode":"c","categoryName":"C","checkStatus":1},{"categoryCode":"d","categoryName":"D"}],""" +
                """"widgetInfoList":[{"categoryCode":"b"},{"categoryCode":"c"},{"categoryCode":"d"}]}}"""
        }
        try {
            val main = openMain(MMWidgetFragment::class.java)
            val widgets = select(main, MMWidgetFragment::class.java).requireView()
            val tabs = widgets.findViewById<TabLayout>(R.id.tbCategory)
            runLooperUntil { tabs.tabCount == 3 }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, widgets.findViewById<ViewPager2>(R.id.vpCategory).currentItem)
            assertEquals(listOf("C"), texts(tabs.getTabAt(tabs.selectedTabPosition)!!.customView!!, R.id.tab_text))
        } finally {
            AppServer.unroute("requestWidgetList")
        }
    }

    /** The shell's mine page shows its view again after that view was destroyed and made anew. */
    @Test
    fun shellMinePageOpensAgainAfterItsViewIsRecreated() {
        val main = openMain(MMMineFragment::class.java)
        val mine = select(main, MMMineFragment::class.java)
        main.supportFragmentManager.beginTransaction().detach(mine).commitNow()
        main.supportFragmentManager.beginTransaction().attach(mine).commitNow()
        assertEquals(StringDecoder.decode("ypm71LqF36qO04q4"), mine.requireView().findViewById<TextView>(R.id.tv_nickname).text.toString())
    }
}
