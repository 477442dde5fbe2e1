/*
 * A base activity that shows one fragment per category in a ViewPager2, paired with a TabLayout
 * whose tabs are custom views built from the category names. Data comes in through updateTabs: it
 * refills categories, rebuilds the fragment list, refreshes the shared adapter, reattaches the
 * mediator and jumps to the default page. Selecting a tab restyles the tab views and records
 * selectedPosition. The category pop-up reads that position when it opens, and a selection made in
 * the pop-up goes back through the tab layout. Views are looked up through an id cache kept by
 * this class.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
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

/**
 * 基础 Tab Activity 类 - 支持 Tab 切换和 ViewPager 管理
 *
 * 功能特性：
 * - 自动管理 ViewPager + TabLayout
 * - 线程安全的懒加载
 * - 支持按分类加载 Tab
 *
 * 使用方式：
 * ```kotlin
 * class MyActivity : BaseTabActivity() {
 *     override fun createSelectedFragment(category: CategoryBean): BaseFragment { }
 *     override fun createFragment(category: CategoryBean): BaseFragment { }
 * }
 * ```
 */
abstract class BaseTabActivity : BaseActivity() {
    // ========== ViewPager 相关 ==========
    private val adapter: Lazy<ViewPagerFragmentAdapter> = lazy {
        // The adapter is created on first access, using the current fragments list; updateTabs
        // later refills that same list object and passes it to replaceFragments again.
        ViewPagerFragmentAdapter(this).replaceFragments(
            fragments
        )
    }

    fun getAdapter(): ViewPagerFragmentAdapter = adapter.value

    var fragments = mutableListOf<Fragment>()

