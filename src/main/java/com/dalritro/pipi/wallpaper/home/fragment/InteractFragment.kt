/*
 * Hosts a tab strip over a ViewPager2 of interactive wallpaper category pages. On first show it
 * asks HomePresenter for categories. showCategories keeps only categories whose wallpaperType has
 * a page fragment, builds the matching fragments in the same order, gives them to the adapter and
 * reattaches a TabLayoutMediator so the tabs are rebuilt. The categories and fragments lists stay
 * index-aligned, and on each tab selection that alignment is used to log the page's name and send
 * a tracking event with the category name. Views are found through a per-instance id cache that is
 * emptied in onDestroyView.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.gravity.GravityWallpaperFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.landing.LandingItemFragment
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperListFragment
import unnamed.CategoryListCallback
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * 互动页大类
 */
class InteractFragment : BaseFragment(), CategoryListCallback {
    /**
     * Entry n of categories, entry n of fragments and tab n belong together; showCategories clears
     * and refills both lists in one pass so they never drift apart.
     */
    private var categories: MutableList<CategoryBean> = ArrayList()
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * The presenter gets this fragment as its callback, so results come back through
     * showCategories and onLoadError.
     */
    private var presenter = HomePresenter(this)

    override fun initViews() {
        super.initViews()
        // The adapter must exist before setupViews or showCategories reads it; reading a lateinit
        // property earlier throws UninitializedPropertyAccessException.
        adapter = ViewPagerFragmentAdapter(this@InteractFragment)
    }

