package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import unnamed.StringDecoder

class WallPaperListActivity : BaseActivity() {

    private val tabTitles = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))  // Tab 标题
    private val fragments: MutableList<Fragment> = mutableListOf()
    lateinit var adapter: ViewPagerFragmentAdapter
    lateinit var mediator: TabLayoutMediator
    var titleKey:String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list_mine
    }

    override fun bindListeners() {
        super.bindListeners()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener{
            onBackPressed()
        }

        findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbMine).addOnTabSelectedListener( object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {

                if(tab.customView == null){
                    return
                }
                tab.customView?.let {
                    // tab选中
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                    val colorS = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(colorS)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                }

            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {

                if(tab.customView == null){
                    return
                }
                (tab.customView)?.let {
                    // tab未选中
                    it.findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                    val colorS = Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(colorS)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

                }
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
            }

        })
    }

    // 根据类别键取页面标题
    private fun getTitleName(key: String): String {
        return when (key){
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }
            StringDecoder.decode("") -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
    }

    override fun initTitle() {
        super.initTitle()

        findViewById<TextView>(R.id.tvTitle).text = getTitleName(titleKey)
        findViewById<ViewPager2>(R.id.vpMine).adapter = adapter
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        mediator = TabLayoutMediator(findViewById<TabLayout>(R.id.tbMine), findViewById<ViewPager2>(R.id.vpMine)) { tab, position ->
            // 在这里你可以给 tab 设置标题等自定义设置

            var view =   LayoutInflater.from(this).inflate(R.layout.layout_mine_tab_item, null)

            view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
            view.tag = position
            if(position == 0){
                // tab选中
                view.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                val colorS = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(colorS)
                view.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }else{
                // tab未选中
                val colorS = Color.parseColor(StringDecoder.decode(""))
                view.findViewById<TextView>(R.id.tvTabItem).setTextColor(colorS)

            }
            tab.customView = view

        }

        mediator.attach()
    }

    override fun initWidgets() {
        super.initWidgets()
        titleKey = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        fragments.add(WallpaperList4MineFragment().withCategory(titleKey).withListType(0))
        fragments.add(WallpaperList4MineFragment().withCategory(titleKey).withListType(1))
        adapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)

    }
}
