/*
 * Drives a two-tab page for picking a theme background. Two ThemeBgItemFragment pages, with tab
 * indices 0 and 1, sit in a ViewPager2 that is linked to a MinAbleTabLayout whose custom tab views
 * are restyled on selection. When a page reports a pick, its callback first clears the other
 * page's selection and then passes the ThemeWallpaperBean to the outer callback, so only one pick
 * is held across both tabs. Construction calls execute() from the init block, and the overridden
 * hooks fill the fragment list, give it to the adapter, attach the pager and install the tab
 * listener.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeBgItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean
import unnamed.BaseViewDelegate
import unnamed.ResultCallback4 as ResultCallback
import unnamed.StringDecoder

class ThemeBgView(
    var activity: AppCompatActivity,
    var rootView: View,
    var themeBean: ThemeBean,
    var callback: ResultCallback<ThemeWallpaperBean>) : BaseViewDelegate() {
    /**
     * These are kept as fields so each page's callback can reach the other page and clear it. The
     * obtain methods create them on first use.
     */
    var firstFragment: ThemeBgItemFragment? = null
    var secondFragment: ThemeBgItemFragment? = null
    // Tab标题
    var tabTitles: List<String> = listOf(
        StringDecoder.decode("yLiY17e3"),
        StringDecoder.decode("xK+p17e3"),
    )

    // ViewPager适配器
    var pagerAdapter: ViewPagerFragmentAdapter = ViewPagerFragmentAdapter(activity)

    private val fragments: Lazy<ArrayList<Fragment>> = lazy { ArrayList<Fragment>() }

    private fun getFragments(): ArrayList<Fragment> {
        return fragments.value
    }

    /**
     * Creates the tab-0 page once and returns that same instance on every later call.
     */
    private fun obtainFirstFragment(): Fragment {
        if(null == firstFragment) {
            firstFragment = ThemeBgItemFragment()
                .apply {
                    setTabIndex(0)
                    setThemeBean(themeBean)
                    setCallback(object : ResultCallback<ThemeWallpaperBean> {
                        override fun call(result: ThemeWallpaperBean) {
                            // If the second page has not been created yet, the safe call skips
                            // clearing it and the result is still forwarded.
                            secondFragment?.clearSelection()
                            callback.call(result)
                        }
                    })
                }
        }
        return firstFragment!!
    }

    /**
     * This mirrors obtainFirstFragment for tab 1, and its callback clears the first page instead.
     */
    private fun obtainSecondFragment(): Fragment {
        if(null == secondFragment) {
            secondFragment = ThemeBgItemFragment()
                .apply {
                    setTabIndex(1)
                    setThemeBean(themeBean)
                    setCallback(object : ResultCallback<ThemeWallpaperBean> {
                        override fun call(result: ThemeWallpaperBean) {
                            firstFragment?.clearSelection()
                            callback.call(result)
                        }
                    })
                }
        }
        return secondFragment!!
    }

    /**
     * This block comes after all property initializers, so tabTitles, pagerAdapter and the
     * fragment list already exist when execute() runs.
     */
    init {
        execute()
    }

    override fun initListeners() {
        rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only tabs given a custom view in configureTab have a tvTabItem to restyle.
                if (null == tab.customView) return

                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_201d16_c12)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("DlRWV1FQXg==")))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null == tab.customView) return

                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_transparent)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("DgAAAHMHDg==")))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun loadFragments() {
        // The insertion order sets the page positions: index 0 is the first fragment and matches
        // tabTitles[0], and index 1 matches tabTitles[1].
        getFragments().add(obtainFirstFragment())
        getFragments().add(obtainSecondFragment())
        pagerAdapter.replaceFragments(getFragments())
    }

    override fun setupViewPager() {
        rootView.findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
        // Swiping is turned off, so the page only changes when the mediator reacts to a tab being
        // selected.
        rootView.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled = false
        // When attached, the mediator creates one tab per adapter item and calls configureTab with
        // each position, here 0 and 1.
        TabLayoutMediator(rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout),
            rootView.findViewById<ViewPager2>(R.id.viewPager)) { tab, position ->
            configureTab(this@ThemeBgView, tab, position)
        }.attach()
    }

    /**
     * 配置Tab的样式
     */
    private fun configureTab(view: ThemeBgView, tab: TabLayout.Tab, position: Int) {
        // If the adapter holds more pages than there are titles, the extra tabs keep their default
        // view and get no custom styling.
        if (position >= view.tabTitles.size) return

        val newTabLayout = view.activity?.let {
            LayoutInflater.from(it).inflate(R.layout.tab_theme_bg, null)
        }
        newTabLayout?.let {
            val text: String = view.tabTitles[position]
            it.findViewById<TextView>(R.id.tvTabItem).text = text
            it.tag = position
            // 首项选中判断
            if (position == 0) {
                it.findViewById<TextView>(R.id.tvTabItem)
                    ?.setBackgroundResource(R.drawable.bg_201d16_c12)
                it.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("DlRWV1FQXg==")))
            }
            tab.customView = newTabLayout
        }
    }

    override fun onDetached() {
    }
}
