/*
 * Hosts the user's making-history pages in a ViewPager2 under a TabLayout with a back button. It
 * always has a video page and a picture page, and adds a third page only when
 * AppManager.isChannelReady() is false. initWidgets builds the fragment list and adapter.
 * initListener restyles tabs as they are selected. initTitle attaches the adapter and links the
 * tabs to the pager. viewPagerAdapter is lateinit and is set in initWidgets, so initWidgets must
 * run before initTitle, or reading it throws UninitializedPropertyAccessException.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

class MakeHistoryListActivity : BaseActivity() {
    private val fragments = mutableListOf<Fragment>()
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * There is one title per page, read by tab position in the mediator. initTitle drops the third
     * entry under the same check that skips the third fragment, so this list stays as long as the
     * fragment list.
     */
    private val tabTitles = mutableListOf(
        unnamed.StringDecoder.decode("yLiY17e33ZC00Y2V"),
        unnamed.StringDecoder.decode("xK+p17e33ZC00Y2V"),
        unnamed.StringDecoder.decode("xLW91L2t3ZC00Y2V")
    )

    override fun getLayoutId(): Int = R.layout.activity_wall_paper_list_mine

    override fun initWidgets() {
        super.initWidgets()
        fragments.add(MakeHistoryVideoFragment())
        fragments.add(MakeHistoryPictureFragment())
        // If this condition and the removal in initTitle ever disagree, tabTitles[position]
        // returns the wrong label or goes out of range.
        if (!AppManager.isChannelReady()) {
            fragments.add(MakeHistoryLandingFragment())
        }
        viewPagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored, because the styling below lives entirely
                // inside the inflated tab layout.
                tab.customView ?: return
                tab.customView?.findViewById<TextView>(R.id.tvSelectView)?.visibility = View.VISIBLE
                val color = Color.parseColor(unnamed.StringDecoder.decode("DgIAAQcGCA=="))
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                tab.customView?.findViewById<TextView>(R.id.tvSelectView)?.visibility = View.INVISIBLE
                // An unselected tab hides its indicator and switches back to the normal text
                // colour, reversing onTabSelected.
                val color = Color.parseColor(unnamed.StringDecoder.decode("DnNxcAB3Dg=="))
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(color)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    override fun initTitle() {
        super.initTitle()
        if (AppManager.isChannelReady()) {
            tabTitles.remove(unnamed.StringDecoder.decode("xLW91L2t3ZC00Y2V"))
        }
        findViewById<ViewPager2>(R.id.vpMine).adapter = viewPagerAdapter
        // A limit of 2 keeps pages on both sides alive; with at most three pages, none is ever
        // destroyed while swiping.
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            findViewById(R.id.tbMine), findViewById(R.id.vpMine)
        ) { tab, position ->
            val customView =
                LayoutInflater.from(this).inflate(R.layout.layout_mine_tab_item, null).apply {
                    findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
                    tag = position
                    // Only position 0 is drawn as selected when inflated, matching the pager's
                    // starting page; later changes go through the tab listener.
                    when (position) {
                        0 -> {
                            findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvTabItem).setTextColor(
                                Color.parseColor(unnamed.StringDecoder.decode("DgIAAQcGCA=="))
                            )
                        }
                    }
                }
            tab.customView = customView
        }
        // attach creates one tab per adapter item and keeps tab and page selection in sync. It
        // throws if the pager has no adapter yet, so it must follow the assignment above.
        tabLayoutMediator.attach()
    }
}
