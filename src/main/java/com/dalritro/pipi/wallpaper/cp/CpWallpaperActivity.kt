/*
 * Shows wallpaper categories as tabs over a ViewPager2, with one WallpaperList4CpFragment per
 * category. initData asks the presenter to load the list, and the presenter answers through
 * showCategories. That method rebuilds the fragments, detaches and reattaches the
 * TabLayoutMediator so the tabs are rebuilt, and then moves to the default category. The tab bar,
 * the CategoryPopLayout popup and selectedTabIndex stay in step: selecting a tab records its
 * index, the more button opens the popup at that index, and a choice in the popup selects the
 * matching tab.
 */
package com.dalritro.pipi.wallpaper.cp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.CategoryListener
import unnamed.EventTracker2
import unnamed.OnCategorySelectListener
import unnamed.StringDecoder

class CpWallpaperActivity : BaseActivity(),CategoryListener {
    /**
     * This list is shared with the adapter and is refilled each time showCategories runs.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * This holds a copy of the last loaded list, and the tab callback reads names from it by
     * position, so it must be filled before the mediator attaches.
     */
    private val categories = ArrayList<CategoryBean>()
    /**
     * It changes only in onTabSelected and is read when the category popup opens.
     */
    var selectedTabIndex = 0
    /**
     * Created lazily, with this page registered as the view that receives loaded categories.
     */
    val homePresenter: HomePresenter by lazy { HomePresenter().setCategoryView(this) }
    val adapter by lazy {
        ViewPagerFragmentAdapter(this)
            .replaceFragments(fragments)
    }

    /**
     * It looks up the tab bar and the pager when first used in showCategories. Tabs at positions
     * past the category list get no custom view, and the selection listeners below ignore such
     * tabs.
     */
    val tabMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(
            findViewById(R.id.tbHome),
            findViewById(R.id.vpHome)
        ) { tab, position ->
            if (position < categories.size) {
                tab.customView =
                    LayoutInflater.from(this).inflate(R.layout.layout_homt_tab_item, null).apply {
                        findViewById<TextView>(R.id.tvTabItem).text = categories[position].name
                        this.tag = position
                    }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_cp_wallpaper


    override fun initData() {
        super.initData()
        // The presenter hands categories to the view set by setCategoryView from loadCategoryList;
        // loadCategories answers only a CategoryListCallback, which this page is not.
        homePresenter.loadCategoryList(0)
    }

    override fun initTitle() {
        super.initTitle()
        // The pager gets the adapter before any categories arrive, so it stays empty until
        // showCategories supplies fragments.
        findViewById<ViewPager2>(R.id.vpHome).adapter = adapter
        // Keeps up to two pages on each side of the current one built and attached.
        findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
    }

    fun onPageChanged(position: Int) {

    }

    override fun onStart() {
        super.onStart()
        // Each time the page becomes visible, it reports a tracking event whose name and
        // parameters are decoded from encoded strings at runtime.
        EventTracker2.track(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJGx1o2OCR0F"),
                StringDecoder.decode("yJGx1o2Oe2PQvqDFk5jYloM="),
                action = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun bindListeners() {
        super.bindListeners()

        // Opens the category popup positioned at the tab that is currently selected.
        findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
                .withPosition(selectedTabIndex).visibility =
                View.VISIBLE
        }

        // A category picked in the popup selects the tab at the same index, and onTabSelected then
        // updates selectedTabIndex.
        findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.onSelectListener =
            object : OnCategorySelectListener {
                override fun onCategorySelect(position: Int) {
                    findViewById<MinAbleTabLayout>(R.id.tbHome).selectTab(
                        findViewById<MinAbleTabLayout>(
                            R.id.tbHome
                        ).getTabAt(position)
                    )
                }

            }

        findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs built without a custom view have no icon or label to restyle, so they are
                // skipped.
                if (null == tab.customView) {
                    return
                }

                tab.customView?.findViewById<ImageView>(R.id.imgTabItem)?.visibility = View.VISIBLE
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@CpWallpaperActivity,
                            R.color.text_color_sel_home_tab
                        )
                    )
                }
                selectedTabIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (null == tab.customView) {
                    return
                }
                // INVISIBLE rather than GONE keeps the tab's layout size the same as when it is
                // selected.
                tab.customView?.findViewById<ImageView>(R.id.imgTabItem)?.visibility = View.INVISIBLE
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            this@CpWallpaperActivity,
                            R.color.text_color_no_sel_home_tab
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Tapping the no-network area runs the category load again.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            initData()
        }
    }

    override fun showCategories(categroies: ArrayList<CategoryBean>) {

        findViewById<ViewGroup>(R.id.clNoNetRoot)?.visibility = View.GONE

        // 没有默认分类时选中第一个
        val defaultPosition = categroies.indexOfFirst { it.defaultShow }.coerceAtLeast(0)
        this.categories.clear()
        this.categories.addAll(categroies)
        findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setTabs(this.categories)

        // The mediator is detached before the fragments are swapped, so that attach rebuilds the
        // tabs from the new page count and the new category names.
        tabMediator.detach()
        fragments.clear()
        categroies.forEachIndexed { index, categoryBeanKey ->
            fragments.add(
                WallpaperList4CpFragment().withCategory(categoryBeanKey)
            )
        }

        adapter.replaceFragments(fragments)?.notifyDataSetChanged()
        tabMediator.attach()

        // Posting delays the jump until the pager has handled the adapter change, and false
        // switches pages without a scroll animation.
        findViewById<ViewPager2>(R.id.vpHome)?.post {
            findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(defaultPosition, false)
        }
    }

    override fun initWidgets() {
        super.initWidgets()
    }

}
