/*
 * Shows avatar categories as tabs over a ViewPager2, with one AvatarListFragment page per
 * category. The categories are requested on first show and arrive through showCategories, which
 * builds the tabs and pages in the same order. One AvatarDialogListener is shared by every page,
 * and the switch button writes 0 or 1 into it. The current page's initData reruns when the host
 * activity starts again and whenever a tab is selected. initViews registers that activity observer
 * and onDestroy removes it.
 */
package com.dalritro.pipi.wallpaper.nature

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.AvatarDialogListener
import unnamed.CategoryListCallback
import unnamed.StringDecoder

class NatureAvatarFragment : BaseFragment(),
    CategoryListCallback {

    private val presenter by lazy {
        com.dalritro.pipi.wallpaper.home.HomePresenter(this)
    }

    /**
     * This same instance becomes the listener of every AvatarListFragment, so onSwitchClick
     * reaches all pages through it.
     */
    private val tabStateHolder = AvatarDialogListener()

    private val viewPagerAdapter by lazy {
        com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter(this)
    }

    // Refreshes the visible page whenever the host activity starts again
    private val onActivityLifecycleManager by lazy {
        object : androidx.lifecycle.LifecycleObserver {
            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
            fun onStart() {
                this@NatureAvatarFragment.refreshOnStart()
            }
        }
    }

    fun onIndexChanged(position: Int) {
    }

    private fun updateTabSelection(
        tab: com.google.android.material.tabs.TabLayout.Tab?,
        selected: Boolean
    ) {
        // Only tabs with a custom view, inflated in showCategories, get the vSelected marker
        // toggled; other tabs are left as they are.
        tab?.customView?.let { customView ->
            customView.findViewById<com.noober.background.view.BLView>(R.id.vSelected).visibility =
                if (selected) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    private fun refreshCurrentFragment() {
        try {
            val rootView = view ?: return
            // Returns when the pager is missing or its current item is past the adapter's count;
            // with 3 fragments, item 3 returns here.
            if (rootView.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory) == null) return
            if (rootView.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory).currentItem >= viewPagerAdapter.itemCount) return
            
            // Reruns initData on the fragment the adapter gives for the current position; any
            // exception is only printed, so a failed refresh does not reach the caller.
            val currentFragment = viewPagerAdapter.createFragment(rootView.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory).currentItem)
            if (currentFragment is com.dalritro.pipi.wallpaper.base.BaseFragment) {
                currentFragment.initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Drops the observer added in initViews; without this, the activity's ON_START would keep
        // calling refreshOnStart on this destroyed fragment.
        super.onDestroy()
        (activity as? androidx.appcompat.app.AppCompatActivity)?.lifecycle?.removeObserver(
            onActivityLifecycleManager
        )
    }

    override fun initViews() {
        super.initViews()
        (activity as? androidx.appcompat.app.AppCompatActivity)?.lifecycle?.addObserver(
            onActivityLifecycleManager
        )
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Categories are requested only on first show, with 7 passed as is.
        presenter.loadCategories(7)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory).adapter = viewPagerAdapter
        // ViewPager2 keeps up to 3 pages on each side of the current one alive.
        requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory).offscreenPageLimit = 3
    }

    override fun setupListeners() {
        super.setupListeners()
        requireView().findViewById<android.widget.LinearLayout>(R.id.llSwitch).setOnClickListener { onSwitchClick(it) }

        requireView().findViewById<com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout>(R.id.tbCategory).addOnTabSelectedListener(
            object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}

                override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                    tab ?: return
                    setTabSelected(tab, false)
                }

                override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                    tab ?: return
                    setTabSelected(tab, true)
                    // Selecting a tab refreshes the current page by the same path as the
                    // activity's ON_START.
                    this@NatureAvatarFragment.refreshOnStart()
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.nature_fragment_avatar_personalized
    }

    override fun showCategories(dataList: ArrayList<CategoryBean>) {
        // The mediator makes one tab per adapter page. notifyDataSetChanged below has it rebuild
        // the tabs from the new pages, and only position 0 starts with its marker shown.
        com.google.android.material.tabs.TabLayoutMediator(
            requireView().findViewById<com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout>(R.id.tbCategory),
            requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory)
        ) { tab, position ->
            val item = dataList[position]
            tab.customView = android.view.LayoutInflater.from(this@NatureAvatarFragment.context)
                .inflate(R.layout.layout_homt_tab_item_nature, null)?.apply {
                    // A null category name shows as empty text.
                    findViewById<android.widget.TextView>(R.id.tvTab)?.text = item.name ?: ""
                }
            this@NatureAvatarFragment.updateTabSelection(tab, position == 0)
        }.attach()

        // Pages follow dataList order, so page i, tab i and dataList[i] refer to the same
        // category.
        val listFragment = ArrayList<androidx.fragment.app.Fragment>()
        dataList.forEach { category ->
            listFragment.add(com.dalritro.pipi.wallpaper.avatar.AvatarListFragment().apply {
                this.category = category
                this.listener = tabStateHolder
            })
        }
        viewPagerAdapter.replaceFragments(listFragment).notifyDataSetChanged()
    }

    private fun onSwitchClick(view: android.view.View) {
        requireView().findViewById<android.widget.TextView>(R.id.tvSwitch).apply {
            isSelected = !isSelected
            // The selection is flipped first, and the label is then chosen from the new state.
            text = StringDecoder.decode(if (isSelected){"y6SJ1IqU"} else{"yK621IqU"})
        }
        // Pushes 1 into the shared holder when the switch is selected and 0 when it is not.
        tabStateHolder.setSelectedPosition(if (requireView().findViewById<android.widget.TextView>(R.id.tvSwitch).isSelected) 1 else 0)
    }

    private fun setTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab, selected: Boolean) {
        this@NatureAvatarFragment.updateTabSelection(tab, selected)
    }

    private fun refreshOnStart() {
        refreshCurrentFragment()
    }

}
