package com.valmenix.mmbz.nature

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valmenix.mmbz.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.MmLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import kotlinx.android.synthetic.main.mm_fragment_theme.*
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.ThemeView

class MMThemeFragment : BaseFragment(), ThemeView {

    // 主题Tab数据列表
    private var themeTabs = ArrayList<ThemeTabBean>()

    // Fragment列表用于ViewPager
    private var fragments: MutableList<Fragment> = ArrayList()

    // ViewPager适配器
    val pagerAdapter by lazy { ViewPagerFragmentAdapter(this) }

    // 主题Presenter
    private val themePresenter by lazy {
        ThemePresenter().also {
            it.bindView(this)
        }
    }

    override fun initData() {
        super.initData()
        EventTracker2.trackEvent(
            eventName = StringDecoder.decode(""),
            params = EventTracker2.buildTrackParams(
                oId = StringDecoder.decode(""),
                oIdName = StringDecoder.decode(""),
                position = StringDecoder.decode("")
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.mm_fragment_theme
    }

    override fun setupViews() {
        super.setupViews()
        vpTheme.setAdapter(pagerAdapter)
        vpTheme.setOffscreenPageLimit(2)
    }

    // 设置监听器
    override fun setupListeners() {
        super.setupListeners()
        // 设置Tab选择监听器
        tbTheme.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView ?: return
                updateTabSelection(tab, true)
                initAdapter()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                updateTabSelection(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 可选实现
            }
        })
    }

    override fun initAdapter() {
        try {
            val currentPosition = tbTheme.selectedTabPosition
            if (currentPosition < fragments.size) {
                val currentFragment = fragments[currentPosition]
                val baseFragment = currentFragment as? BaseFragment
                baseFragment?.logFragmentName()
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    val tabMediator by lazy {
        TabLayoutMediator(tbTheme, vpTheme) { tab, position ->
            if (position < themeTabs.size && context != null) {
                val tabName = themeTabs[position].name

                val tabBinding = MmLayoutTabItemNatureBinding.inflate(LayoutInflater.from(context))
                tabBinding.tabText.text = tabName
                tab.customView = tabBinding.root

                updateTabSelection(tab, position == 0)
            }
        }
    }

    private fun updateTabSelection(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.let { customView ->
            val binding = MmLayoutTabItemNatureBinding.bind(customView)

            binding.selectedIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            binding.unselectedIndicator.visibility = if (selected) View.GONE else View.VISIBLE

            binding.tabText.run {
                setTextColor(Color.parseColor(if (selected) StringDecoder.decode("") else StringDecoder.decode("")))
                textSize = if (selected) 16f else 14f
            }
        }
    }

    override fun onPageChanged(position: Int) {
    }

    override fun showThemeTabs(tabs: ArrayList<ThemeTabBean>) {
        themeTabs.clear()
        themeTabs.addAll(tabs)
        fragments.clear()
        themeTabs.forEach { tab ->
            fragments.add(ThemeItemFragment().apply { this.tab = tab })
        }
        pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
    }

    override fun onFirstShow() {
        super.onFirstShow()
        themePresenter.fetchThemeTabs() // 初始化数据
    }

    override fun onDestroy() {

        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
