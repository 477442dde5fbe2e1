/*
 * Shows widget categories as tabs over a ViewPager2 and reacts when a widget is saved. onFirstShow
 * asks the lazily built WidgetDataManager for the list, and its callback showWidgetList builds one
 * WidgetCategoryFragment per category, links tabs to pages with TabLayoutMediator and picks the
 * start page after a post. setTabSelectedState restyles each custom tab as selection changes.
 * visibleToUser, set in onHiddenChanged, decides whether a settled page change reloads that page.
 * The EventBus subscription lasts from initViews to onDestroy and turns each WidgetSavedEvent into
 * a save dialog.
 */
package com.valmenix.mmbz.nature

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLTextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.MmLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import com.dalritro.pipi.wallpaper.widget_new.dialog.SaveWidgetSuccessAndGuideDialog
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.AdDisplayHelper
import unnamed.Dialogs
import unnamed.StringDecoder
import unnamed.WidgetDataManager
import unnamed.WidgetListDtoCallback
import unnamed.WidgetSavedEvent

class MMWidgetFragment : BaseFragment(), WidgetListDtoCallback {

    /**
     * Last settled page index, -1 until selectPage or the scroll callback sets it; the scroll
     * callback compares against it so a page reloads only when the index really changes.
     */
    private var selectedPosition = -1
    /**
     * Starts false and is changed only in onHiddenChanged, so settled page changes refresh nothing
     * until the fragment has been shown through that callback.
     */
    private var visibleToUser = false

    override fun getLayoutId(): Int = com.valmenix.mmbz.R.layout.mm_fragment_widget

    override fun initViews() {
        super.initViews()
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun setupListeners() {
        super.setupListeners()
        val viewPager = requireView().findViewById<ViewPager2>(R.id.vpCategory)
        // First use of the lazy adapter; it holds no category pages until showWidgetList replaces
        // its fragments.
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = 2

        // Each click logs an analytics event before opening the screen.
        requireView().findViewById<BLTextView>(R.id.tvMyWidget).setOnClickListener {
            Analytics.trackEvent(
                StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), Analytics.buildTrackParams(
                    StringDecoder.decode("xYS11o2R34ix0oyb"), StringDecoder.decode("yIK/1oyy3IiDQlZP25GE3qua"),
                    StringDecoder.decode("y7qh1q2y34ix0oyb"), StringDecoder.decode("yrCJ1LCN")
                )
            )
            MyAppWidgetAct.startActivity(requireContext())
        }

        requireView().findViewById<BLTextView>(R.id.tvGuide).setOnClickListener {
            Analytics.trackEvent(
                StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), Analytics.buildTrackParams(
                    StringDecoder.decode("xYS11o2R34ix0oyb"), StringDecoder.decode("yIK/1oyy3IiDQlZP25GE3qua"),
                    StringDecoder.decode("y6ep1p+9"), StringDecoder.decode("yrCJ1LCN")
                )
            )
            AdDisplayHelper.showWidgetGuide(requireContext())
        }

