/*
 * Shows the theme screen: a user avatar above a tab strip bound to a ViewPager2 of
 * ThemeItemFragment pages. On first show the presenter is asked for tabs, and its showTabs
 * callback rebuilds the page list, refreshes the adapter and attaches the TabLayoutMediator, which
 * builds each tab's custom view from the same tabBeans. EventBus is registered in initViews and
 * unregistered in onDestroy so that login events can swap the avatar. Selecting a tab restyles its
 * label and logs the page now shown.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity

import kotlinx.android.synthetic.main.fragment_theme.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdDisplayHelper
import unnamed.Document
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.LoginEvent
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.ThemeView

/**
 * @desc: 主题界面
 */
class ThemeFragment : BaseFragment(), ThemeView {

    /**
     * Created lazily on first access, which is onFirstShow, and bound to this fragment as its
     * ThemeView so results come back through showTabs.
     */
    private val themePresenter by lazy {
        ThemePresenter().apply {
            attachView(this@ThemeFragment)
        }
    }

    /**
     * Holds one page per entry in tabBeans, in the same order, and is indexed by tab position in
     * initAdapter.
     */
    private var fragments = mutableListOf<Fragment>()

    val pagerAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }
    /**
     * Supplies the tab titles read by tabLayoutMediator, so it must stay index-aligned with
     * fragments.
     */
    private var tabBeans = arrayListOf<ThemeTabBean>()
    override fun getLayoutId() = R.layout.fragment_theme

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        if (event.isLogin) {
            updateUserAvatar(event.user)
        } else {
            ImageLoader.with(this)
                .load(R.mipmap.ic_mine_default_head_pic)
                .into(imgThemePhoto)
        }


    }

    override fun initViews() {
        super.initViews()
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initData() {

        super.initData()
        // Records a tracking event when data is initialised. The third parameter is null here,
        // unlike in the click events below.
        EventTracker2.trackEvent(
            StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                StringDecoder.decode("yYqL2JWu3aiL0Jeq"),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    /**
     * Logs the name of the page under the selected tab if that page is a BaseFragment. With no
     * selection, selectedTabPosition is -1, which passes the size check, so fragments[-1] throws
     * and the empty catch swallows it.
     */
    override fun initAdapter() {
        try {
            val currentItem = tbTheme.selectedTabPosition
            if (currentItem < fragments.size) {
                val homeItemFragment = fragments[currentItem]
                if (homeItemFragment is BaseFragment) {
                    homeItemFragment.logFragmentName()
                }
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Refills both lists in place with fresh ThemeItemFragment instances, one per bean, then hands
     * them to the adapter. For example, 3 beans give 3 pages and 3 tabs.
     */
    override fun showTabs(fgtBeans: ArrayList<ThemeTabBean>) {
        this.tabBeans.clear()
        this.tabBeans.addAll(fgtBeans)
        this.fragments.clear()
        this.tabBeans.forEach {
            fragments.add(
                ThemeItemFragment().apply {
                    tab = it
                }
            )
        }
        pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
        // Tabs are created only here, so the strip stays empty until the presenter delivers tabs.
        tabLayoutMediator.attach()

    }

    override fun onFirstShow() {
        super.onFirstShow()
        themePresenter.loadTabs()
    }

    /**
     * A stored profile shows the avatar before any login event arrives.
     */
    override fun setupViews() {
        super.setupViews()
        val userDocument = AppManager.loadUserProfile()
        if (userDocument != null) {
            updateUserAvatar(userDocument)
        }
        vpTheme.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive.
        vpTheme.offscreenPageLimit = 2
    }


    /**
     * Loads details.key as the image source. A null document or null details leaves the current
     * image unchanged.
     */
    fun updateUserAvatar(document: Document?) {
        document?.details?.let {
            ImageLoader.with(this)
                .load(it.key)
                .into(imgThemePhoto)
        }
    }

    /**
     * Builds each tab's custom view from the tabBeans entry at the same position. A position
     * beyond tabBeans, or a null context, leaves that tab without a custom view.
     */
    val tabLayoutMediator by lazy {
        TabLayoutMediator(tbTheme, vpTheme) { tab, position ->

            if (position < tabBeans.size && context != null) {
                val name = tabBeans[position].name
                val item = LayoutInflater.from(context)
                    .inflate(R.layout.layout_new_homt_tab_item, null)
                item?.findViewById<TextView>(R.id.tvTabItem)?.text = name
                item?.tag = position
                // The first tab is styled as selected up front because it is the initial
                // selection. Later changes go through the listener in setupListeners.
                if (position == 0) {
                    item?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    item?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                }
                tab.customView = item
            }

        }
    }

    override fun setupListeners() {
        super.setupListeners()
        tbTheme
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                // Applies the highlighted background with white text, the reverse of
                // onTabUnselected, then logs the newly shown page through initAdapter.
                override fun onTabSelected(tab: TabLayout.Tab) {

                    tab.customView?.also {
                        it.findViewById<TextView>(R.id.tvTabItem)
                            ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)

                        it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.white
                            )
                        )
                    }
                    initAdapter()


                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.also {

                        it.findViewById<TextView>(R.id.tvTabItem)
                            ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                        it.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.black
                            )
                        )
                    }
                }
            })
        // Tracks the click, then opens UserCustomizeQuickIconActivity.
        srlCustomize.setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yYqL2JWu3aiL0Jeq"),
                    StringDecoder.decode("xbWa1Jms3Iq806yT1JC2"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )
            startActivity(
                Intent(
                    requireContext(),
                    UserCustomizeQuickIconActivity::class.java
                )
            )


        }

        // Tracks the click, then calls AdDisplayHelper.showAd with true.
        themeUseTheTutorial.setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("WVpVXFI="), EventTracker2.buildTrackParams(
                    StringDecoder.decode("yYqL2JWu3aiL0JeqAB4B"),
                    StringDecoder.decode("yYqL2JWu3aiL0Jeq"),
                    StringDecoder.decode("y6ep1p+9"),
                    StringDecoder.decode("yrCJ1LCN")
                )
            )
            AdDisplayHelper.showAd(requireContext(), true)

        }
    }


    /**
     * Overridden with an empty body, so page state changes are ignored.
     */
    override fun onPageChanged(state: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
