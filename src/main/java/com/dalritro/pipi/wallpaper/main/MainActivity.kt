package com.dalritro.pipi.wallpaper.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.home.fragment.InteractFragment
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The main screen: the home tab, the interactive tab, then the tabs the server's main-tab config
 * names, one page each in the pager.
 */
class MainActivity : BaseActivity() {

    /** State other screens read without holding the activity. */
    object Accessor {
        var isStartedFlag = false
        internal var foreground = false
        internal var pageIndex = 0

        fun isForeground() = foreground

        /** Nonzero stops MainFragment from handing data loading to its selected page. */
        fun unusedMethod() = 0
    }

    companion object {
        val sAccessor = Accessor

        /** True while a main screen exists. */
        var isEnabled = false

        fun currentPageIndex() = Accessor.pageIndex
    }

    val pages = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    var isResumed2 = false
    lateinit var popHelper: MainPopHelper

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initWidgets() {
        super.initWidgets()
        pageTag = PageTag.MAIN
        isEnabled = true
        sAccessor.isStartedFlag = true
        pages.add(MainFragment())
        titles.add(getString(R.string.main_tab_home))
        pages.add(InteractFragment())
        titles.add(getString(R.string.main_tab_interact))
        AppManager.getMainTabBean()?.tabList?.forEach { tab ->
            val fragment = runCatching { Class.forName(tab.page ?: "").newInstance() as Fragment }.getOrNull()
            if (fragment != null) {
                pages.add(fragment)
                titles.add(tab.name ?: "")
            }
        }
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = pages.size
        viewPager.adapter = ViewPagerFragmentAdapter(this).replaceFragments(pages)
        TabLayoutMediator(findViewById(R.id.tabLayout), viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = titles[position]
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Accessor.pageIndex = position
                (pages.getOrNull(position) as? BaseFragment)?.onPageSelected(position)
            }
        })
        MainActivityAdManage(this)
        popHelper = MainPopHelper(this)
    }

    override fun initData() {
        super.initData()
        popHelper.showMainPopup()
        popHelper.enableAndTryShow()
    }

    override fun onResume() {
        super.onResume()
        isResumed2 = true
        Accessor.foreground = true
    }

    override fun onPause() {
        super.onPause()
        isResumed2 = false
        Accessor.foreground = false
    }

    override fun onDestroy() {
        super.onDestroy()
        isEnabled = false
    }
}
