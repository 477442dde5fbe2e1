/*
 * Base for fragments that show a row of category tabs over a ViewPager2 of pages. setupViews puts
 * the shared adapter on the pager. Later, showCategories2 refills the fragments list from a
 * category list, rebuilds the tabs through the mediator and jumps to the default category.
 * loadData wires the more-options popup, the tab listener and the no-network overlay. The tab
 * listener keeps selectedIndex up to date, and the popup reads it to mark its current entry, while
 * subclasses supply each page fragment and how each tab looks.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.OnCategorySelectListener

abstract class BaseTabFragment : BaseFragment() {

    // 当前选中的分类位置
    var selectedIndex = 0

    /**
     * Created on first use through requireView, so it must not be touched before the view exists;
     * attach also needs the pager to have an adapter, so setupViews has to run before
     * showCategories2.
     */
    val mediator by lazy {
        TabLayoutMediator(
            requireView().findViewById(R.id.baseTabOptions),
            requireView().findViewById(R.id.baseTabViewPager)
        ) { tab, position ->
            configureTab(tab, position)
        }
    }

    var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Built over the same fragments list that showCategories2 clears and refills, and handed that
     * list again on each refresh.
     */
    val adapter by lazy {
        ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<ViewPager2>(R.id.baseTabViewPager).adapter = adapter
        // Keeps two pages on each side of the current one alive, so nearby categories are not
        // recreated when swiping between them.
        requireView().findViewById<ViewPager2>(R.id.baseTabViewPager).offscreenPageLimit = 2
    }

    // 配置每个Tab的显示
    abstract fun configureTab(tab: TabLayout.Tab, position: Int)

    var categories: ArrayList<CategoryBean> = ArrayList()

    fun showCategories2(list: ArrayList<CategoryBean>) {
        // 没有默认分类时选中第一个
        val defaultIndex = list.indexOfFirst { it.defaultShow }.coerceAtLeast(0)
        categories.clear()
        categories.addAll(list)
        view?.findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setTabs(categories)
        // Detached before the pages change and attached again after, since attach rebuilds the
        // tabs from the adapter's item count and a mediator cannot be attached twice.
        mediator.detach()

        // Earlier pages are cleared first, so calling this again replaces them rather than
        // appending after them.
        fragments.clear()
        for (i in categories.indices) {
            // Only the default category's page goes through createSelectedFragment; every other
            // page calls createFragment directly, skipping createTabFragment.
            if (i == defaultIndex) {
                fragments.add(createSelectedFragment(categories[i]))
            } else {
                fragments.add(createFragment(categories[i]))
            }
        }
        adapter.replaceFragments(fragments).notifyDataSetChanged()
        mediator.attach()
        // Posted so the jump runs after the pager has handled the adapter change; false switches
        // pages without a scroll animation.
        view?.findViewById<ViewPager2>(R.id.baseTabViewPager)?.post{
            view?.findViewById<ViewPager2>(R.id.baseTabViewPager)?.setCurrentItem(defaultIndex, false)
        }
        // Categories arrived, so the overlay that showNoNet raises is hidden again.
        requireView().findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.GONE
    }

    /**
     * By default the selected page falls through createTabFragment to createFragment, so a
     * subclass can override either step.
     */
    open fun createSelectedFragment(category: CategoryBean): BaseFragment = createTabFragment(category)
    open fun createTabFragment(category: CategoryBean): BaseFragment = createFragment(category)
    abstract fun createFragment(category: CategoryBean): BaseFragment

    abstract fun onTabUnselectedCustom(tab: TabLayout.Tab)

    abstract fun onTabSelectedCustom(tab: TabLayout.Tab)

    fun showNoNet() {
        requireView().findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.VISIBLE
    }

    override fun loadData() {
        super.loadData()
        // The popup opens with selectedIndex marked, which is the last position recorded by the
        // tab listener below.
        requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).setOnClickListener {
            requireView().findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout).withPosition(selectedIndex).visibility = View.VISIBLE
        }
        view?.findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setOnSelectListener(
            object : OnCategorySelectListener {

                // Picking an entry selects the matching tab, which fires onTabSelected and,
                // through the mediator, moves the pager to that page.
                override fun onCategorySelect(position: Int) {
                    requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).selectTab(
                        requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).getTabAt(
                            position
                        )
                    )
                }

            }
        )
        requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view are ignored, so selectedIndex only follows tabs
                    // that have one.
                    if (tab.customView == null) {
                        return
                    }
                    onTabSelectedCustom(tab)
                    // 记录当前选中的位置
                    selectedIndex = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) {
                        return
                    }
                    onTabUnselectedCustom(tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
        )
        // Tapping the no-network overlay runs onFirstShow again to retry loading.
        requireView().findViewById<View>(R.id.baseTabNoNetRoot).setOnClickListener {
            onFirstShow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
