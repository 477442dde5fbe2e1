/*
 * Shows three fragment pages in a pager with a tab strip whose tabs use custom title views. The
 * first tab is drawn as selected when the tabs are built. After that, a tab listener swaps the
 * title colour and underline whenever the selection changes. The page index passed in the intent
 * is applied later through a posted jump, so the pager already has its adapter when it moves.
 */
package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.activity_has_set_history.*
import unnamed.StringDecoder

/**
 * 已设置壁纸记录页
 */
class HasSetHistoryActivity : BaseActivity() {

    var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Page to open first; read from the intent in initWidgets, and 0 when the extra is absent.
     */
    var startPage = 0
    /**
     * Tab labels by position; the mediator builds a tab view only for positions below this size,
     * so it must stay in step with fragments.
     */
    var tabTitles: List<String> = listOf(
        StringDecoder.decode("yLiY17e3"),
        StringDecoder.decode("xK+p17e3"),
        StringDecoder.decode("HnY=")
    )
    private val fragments = arrayListOf<Fragment>()

    override fun initTitle() {
        super.initTitle()
        tvTitle.text = StringDecoder.decode("y7qh1qOe0Iyy0a2p15Ow0IyA")

        // Order here is tab order: fragment n pairs with tabTitles[n].
        fragments.add(HasSetWallpaperFragment().withLayoutMode(0))
        fragments.add(HasSetWallpaperFragment().withLayoutMode(1))
        fragments.add(HasSetGravityWallpaperFragment())
        pagerAdapter = ViewPagerFragmentAdapter(this@HasSetHistoryActivity).replaceFragments(fragments)

        vpHasSet.adapter = pagerAdapter
        // With three pages, a limit of 3 keeps every page alive instead of recreating it on swipe.
        vpHasSet.offscreenPageLimit = 3

        TabLayoutMediator(
            tbHasSet,
            vpHasSet
        ) { tab, position ->
            if (position < tabTitles.size) {
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.tab_has_set, null)
                view.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
                view.tag = position

                // The listener only reacts to later selection changes, so the first tab, selected
                // at start, is styled here by hand.
                if (position == 0) {
                    view.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DnR2AHEHfAID")))
                    view.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }

                tab.customView = view
            }
        }.attach()

        // Posting defers the jump past the current pass; false skips the scroll animation, so
        // startPage 2 lands straight on the third page.
        vpHasSet.post {
            vpHasSet.setCurrentItem(startPage, false)
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        tbHasSet.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view, such as positions past tabTitles, are skipped.
                tab.customView ?: return
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DnR2AHEHfAID")))
                    findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Reverts the selected styling: different colour and the underline removed from
                // layout.
                tab.customView ?: return
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("DnR2cHZ3D3ID")))
                    findViewById<View>(R.id.vLine)?.visibility = View.GONE
                }
            }

            // Reselecting leaves the selected styling as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun initWidgets() {
        super.initWidgets()
        // 收下传过来的startPage
        startPage = intent.getIntExtra(StringDecoder.decode("XV1DWENfV10="), 0)
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_has_set_history
    }
}
