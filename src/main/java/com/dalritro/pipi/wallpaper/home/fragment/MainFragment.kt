package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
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
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.EventTracker2
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * 主页面
 */
class MainFragment : BaseFragment() {

    companion object {
        /**
         * Kept in the companion, so the last selected tab outlives this fragment instance and is
         * shared by all instances.
         */
        var tabIndex: Int
            get() = selectedTabIndex
            set(value) {
                selectedTabIndex = value
            }

        /**
         * 记录TAB选中的下标
         */
        private var selectedTabIndex: Int = 0

        private fun configureTab(
            mainFragment: MainFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // Positions past the title list, or a detached fragment with no context, leave the tab
            // without a custom view, and the selection listeners then return early for it.
            if (position < mainFragment.tabTitles.size && mainFragment.context != null) {
                val inflate = LayoutInflater.from(mainFragment.context)
                    .inflate(R.layout.tab_item_main, null)
                val textView = inflate.findViewById<TextView>(R.id.tvTabItem)
                val title = mainFragment.tabTitles[position]
                textView.text = title
                // The position is stored on the custom view as its tag.
                inflate.tag = position
                tab.customView = inflate

                // Only the first tab starts in the selected style; this must match the tab that is
                // initially selected, because later restyling happens only in the selection
                // listeners.
                if (position == 0) {
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mainFragment.requireContext(),
                            R.color.bg_common_button
                        )
                    )
                    textView.textSize = 22f
                } else {
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    runCatching { textView.setTextColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA=="))) }
                    textView.textSize = 18f
                }
            }
        }

        private fun onAddClicked(mainFragment: MainFragment, view: View) {
            PopupBuilder.Builder(mainFragment.requireContext())
                .setDialog(MakeWallpaperDialog(mainFragment.requireActivity())).show()
        }

        /**
         * 无网络提示事件
         */
        private fun onNoNetClicked(mainFragment: MainFragment, view: View) {
            // Tapping the no-network layout reruns the first-show path to retry loading.
            mainFragment.onFirstShow()
        }

        private fun onSearchClicked(mainFragment: MainFragment, view: View) {
            EventTracker2.trackEvent(
                StringDecoder.decode("WlNcXUdXSFZH"),
                EventTracker2.buildTrackParams(
                    StringDecoder.decode("yJGx1o2OCR0F"),
                    StringDecoder.decode("xJSm2JaD"),
                    StringDecoder.decode("y6Ks1oOU3baQ07iO"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )

            mainFragment.startActivity(Intent(mainFragment.requireContext(), SearchActivity::class.java))
            // Replaces the default activity transition with the app's own enter and exit
            // animations.
            mainFragment.requireActivity().overridePendingTransition(R.anim.activity_enter,R.anim.activity_exit)
        }

    }

    private val tabTitles = arrayListOf(
        StringDecoder.decode("yLiY17e3"),
        StringDecoder.decode("xK+p17e3")
    )

    private val fragments = mutableListOf<Fragment>()

    /**
     * 适配器
     */
    lateinit var pagerAdapter: ViewPagerFragmentAdapter

    /**
     * tablayout和viewpager适配器
     */
    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        fragments.apply {
            add(HomeFragment().withMode(0))
            add(HomeFragment().withMode(1))
        }

        // Both pages must be in the list before the adapter is built; setupViews later hands this
        // adapter to the pager.
        pagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun initData() {
        // A nonzero value from this accessor skips delegating data loading to the selected page
        // for every caller, including each tab selection.
        if (MainActivity.sAccessor.unusedMethod() != 0) {
            return
        }
        getCurrentFragment()?.initData()
    }

    /**
     * 获取当前选中的fragment
     */
    private fun getCurrentFragment(): BaseFragment? {
        // Any failure here, such as the view not yet being created or the tab view having another
        // type, is turned into null, so callers silently do nothing.
        return try {
            val tabLayout = requireView().findViewById<View>(R.id.tbHome) as MinAbleTabLayout
            val currentItem = tabLayout.selectedTabPosition
            // Reads the position from the tab strip rather than the pager, so it relies on the
            // mediator keeping both in step; an out-of-range position yields null instead of
            // throwing.
            if (currentItem >= fragments.size) {
                return null
            }
            val fragment = fragments[currentItem]
            fragment as? BaseFragment
        } catch (ignore: Exception) {
            null
        }
    }

    /**
     * 滑动到首页
     */
    fun scrollToHome() {
        requireView().findViewById<ViewPager2>(R.id.vpHome).setCurrentItem(0, false)
        // Index 0 always exists once initViews has run, since two pages are added there; the
        // nullable cast only guards the type, not the bounds.
        val fragment = fragments[0] as HomeFragment?
        if (fragment != null && fragment.mode == 0) {
            fragment.scrollToAllTab()
        }
    }

    override fun initAdapter() {
        getCurrentFragment()?.initAdapter()
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<ViewPager2>(R.id.vpHome).apply {
            adapter = pagerAdapter
            // With two pages, a limit of 2 keeps both pages created while either is shown.
            offscreenPageLimit = 2
        }
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tbHome),
            requireView().findViewById<ViewPager2>(R.id.vpHome)
        ) { tab, position ->
            configureTab(this, tab, position)
        }

        /**链接 */
        tabLayoutMediator.attach()


    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener { onAddClicked(this, it) }
        requireView().findViewById<TabLayout>(R.id.tbHome).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView == null) {
                    return
                }
                // Records the selection before restyling and before asking the new page to set up
                // its adapter and load data.
                tabIndex = tab.position

                customView.findViewById<TextView>(R.id.tvTabItem).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_common_button))
                customView.findViewById<TextView>(R.id.tvTabItem).textSize = 22f
                // Adapter setup runs before data loading so the page has somewhere to show the
                // data.
                initAdapter()
                initData()

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView == null) {
                    return
                }

                customView.findViewById<TextView>(R.id.tvTabItem).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                customView.findViewById<TextView>(R.id.tvTabItem).setTextColor(Color.parseColor(StringDecoder.decode("DgoICQ8OAA==")))
                customView.findViewById<TextView>(R.id.tvTabItem).textSize = 18f
            }
        })

        /**无网络布局的监听 */
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener { onNoNetClicked(this, it) }
        /**搜索栏的监听 */
        requireView().findViewById<FrameLayout>(R.id.flSearch).setOnClickListener { onSearchClicked(this, it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_main
    }


}
