package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import unnamed.AdDisplayHelper
import unnamed.AppConfig
import unnamed.EventTracker2
import unnamed.StringDecoder.decode

/**
 * 我的组件页面：顶部 Tab 与 ViewPager2 联动展示各组件分类。
 */
class MyAppWidgetAct : BaseActivity() {

    private var selectedTabPosition = 0

    /**
     * Tab 适配器
     */
    private lateinit var pagerAdapter: ViewPagerFragmentAdapter

    /**
     * Tab 联动器
     */
    private lateinit var tabMediator: TabLayoutMediator

    /**
     * Tab文案
     */
    private var tabTitles = arrayOf(
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    )

    private var fragments = mutableListOf<Fragment>()
    override fun getLayoutId() = R.layout.activity_my_app_widget_new

    override fun initWidgets() {
        pagerAdapter = ViewPagerFragmentAdapter(this).replaceFragments(fragments)
        tabMediator = TabLayoutMediator(findViewCached(R.id.myWidgetTab) as MinAbleTabLayout, findViewCached(R.id.myWidgetPager) as ViewPager2) { tab, position ->
            if (position < tabTitles.size) {
                val customView = LayoutInflater.from(this).inflate(R.layout.tab_item_common, null)
                customView?.findViewById<TextView>(R.id.tvTabItem)?.text = tabTitles[position]
                customView?.tag = position
                if (position == 0 && customView != null) {
                    customView.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(this@MyAppWidgetAct, R.color.black))
                    customView.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                tab.customView = customView
            }
        }
    }

    override fun setListeners() {
        (findViewCached(R.id.close) as ImageView?)?.setOnClickListener {
            EventTracker2.trackEvent(decode(""), EventTracker2.buildTrackParams(
                pageKey = decode(""), eventPage = decode(""),
                eventPosition = decode(""), eventKey = decode("")))
            finish()
        }
        (findViewCached(R.id.tvGuide) as TextView).setOnClickListener {
            EventTracker2.trackEvent(decode(""), EventTracker2.buildTrackParams(
                pageKey = decode(""), eventPage = decode(""),
                eventPosition = decode(""), eventKey = decode("")))
            AdDisplayHelper.show(this)
        }

        (findViewCached(R.id.myWidgetTab) as MinAbleTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(this@MyAppWidgetAct, R.color.black))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                selectedTabPosition = tab.position

                EventTracker2.trackEvent(decode(""), EventTracker2.buildTrackParams(
                    pageKey = decode(""), eventPage = decode(""),
                    eventPosition = decode(""), eventKey = decode(""),
                    eventContent = tabTitles[tab.position]))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.run {
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(decode("")))
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun initData() {
        tabMediator.detach()
        fragments.add(MyWidgetFragment().apply { pageKey = decode("") })
        fragments.add(MyWidgetFragment().apply { pageKey = decode("") })
        fragments.add(MyWidgetFragment().apply { pageKey = decode("") })
        fragments.add(MyWidgetFragment().apply { pageKey = decode("") })
        fragments.add(
            WidgetCategoryFragment().apply {
                setCategoryCode(decode(""))
                setPinnedMode(true)
            })
        pagerAdapter.replaceFragments(fragments).notifyItemRangeChanged(0, fragments.size)
        tabMediator.attach()

        // 保证每次进入都停在第一个 Tab
        (findViewCached(R.id.myWidgetPager) as ViewPager2?)?.post {
            (findViewCached(R.id.myWidgetPager) as ViewPager2?)?.setCurrentItem(0, false)
        }
    }

    override fun initTitle() {
        if (decode("") == AppConfig.getChannelId() && AppManager.isChannelReady()) {
            (findViewCached(R.id.tvGuide) as TextView).visibility = View.GONE
        }
        (findViewCached(R.id.myWidgetPager) as ViewPager2).adapter = pagerAdapter
        (findViewCached(R.id.myWidgetPager) as ViewPager2).offscreenPageLimit = 5
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object Starter {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MyAppWidgetAct::class.java))
        }
    }
}
