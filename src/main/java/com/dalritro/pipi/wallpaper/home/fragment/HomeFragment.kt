/*
 * Shows wallpaper categories as swipeable tabs, with one WallpaperListFragment per category, all
 * built for the current mode. On first show, HomePresenter loads categories for that mode and
 * calls back showCategories or showNoNet. showCategories refills the shared categories and
 * fragments lists, refreshes the pager adapter and re-attaches the tab mediator. The tab listener
 * set in loadData updates selectedCategory and selectedTabIndex, and tab picks from the popup go
 * through it too. Set mode with withMode before onFirstShow, since it picks both the load query
 * and each page's sort type.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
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
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CategoryListCallback
import unnamed.EventTracker2
import unnamed.MessageEvent
import unnamed.OnCategorySelectListener
import unnamed.StringDecoder

class HomeFragment : BaseFragment(), CategoryListCallback {
    lateinit var presenter: HomePresenter
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator
    private val categories = ArrayList<CategoryBean>()
    private val fragments = mutableListOf<Fragment>()
    var mode = 0
    var selectedTabIndex = 0
    var selectedCategory: CategoryBean? = null

    // 获取当前选中的 Fragment
    private fun getCurrentFragment(): BaseFragment? {
        // Returns null if the view is not created yet (requireView throws), if no tab is selected,
        // if the position has no fragment yet, or if the fragment is not a BaseFragment.
        return try {
            val tabPosition =
                (requireView().findViewById<MinAbleTabLayout>(R.id.tbHome))?.selectedTabPosition
                    ?: return null
            if (tabPosition >= fragments.size) return null
            fragments[tabPosition] as? BaseFragment
        } catch (e: Exception) {
            null
        }
    }

    override fun initViews() {
        super.initViews()
        // Registered here and unregistered only in onDestroy, so the subscription lasts the whole
        // fragment lifetime, not just the view's.
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        // The adapter is handed the same fragments list that showCategories later clears and
        // refills.
        pagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun initData() {
        super.initData()
        // 埋点事件统计
        if (MainFragment.tabIndex == 0 && mode == 0)
            // Tracking fires only for the pairs main tab 0 with mode 0 and main tab 1 with mode 1;
            // any other pair records nothing. Because onTabSelected calls this method, every tab
            // change sends one event, with an empty category name while none is selected.
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildParams(
                    page = StringDecoder.decode("yJGx1o2OCR0F"), action = StringDecoder.decode("xJSm2JaD"), name = StringDecoder.decode("y6mt1LK/"),
                    nameCategory = selectedCategory?.name ?: "", cta = StringDecoder.decode("yLiY17e3")
                )
            )
        else if (MainFragment.tabIndex == 1 && mode == 1) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildParams(
                    page = StringDecoder.decode("yJGx1o2OCR0F"), action = StringDecoder.decode("xJSm2JaD"), name = StringDecoder.decode("y6mt1LK/"),
                    nameCategory = selectedCategory?.name ?: "", cta = StringDecoder.decode("xK+p17e3")
                )
            )
        }
    }

    /**
     * Builder-style setter that returns this for chaining. It must run before onFirstShow, because
     * mode is read there and again when each page is created.
     */
    fun withMode(mode: Int): HomeFragment {
        this.mode = mode
        return this
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Also used as the retry action when the no-network layout is tapped.
        presenter.loadCategories(mode)
    }

    override fun initAdapter() {
        // Only logs the name of the current page's fragment. It runs on every tab selection.
        getCurrentFragment()?.logFragmentName()
    }

    private fun isDefaultMode() = mode == 0


    override fun setupViews() {
        super.setupViews()
        val vp = requireView().findViewById<ViewPager2>(R.id.vpHome)
        vp.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive, so neighbouring category lists
        // survive quick swipes.
        vp.offscreenPageLimit = 2 // 预加载相邻页面
        // Only built here; it is attached in showCategories once categories exist, since attaching
        // creates one tab per adapter item.
        tabLayoutMediator = TabLayoutMediator(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome), vp) { tab, position ->
            if (position < categories.size && context != null) {
                val s = categories[position].name
                val tabView = LayoutInflater.from(context)
                    .inflate(R.layout.tab_item_common, null)?.let {
                        it.findViewById<TextView>(R.id.tvTabItem)?.text = s
                        // The position stored as tag is read back in onTabSelected to find the
                        // selected category.
                        it.tag = position
                        // 设置第一个项的颜色与指示器
                        if (position == 0) {
                            it.findViewById<TextView>(R.id.tvTabItem)
                                ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                        }
                        it
                    }
                tab.customView = tabView
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildParams(
                    page = StringDecoder.decode("yJGx1o2OCR0F"), action = StringDecoder.decode("xJSm2JaD"), source = StringDecoder.decode("y6mE1JOs3buz0YaW"),
                    name = StringDecoder.decode("yrCJ1LCN"), cta = if (isDefaultMode()) StringDecoder.decode("yLiY17e3") else StringDecoder.decode("xK+p17e3")
                )
            )

            // The popup opens at the last selected tab so it highlights the current category.
            requireView().findViewById<CategoryPopLayout>(R.id.categoryPopLayout).withPosition(selectedTabIndex).setVisibility(View.VISIBLE)
        }
    }

    /**
     * 滑动到对应分类的 Tab
     * */
    fun scrollToAllTab() {
        // 滚动列表
        categories.forEachIndexed { index, categoryBean ->
            if (StringDecoder.decode("y66w16GG") == categoryBean.name) {
                // The return exits scrollToAllTab from inside the inline forEachIndexed, so only
                // the first matching category is used. If none matches, nothing moves.
                view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(index, false)
                return
            }
        }
    }


    /**
     * 绑定事件
     * */
    override fun loadData() {
        super.loadData()
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
            ?.setOnSelectListener(object : OnCategorySelectListener {
                override fun onCategorySelect(index: Int) {
                    // Choosing a category in the popup selects the tab at the same index, which
                    // triggers onTabSelected below.
                    requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
                        .selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(index))
                }
            })

        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    // 记录当前选中的分类
                    try {
                        val index = tab.customView?.tag
                            ?: throw NullPointerException(StringDecoder.decode("Q0dcXRdVWV1bWUMNUFURVFdLRxVCWA1cX18aWE1fWRZDVEJVEVxZTF9cWBlkXEQ="))
                        // With tag 3 and five categories, selectedCategory becomes categories[3];
                        // with only three, it becomes null. A missing tag throws, and the catch
                        // swallows it, leaving the old value.
                        selectedCategory = if ((index as Int) < categories.size) categories[index] else null
                    } catch (_: Exception) {
                    }
                    // Runs after selectedCategory is updated, so the tracking event carries the
                    // newly chosen category name.
                    initData()
                    tab.customView?.let {
                        it.findViewById<TextView>(R.id.tvTabItem)
                            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }
                    // Stored for the popup, which opens at this index.
                    selectedTabIndex = tab.position
                    initAdapter()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    tab.customView?.let {
                        it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
                        // INVISIBLE rather than GONE keeps the indicator's space, so the tab width
                        // does not shift.
                        it.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { onFirstShow() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
    }


    override fun showNoNet(code: Int) {
        EventTracker2.trackEvent(
            StringDecoder.decode("WlNcXUdXSFZH"),
            EventTracker2.buildParams(
                page = StringDecoder.decode("yJGx1o2OCR0F"), action = StringDecoder.decode("xJSm2JaD"), source = StringDecoder.decode("yLq21oaN0JyC0Iav14yz0o6A"),
                name = StringDecoder.decode("xbWa1L2e0JST07i8"), cta =
                    when (mode) {
                        // Modes other than 0 and 1 send an empty cta.
                        0 -> StringDecoder.decode("yLiY17e3")
                        1 -> StringDecoder.decode("xK+p17e3")
                        else -> ""
                    }
            )
        )
        //显示异常布局
        view?.findViewById<ViewGroup>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
    }

    override fun showCategories(list: java.util.ArrayList<CategoryBean>) {
        // Hides the error layout first, so a successful retry clears it.
        view?.findViewById<ViewGroup>(R.id.clNoNetRoot)?.visibility = View.GONE
        var index = 0
        // Finds the first category flagged defaultShow. For flags [false, false, true], index is
        // 2; with no flag set, it stays 0.
        for (i in list.indices) {
            if (list[i].defaultShow) {
                index = i
                break
            }
        }
        categories.clear()
        categories.addAll(list)
        if (list.isNotEmpty()) {
            // selectedCategory is set from list[0], not from the defaultShow index. It is replaced
            // once the pager moves and onTabSelected runs.
            selectedCategory = list[0]
        }
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)
            ?.setTabs(list)
        fragments.clear()
        // Each category gets a new page sorted by mode, so a reload discards earlier page
        // fragments.
        list.forEach { s ->
            fragments.add(WallpaperListFragment().withCategory(s).withSortType(mode))
        }
        pagerAdapter.replaceFragments(fragments)
            .notifyDataSetChanged()
        // TabLayoutMediator throws if attached twice, so it is detached first. Re-attaching
        // rebuilds every tab from the refreshed categories.
        if (tabLayoutMediator.isAttached) tabLayoutMediator.detach()
        tabLayoutMediator.attach()
        // Posted so the jump to the default tab happens after the adapter change and the new tabs
        // are laid out. With animation off, the pager lands there directly.
        view?.findViewById<ViewGroup>(R.id.vpHome)?.post {
            view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(index, false)
        }
    }

}
