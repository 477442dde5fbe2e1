/*
 * Shows one pager page per loaded category, each a MagicItemFragment, with a tab strip whose
 * custom tab views are styled to mark the selected one. The presenter's loadData call leads to
 * showCategories, which copies the category list, rebuilds the shared fragment list and
 * re-attaches the TabLayoutMediator so tabs match pages. initViews must run before setupViews,
 * which needs pagerAdapter, and setupViews before showCategories, which needs the lateinit
 * tabLayoutMediator. Tab colours are set once at creation and then swapped by the selection
 * listener added in loadData.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import kotlinx.android.synthetic.main.layout_fragment_magic.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CategoryListCallback
import unnamed.MessageEvent

class MagicFragment : BaseFragment(), CategoryListCallback {
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews so the bus holds no reference after
        // destruction.
        EventBus.getDefault().unregister(this)
    }

    lateinit var tabLayoutMediator: TabLayoutMediator
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    /**
     * Set to the new tab's position by onTabSelected.
     */
    var selectedTab = 0

    lateinit var presenter: HomePresenter

    /**
     * Private copy read by the mediator's tab callback, so it must be filled before the mediator
     * attaches.
     */
    private var categories = ArrayList<CategoryBean>()

    /**
     * Same list object handed to the adapter through replaceFragments, so clearing it changes the
     * adapter's contents too.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    override fun initViews() {
        super.initViews()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        pagerAdapter =
            ViewPagerFragmentAdapter(this).replaceFragments(fragments)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // Also called again when the no-network view is tapped, which retries the load.
        presenter.loadData(3)
    }

    override fun setupViews() {
        super.setupViews()
        vpHome.adapter = pagerAdapter
        vpHome.offscreenPageLimit = 2
        // The callback runs once per tab when the mediator attaches; the size check skips
        // positions with no category.
        tabLayoutMediator =
            TabLayoutMediator(magicTbHome, vpHome) { tab, position ->
                context?.let { ctx ->
                    if (position < categories.size) {
                        val tabText = categories[position].name
                        val tabItemView = LayoutInflater.from(ctx)
                            .inflate(R.layout.layout_new_homt_tab_item, null)
                        tab.customView = tabItemView?.also { item ->
                            item.findViewById<TextView>(R.id.tvTabItem)?.text = tabText
                            // Tags each tab view with its own position.
                            item.tag = position
                            // the first tab starts out highlighted
                            if (position == 0) {
                                item.findViewById<TextView>(R.id.tvTabItem)
                                    ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                                item.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.white
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }

    override fun showNetworkError(code: Int) {
        clNoNetRoot?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        // With one category the tab strip is hidden, since the pager alone is enough.
        if (categories.size == 1) {
            magicTbHome.visibility = View.GONE
        }
        var defaultShowTab: Int = 0
        clNoNetRoot?.let {
            it.visibility = View.GONE
        }
        // The first category flagged defaultShow wins, otherwise tab 0; for flags false, true,
        // true the result is 1.
        for (i in 0 until categories.size) {
            if (categories[i].defaultShow) {
                defaultShowTab = i
                break
            }
        }

        // Copy before attach, because the mediator reads this.categories to label tabs.
        this.categories.clear()
        this.categories.addAll(categories)
        categoryPopLayout?.setTabs(categories)
        // Detaching first stops tabs from being built while the fragment list is cleared and
        // refilled; attaching after notifyDataSetChanged rebuilds one tab per new page.
        tabLayoutMediator.detach()
        fragments.clear()
        // 每个 item 里面的是每个分类的数据内容
        for (i in 0 until categories.size) {
            fragments.add(MagicItemFragment(categories[i]))
        }

        pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()


        // Posted so the jump runs after the adapter change is handled; false switches pages
        // without a scroll animation.
        vpHome?.post(Runnable {
            vpHome?.setCurrentItem(defaultShowTab, false)
        })
    }


    override fun loadData() {
        super.loadData()

        magicTbHome
            .addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs without a custom view are left unstyled.
                    if (tab.customView == null) return
                    if (tab.customView != null) {
                        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                            ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                        tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.white
                            )
                        )
                    }
                    selectedTab = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    if (tab.customView != null) {
                        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                            ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                        tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.black
                            )
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

        // Tapping the error view retries by running onFirstShow again.
        clNoNetRoot.setOnClickListener {
            onFirstShow()
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_magic

    override fun onDestroyView() {
        super.onDestroyView()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(nb: MessageEvent) {
    }
}