    override fun initData() {
        // Nothing is tracked unless MainActivity.currentPageIndex() returns 1.
        if (MainActivity.currentPageIndex() != 1) return
        var selectedPosition = (findCachedView(R.id.tbHome) as MinAbleTabLayout).run { selectedTabPosition }
        // This guard covers an empty category list and a selected position past its end.
        if (selectedPosition >= categories.size || categories.size == 0) return
        val item = categories[selectedPosition]
        // Sends a tracking event whose region_name is the selected category's name.
        EventTracker2.track(
            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                block_structured = StringDecoder.decode("y6mt1LK/"),
                region_name = item.name.toString(),
            )
        )
    }

    override fun initAdapter() {
        // If a cast fails or findCachedView returns null, the exception is caught and page-name
        // logging is silently skipped.
        try {
            var position = (findCachedView(R.id.tbHome) as MinAbleTabLayout).run { selectedTabPosition }
            // A position past the fragment list, such as before showCategories has run, logs
            // nothing.
            if (position >= fragments.size) return
            val item = fragments[position]
            // Only pages that extend BaseFragment can log their name.
            if (item is BaseFragment)
                item.logFragmentName()
        } catch (e: Exception) {

        }
    }

    override fun onFirstShow() {
        // The no-network view's click listener calls this again, which turns it into a retry.
        presenter.loadCategories(10)
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_interact
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    var currentTabPosition: Int = 0

    override fun showCategories(source: ArrayList<CategoryBean>) {
        // The safe call means a missing no-network view is simply skipped.
        findCachedView(R.id.clNoNetRoot)?.visibility = View.GONE
        categories.clear()
        fragments.clear()
        val list = source
        // wallpaper type codes mapped to their list fragments; other types are skipped
        for (i in list) {
            // Example: for source types [2, 5, 4], type 5 is dropped, categories keeps the first
            // and third items, and fragments becomes [GravityWallpaperFragment,
            // LandingItemFragment], so tab 1 shows the type-4 category.
            when (i.wallpaperType) {
                2 -> {
                    categories.add(i)
                    fragments.add(GravityWallpaperFragment())
                }

                3 -> {
                    categories.add(i)
                    fragments.add(MagicItemFragment())
                }

                4 -> {
                    categories.add(i)
                    fragments.add(LandingItemFragment())
                }

                6 -> {
                    categories.add(i)
                    fragments.add(TouchWallpaperListFragment())
                }

                10 -> {
                    categories.add(i)
                    fragments.add(InteractSelectionFragment())
                }
            }
        }
        // The pager gets the new pages before the tabs are rebuilt from categories.
        adapter.replaceFragments(fragments).notifyDataSetChanged()
        // TabLayoutMediator.attach throws if the mediator is already attached, so it is detached
        // first on every reload after the first one.
        if (tabLayoutMediator.isAttached) tabLayoutMediator.detach()
        tabLayoutMediator.attach()
    }

    override fun setupViews() {
        super.setupViews()
        (findCachedView(R.id.vpHome) as ViewPager2).run {
            adapter = this@InteractFragment.adapter
            // Up to two pages on each side of the current one are kept created.
            offscreenPageLimit = 2
        }

        // The mediator is only built here and attached later in showCategories. Its lambda runs
        // once per page while attaching, and attach needs the pager's adapter, which the lines
        // above set.
        tabLayoutMediator = TabLayoutMediator(
            findCachedView(R.id.tbHome) as MinAbleTabLayout,
            findCachedView(R.id.vpHome) as ViewPager2
        ) { tab, position ->
            if (position < categories.size && context!=null) {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.tab_item_common, null)
                inflate.findViewById<TextView>(R.id.tvTabItem).text = categories[position].name ?: ""
                // The custom view's tag records its tab position.
                inflate.tag = position
                tab.customView = inflate
                // Tab 0 gets at creation the same styling that onTabSelected applies: black text
                // and a visible indicator image.
                if (position == 0) {
                    inflate.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.black
                        )
                    )
                    inflate.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        (findCachedView(R.id.imgAdd) as ImageView).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                    StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                    StringDecoder.decode("yLqG1Yqq3ZC00Y2V"),
                    StringDecoder.decode("yrCJ1LCN"),
                )
            )
            PopupBuilder.Builder(requireContext()).asCustom(MakeWallpaperDialog(requireActivity())).show()
        }
        (findCachedView(R.id.tbHome) as MinAbleTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view are ignored completely, so no styling, position
                // update or tracking happens for them.
                if (tab.customView == null) return
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                // Both initAdapter and initData read selectedTabPosition from the tab layout, not
                // from tab.position, and they run in this order: first the page-name log, then the
                // category event.
                this@InteractFragment.currentTabPosition = tab.position
                this@InteractFragment.initAdapter()
                this@InteractFragment.initData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let {
                    // The unselected color comes from a decoded string, and INVISIBLE hides the
                    // indicator while keeping its space in the layout.
                    it.findViewById<TextView>(R.id.tvTabItem).setTextColor(
                        Color.parseColor(StringDecoder.decode("DgoICQ8OAA=="))
                    )
                    it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
        (findCachedView(R.id.clNoNetRoot) as ConstraintLayout).setOnClickListener {
            // Tapping the no-network view starts the category load again.
            onFirstShow()
        }
        (findCachedView(R.id.flSearch) as FrameLayout).setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                    StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                    StringDecoder.decode("y6Ks1oOU3baQ07iO"),
                    StringDecoder.decode("yrCJ1LCN"),
                )
            )
            // overridePendingTransition must come right after startActivity to apply to this
            // transition.
            startActivity(Intent(requireContext(), SearchActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        }
    }

    /**
     * A failed load only sends a tracking event; this method does not show the no-network view.
     */
    override fun onLoadError(index: Int) {
        EventTracker2.track(
            StringDecoder.decode("RFxEVEVXW0dqQVZBXkBQR1NK"),
            EventTracker2.buildTrackParams(
                StringDecoder.decode("yYii1L2e3ZC00Y2VAx4B"),
                StringDecoder.decode("yYii1L2e3ZC00Y2VRlFT"),
                StringDecoder.decode("yLq21oaN0JyC0Iav14yz0o6A"),
                StringDecoder.decode("xbWa1L2e0JST07i8"),
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The cache maps a view id to a view found in the current view hierarchy. onDestroyView clears
     * it so a recreated view is never served old views.
     */
    private var viewCache88 = mutableMapOf<Int, View>()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache88.clear()
    }

    override fun findCachedView(id: Int): View? {
        return viewCache88.getOrPut(id) {
            // If there is no view or the id is not found, the non-local return leaves
            // findCachedView with null and nothing is stored, so the next call looks the id up
            // again.
            view?.findViewById(id) ?: return null
        }
    }
}
