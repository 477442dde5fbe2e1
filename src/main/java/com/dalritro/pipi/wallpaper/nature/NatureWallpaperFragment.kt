package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import kotlinx.android.synthetic.main.fragment_wallpaper_nature.*

import unnamed.StringDecoder

/**
 * 自然风景壁纸分类页
 */
class NatureWallpaperFragment : BaseFragment() {
    private val adapterLazy = lazy {
        ViewPagerFragmentAdapter(this).apply {
            addFragment(NatureHomeFragment().withStartPosition(0))
            addFragment(NatureHomeFragment().withStartPosition(1))

        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallpaper_nature

    override fun setupViews() {
        super.setupViews()

        vpHome.adapter = getPagerAdapter()
        vpHome.isUserInputEnabled = false

        TabLayoutMediator(tbHome, vpHome) { tab, position ->
            val toShowStr = if (position == 0) StringDecoder.decode("") else StringDecoder.decode("")
            val customView = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_tab_item_nature, null).apply {
                findViewById<TextView>(R.id.tvTabItem).text = toShowStr
                tag = position
            }
            tab.customView = customView
            if (position == 0) {
                tab.setTabItemSelected(true) // 默认选中第一个Tab
            }else{
                tab.setTabItemSelected(false)
            }
        }.attach()
    }

    override fun setupListeners() {
        super.setupListeners()
        // Tab点击监听
        tbHome.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                tab ?: return
                tab.setTabItemSelected(true)
            }

            override fun onTabUnselected(tab: Tab?) {
                tab ?: return
                tab.setTabItemSelected(false)
            }

            override fun onTabReselected(tab: Tab?) {
                // 重复选择时不操作
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region 私有函数
    private fun getPagerAdapter(): ViewPagerFragmentAdapter{
        return adapterLazy.value
    }

    private fun Tab.setTabItemSelected(selected: Boolean) {
        customView?.let { customView ->
            customView.findViewById<ImageView>(R.id.vTabItem).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
    //endregion
}