        // The customView check skips tabs that setupTab has not given a custom layout yet.
        requireView().findViewById<MinAbleTabLayout>(R.id.tbCategory).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    setTabSelectedState(tab, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    setTabSelectedState(tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Once the pager settles on a different page, refresh it if this fragment is shown
                if (state == ViewPager2.SCROLL_STATE_IDLE && viewPager.currentItem != selectedPosition) {
                    if (visibleToUser) {
                        refreshCurrentFragment()
                    }
                    selectedPosition = viewPager.currentItem
                }
            }
        })
    }

    override fun showWidgetList(dto: WidgetListDto) {
        val fragments = ArrayList<Fragment>()
        val tabNames = mutableListOf<String>()
        // The first category whose checkStatus is 1 picks the start page, counted among the
        // categories that get a page; with none the index stays -1 and is passed to selectPage
        // unchanged.
        var selectedIndex = -1

        // Categories with no matching widgetInfoList entry get no page. With categories A, B and C
        // and infos only for A and C, the pages are A at 0 and C at 1, and if only C has
        // checkStatus 1, selectedIndex becomes 1.
        dto.widgetCategoryList?.forEach { category ->
            val categoryData = dto.widgetInfoList?.firstOrNull { widget ->
                widget.categoryCode == category.categoryCode
            } ?: return@forEach

            val categoryFragment = WidgetCategoryFragment().apply {
                setCategoryCode(category.categoryCode.orEmpty())
                setSelectedWidgetCode(category.categoryName.orEmpty())
                // A null widgetList becomes an empty list.
                updateAdapterData(categoryData.widgetList ?: ArrayList())
            }

            if (selectedIndex == -1 && category.checkStatus == 1) selectedIndex = fragments.size
            fragments.add(categoryFragment)
            tabNames.add(category.categoryName.orEmpty())
        }

        // Both lists grow together, so with no usable category nothing changes and the pager keeps
        // its previous pages.
        if (fragments.isNotEmpty() && tabNames.isNotEmpty()) {
            pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
            // The mediator calls setupTab once for each position to build that tab's view.
            TabLayoutMediator(
                requireView().findViewById(R.id.tbCategory),
                requireView().findViewById(R.id.vpCategory)
            ) { tab, position ->
                setupTab(tabNames, tab, position)
            }.attach()

            // Deferred with post so the page is chosen only after the pager has taken the new
            // adapter data; selectPage also records the index so the scroll callback does not
            // treat this jump as a user change.
            requireView().findViewById<ViewPager2>(R.id.vpCategory).post {
                selectPage(selectedIndex)
            }
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Touching presenter builds it and sets this fragment as its callback, so the result comes
        // back through showWidgetList.
        presenter.requestWidgetList()
    }

    private fun setupTab(tabNames: List<String>, tab: TabLayout.Tab, position: Int) {
        // Skips positions with no tab name.
        if (position >= tabNames.size) return

        val binding = MmLayoutTabItemNatureBinding.inflate(LayoutInflater.from(context))
        binding.tvTabName.text = tabNames[position]
        tab.customView = binding.root
        // Highlights only the first tab; the selection listener restyles tabs when the pager later
        // moves to another page.
        setTabSelectedState(tab, position == 0)
    }

    private fun selectPage(position: Int) {
        requireView().findViewById<ViewPager2>(R.id.vpCategory)
            .setCurrentItem(position, false)
        selectedPosition = position
    }

    override fun onPageSelected(position: Int) {}

    private fun setTabSelectedState(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        // Binds to the view setupTab inflated, so each tab keeps one layout that is restyled in
        // place.
        val binding = MmLayoutTabItemNatureBinding.bind(customView)

        // The unselected view stays INVISIBLE and keeps its space when selected, while the
        // selected view is GONE and takes no space when unselected; the name grows from 14 to 16
        // when selected.
        binding.unselectedView.visibility = if (isSelected) View.INVISIBLE else View.VISIBLE
        binding.selectedView.visibility = if (isSelected) View.VISIBLE else View.GONE

        binding.tvTabName.apply {
            setTextColor(Color.parseColor(StringDecoder.decode(if (isSelected) "DnR2d3Fwfg==" else "DgoICQ8OAA==")))
            textSize = if (isSelected) 16f else 14f
        }
    }

    private fun refreshCurrentFragment() {
        try {
            val viewPager = view?.findViewById<ViewPager2>(R.id.vpCategory) ?: return
            // Stops when the current index is past the adapter's item count.
            if (viewPager.currentItem >= pagerAdapter.itemCount) return

            // Only a WidgetCategoryFragment is reloaded; any exception is printed and ignored so a
            // failed refresh does not crash the screen.
            val fragment = pagerAdapter.createFragment(viewPager.currentItem)
            if (fragment is WidgetCategoryFragment) {
                fragment.initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Showing the fragment again reloads the current page right away.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            visibleToUser = false
        } else {
            visibleToUser = true
            refreshCurrentFragment()
        }
    }

    /**
     * Delivered on the main thread, where the dialog is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetSavedEvent) = showSaveSuccessDialog(event)

    private fun showSaveSuccessDialog(event: WidgetSavedEvent) {
        // Skips the event entirely while a save dialog is already showing, so neither the
        // analytics event nor a second dialog is produced.
        if (!SaveWidgetSuccessAndGuideDialog.isVisible()) {
            Analytics.trackEvent(
                StringDecoder.decode("XkdAVEVpT1pRUVJZQQ=="), Analytics.buildTrackParams(
                    StringDecoder.decode("xYS11o2R34ix0oyb"), StringDecoder.decode("yIK/1oyy3IiDQlZP25GE3qua"),
                    StringDecoder.decode("yIWC1Yir3Z6t04uU1Zqm"), StringDecoder.decode("y6mt1LK/"),
                    method = event.method, memory = event.memory
                )
            )
            Dialogs.DialogBuilder(requireContext())
                .customDialog(SaveWidgetSuccessAndGuideDialog(requireContext(), event))
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created on first access with this fragment as owner.
     */
    private val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }
    /**
     * Created on first access in onFirstShow, with this fragment set as the receiver of the widget
     * list.
     */
    private val presenter by lazy {
        WidgetDataManager().apply { setDtoCallback(this@MMWidgetFragment) }
    }
}