    // ========== TabLayout 中介器 ==========
    private val mediator: Lazy<TabLayoutMediator> = lazy {
        // The mediator is built lazily because it needs the tab layout and pager from the inflated
        // layout. When it is attached, its callback gives each tab a custom view that shows the
        // category name and stores the index as the view tag. Tabs at positions at or beyond
        // categories.size keep the default tab.
        TabLayoutMediator(
            findViewCached(R.id.baseTabOptions) as MinAbleTabLayout,
            findViewCached(R.id.baseTabViewPager) as ViewPager2
        ) { tab, position ->
            if (position < categories.size) {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_homt_tab_item, null)
                val categoryName = categories[position].name
                view.findViewById<TextView>(R.id.tvTabItem).text = categoryName
                view.tag = position
                tab.customView = view
            }
        }
    }

    fun getMediator(): TabLayoutMediator = mediator.value

    // ========== 分类管理 ==========
    var categories = ArrayList<CategoryBean>()

    private var selectedPosition = 0

    // ========== 生命周期初始化 ==========
    override fun initTitle() {
        // super.initTitle runs first. The pager is then bound to the lazy adapter, which is
        // created here if nothing has used it yet.
        super.initTitle()
        // 绑定 ViewPager 适配器 (the activity's adapter; a bare getAdapter() here would be the pager's own, still null)
        findViewCached(R.id.baseTabViewPager).apply {
            (this as ViewPager2).adapter = this@BaseTabActivity.getAdapter()
            (this).offscreenPageLimit = 2 // 预加载 2 个相邻页面
        }
    }

    override fun initListeners() {
        super.initListeners()
        // 1. 设置"更多选项"按钮监听器
        (findViewCached(R.id.baseTabMoreOptionsIcon) as ImageView
                ).setOnClickListener {
            // Passes the current selectedPosition to the pop-up before making it visible.
            findViewCached(R.id.baseTabMoreOptionsLayout).apply {
                (this as CategoryPopLayout).withPosition(selectedPosition).setVisibility(View.VISIBLE)
            }
        }
        // 2. 更多项的选中监听器
        (findViewCached(R.id.baseTabMoreOptionsLayout) as CategoryPopLayout?)
            ?.setOnSelectListener(object : OnCategorySelectListener {
                // Picking a category in the pop-up only selects the matching tab. The tab listener
                // below then restyles the tabs and updates selectedPosition.
                override fun onCategorySelect(position: Int) {
                    findViewCached(R.id.baseTabOptions).apply {
                        val tab = (this as MinAbleTabLayout).getTabAt(position)
                        this.selectTab(tab)
                    }
                }
            })

        // 3. 监听标准的 Tab 点击和切换事件
        findViewCached(R.id.baseTabOptions).apply {
            (this as MinAbleTabLayout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Tabs without a custom view are neither restyled nor recorded as
                        // selected, because this return also skips setSelectedPosition.
                        if (tab.customView == null) return

                        tab.customView?.let { container ->
                            container.findViewById<ImageView>(R.id.imgTabItem)
                                .visibility = View.VISIBLE
                            // Switches the title to the selected-tab color, after the indicator
                            // image has been made visible.
                            container.findViewById<TextView?>(R.id.tvTabItem)
                                ?.setTextColor(
                                    ContextCompat.getColor(
                                        this@BaseTabActivity,
                                        R.color.text_color_sel_home_tab
                                    )
                                )
                        }
                        // 更新选中位置
                        setSelectedPosition(tab.position)
                    }

                    // Reverses the styling from onTabSelected: the indicator becomes INVISIBLE, so
                    // it keeps its space, and the title takes the unselected color.
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        if (tab.customView == null) return
                        tab.customView?.let { container ->
                            container.findViewById<ImageView>(R.id.imgTabItem)
                                .visibility = View.INVISIBLE
                            container.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(
                                ContextCompat.getColor(
                                    this@BaseTabActivity,
                                    R.color.text_color_no_sel_home_tab
                                )
                            )
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                }
                )
        }
        // Tapping the no-network placeholder calls initData again; updateTabs hides the
        // placeholder once tabs are supplied.
        findViewCached(R.id.baseTabNoNetRoot)!!.setOnClickListener {
           initData()
        }
    }

    /**
     * 创建选中 Tab 的 Fragment - 子类必须实现
     */
    abstract fun createSelectedFragment(category: CategoryBean): BaseFragment

    /**
     * 创建指定分类的 Fragment - 子类必须实现
     */
    abstract fun createFragment(category: CategoryBean): BaseFragment

    /**
     * Uses the first category with defaultShow as the start page, and index 0 if none has it. For
     * example, flags [false, true, true] give position 1. This local shadows the selectedPosition
     * field, which changes only when the tab listener fires.
     */
    fun updateTabs(list: ArrayList<CategoryBean>) {
        var selectedPosition = 0
        for (index in list.indices) {
            if (list[index].defaultShow) {
                selectedPosition = index
                break
            }
        }
        // The list is refilled in place, so the pop-up and the mediator callback both read the new
        // categories.
        this.categories.clear()
        this.categories.addAll(list)
       findViewCached(R.id.baseTabMoreOptionsLayout).apply {
           (this as CategoryPopLayout?)?.setTabs(this@BaseTabActivity.categories)
       }
        // The mediator is detached before the fragments change and attached again after
        // notifyDataSetChanged, so that attaching rebuilds every tab from the new categories.
        getMediator().detach()
        // The old fragments are cleared and one new fragment is created per category.
        fragments.clear()
        // For example, three categories with the default at index 1 produce createFragment,
        // createSelectedFragment, createFragment.
        for (i in categories.indices) {
            if (i == selectedPosition) {
                fragments.add(
                    createSelectedFragment(
                        categories[i]
                    )
                )
            } else {
                fragments.add(
                    createFragment(
                        categories[i]
                    )
                )
            }
        }
        getAdapter().replaceFragments(fragments).notifyDataSetChanged()
        getMediator().attach()
        // The page switch is posted to the pager's message queue, so it runs after this method
        // returns. With smoothScroll set to false, setCurrentItem jumps to the page without
        // animation.
        findViewCached(R.id.baseTabViewPager)?.apply {
            // post 到视图消息队列后再切换页面
            post {
                setCurrentPage(selectedPosition)
            }
        }
        // A successful update hides the no-network placeholder that showNoNetView reveals.
        findViewCached(R.id.baseTabNoNetRoot)!!.visibility = View.GONE
    }

    private fun setCurrentPage(position: Int) {
        findViewCached(R.id.baseTabViewPager).apply {
            (this as ViewPager2?)?.setCurrentItem(position, false)
        }
    }


    open fun onTabSelected2(position: Int) {}

    fun showNoNetView() {
        findViewCached(R.id.baseTabNoNetRoot)!!.visibility = View.VISIBLE
    }

    // ========== 工具方法 ==========

    fun getSelectedPosition(): Int = selectedPosition

    fun setSelectedPosition(setSelectedPosition: Int) {
        this.selectedPosition = setSelectedPosition
    }

    /**
     * Empties viewCache25, the map that findViewCached below fills.
     */
    override fun clearViewCache() {
        viewCache25.clear()
    }

    // 视图缓存
    var viewCache25 = mutableMapOf<Int, View?>()

    /**
     * Returns the cached view when there is one; otherwise it looks the view up and stores it only
     * if found, so a missing id is searched again on each call. Entries leave the map only through
     * clearViewCache.
     */
    override fun findViewCached(viewId: Int): View? {
        return viewCache25[viewId] ?: findViewById<View>(viewId)?.also {
            viewCache25[viewId] = it
        }
    }
}
