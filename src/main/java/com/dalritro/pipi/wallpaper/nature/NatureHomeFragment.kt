/*
 * Shows one page per category in the vpHome pager, with tabs in tbHome that use custom views.
 * initViews creates the presenter and an adapter over the shared fragments list, and setupViews
 * attaches that adapter and builds tabMediator, so both must run before showCategories. On first
 * show, startPosition goes to the presenter. showCategories then rebuilds the pages, reattaches
 * the mediator and jumps to the default category. The listener added in loadData restyles tabs as
 * the selection moves and records selectedIndex.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.layout_fragment_home_nature.*
import unnamed.CategoryListCallback

class NatureHomeFragment : BaseFragment(), CategoryListCallback {

    lateinit var presenter: HomePresenter
    var selectedIndex = 0
    private val categories = ArrayList<CategoryBean>()
    private val fragments = mutableListOf<Fragment>()
    lateinit var tabMediator: TabLayoutMediator
    var startPosition: Int = 0
    lateinit var adapter: ViewPagerFragmentAdapter

    /**
     * A selected tab shows the vSelected bar and bold 16sp text, and an unselected one hides the
     * bar and uses normal 14sp text. Tabs without a custom view are skipped.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return
        customView.findViewById<BLView>(R.id.vSelected).isVisible = selected
        customView.findViewById<TextView>(R.id.tvTab).apply {
            textSize = if (selected) 16f else 14f
            typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    private fun isStartingAtFirst(): Boolean = startPosition == 0

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        super.initViews()
        presenter = HomePresenter(this)
        // The adapter holds the same fragments list, which is still empty here and is filled later
        // by showCategories.
        adapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    /**
     * Returns this fragment for chaining, and every page built in showCategories is also given
     * this value as its selected type.
     */
    fun withStartPosition(currentItem: Int) = apply { startPosition = currentItem }

    override fun onFirstShow() {
        super.onFirstShow()
        presenter.selectTab(startPosition)
    }

    override fun setupViews() {
        super.setupViews()
        vpHome.adapter = adapter
        vpHome.offscreenPageLimit = 2
        tabMediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            bindTabView(tab, position)
        }
    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        // Falls back to the first tab when no category is marked as default
        val defaultTabIndex = categories.indexOfFirst { it.defaultShow }.coerceAtLeast(0)
        this.categories.clear()
        this.categories.addAll(categories)

        // Detaching first stops the tabs from being built while the page count is changing.
        // Attaching afterwards creates one tab per category through bindTabView.
        tabMediator.detach()

        // Fragments are rebuilt from scratch so they stay in step with the latest category list.
        fragments.clear()
        categories.forEach {
            fragments.add(NatureHomeItemFragment().withCategory(it).withSelectedType(startPosition))
        }
        adapter.replaceFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        // Posted so the jump happens after the pager has taken the new pages. For example, if the
        // third of five categories has defaultShow set, page 2 is shown without animation.
        vpHome?.post {
            setInitialPage(defaultTabIndex)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
    }

    override fun loadData() {
        super.loadData()
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView ?: return
                updateTabStyle(tab, true)
                selectedIndex = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setInitialPage(index: Int) {
        vpHome?.setCurrentItem(index, false)
    }

    override fun onPageSelected(position: Int) {
    }

    private fun bindTabView(tab: TabLayout.Tab, position: Int) {
        val context = context ?: return
        // Positions past the category list keep the plain default tab.
        if (position >= categories.size) return
        val view = LayoutInflater.from(context).inflate(R.layout.layout_homt_tab_item_nature, null)
        view.findViewById<TextView>(R.id.tvTab).text = categories[position].name
        view.tag = position
        tab.customView = view
        // Only position 0 starts out styled as selected. After a jump, the tab listener moves the
        // style.
        updateTabStyle(tab, position == 0)
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_nature
}
