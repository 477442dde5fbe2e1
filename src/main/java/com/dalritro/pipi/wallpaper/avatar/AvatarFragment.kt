/*
 * Shows avatar categories as tabs over a pager, with one AvatarListFragment per category, plus a
 * close button and a switch. HomePresenter is built with this fragment as its
 * CategoryListCallback. showCategories attaches the tab mediator and fills the pager adapter.
 * Selecting a tab restyles the custom tab views and re-initialises the current page. The same
 * refresh runs each time the host activity reaches ON_START.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_avatar_personalized.*
import unnamed.Analytics
import unnamed.AvatarDialogListener
import unnamed.CategoryListCallback
import unnamed.StringDecoder

class AvatarFragment : BaseFragment(), CategoryListCallback {

    private val presenter: HomePresenter by lazy {
        HomePresenter(this)
    }
    /**
     * One instance is handed to every AvatarListFragment, so toggling the switch changes the state
     * object that all pages share.
     */
    private val switchState = AvatarDialogListener()

    private val pagerAdapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    // reloads the visible page whenever the host activity starts again
    private val activityObserver: LifecycleObserver by lazy {
        // Created lazily so that initViews and onDestroy add and remove the very same object. A
        // new instance in onDestroy would leave the registered observer attached to the activity.
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                refreshChildPage()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar_personalized
    }

    fun onCategoryChanged(position: Int) {
        
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? AppCompatActivity)?.lifecycle?.removeObserver(activityObserver)
    }

    override fun initViews() {
        super.initViews()
        (activity as? AppCompatActivity)?.lifecycle?.addObserver(activityObserver)
    }

    override fun onFirstShow() {
        super.onFirstShow()
        presenter.selectTab(7)
    }

    override fun setupViews() {
        super.setupViews()
        vpCategory.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        vpCategory.offscreenPageLimit = 3
    }

    override fun showCategories(data: ArrayList<CategoryBean>) {
        // The mediator calls bindTab for each tab on attach and again when the adapter reports
        // changes, so notifyDataSetChanged below rebuilds the tabs. Indexing the captured data by
        // position stays in range because the adapter gets exactly one page per bean.
        TabLayoutMediator(
            tbCategory as MinAbleTabLayout, vpCategory
        ) { tab: TabLayout.Tab, position: Int ->
            bindTab(data, this, tab, position)
        }.attach()


        // one list page per category
        val fragments = ArrayList<Fragment>()
        for (bean in data) {
            fragments.add(AvatarListFragment().also {
                it.category = bean
                it.listener = switchState
            })
        }
        pagerAdapter.replaceFragments(fragments).notifyDataSetChanged()

    }

    private fun bindTab(
        list: ArrayList<CategoryBean>, fragment: AvatarFragment, tab: TabLayout.Tab, pos: Int
    ) {
        val category = list[pos]
        val tabView = LayoutInflater.from(fragment.context).inflate(R.layout.tab_item_common, null)
        val tvTitle = tabView?.findViewById<TextView>(R.id.tvTabItem)
        tvTitle?.text = category.name.orEmpty()
        tab.customView = tabView
        // Position 0 is styled as selected, matching a pager that starts on its first page. Later
        // changes are restyled by the tab listener.
        fragment.updateTabStyle(tab, pos == 0)
    }

    override fun setupListeners() {
        super.setupListeners()
        ivClose.setOnClickListener {
            activity?.finish()
        }
        llSwitch.setOnClickListener {
            // Flips the switch and shows the label for the new state. It then stores 1 when
            // selected or 0 on the shared listener and reports the change to Analytics.
            tvSwitch.isSelected = !tvSwitch.isSelected
            tvSwitch.text = if (tvSwitch.isSelected) StringDecoder.decode("y6SJ1IqU") else StringDecoder.decode("yK621IqU")
            switchState.setState(if (tvSwitch.isSelected) 1 else 0)
            Analytics.track(
                StringDecoder.decode("WlNcXUdXSFZH"), Analytics.buildTrackParams(
                    StringDecoder.decode("yJaE1LS53bmq3rSQ"),
                    StringDecoder.decode("yLqn2Zae0ZKA"),
                    StringDecoder.decode("yI+S1r2A3buy0LqP"),
                    StringDecoder.decode("yrCJ1LCN"),
                    if (tvSwitch.isSelected) StringDecoder.decode("yK621IqU") else StringDecoder.decode("y6SJ1IqU")
                )
            )
        }
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, true)
                refreshChildPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabStyle(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun refreshChildPage() {
        try {
            // Returns when the view no longer exists, for example if the activity's ON_START
            // arrives after onDestroyView.
            vpCategory ?: return
            // Guards against an empty pager before categories arrive: with itemCount 0 and
            // currentItem 0 it returns at once.
            if (vpCategory.currentItem >= pagerAdapter.itemCount) return
            // Asks the adapter for the fragment at the current position and reruns initData if it
            // is a BaseFragment. Any exception is printed and otherwise ignored.
            val fragment = pagerAdapter.createFragment(vpCategory.currentItem)
            (fragment as? BaseFragment)?.initData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        // Selected tabs get black text and a visible indicator image. Unselected tabs get the
        // decoded colour and INVISIBLE, which still reserves the image's space, so the tab width
        // stays the same.
        tab.customView?.apply {
            findViewById<TextView>(R.id.tvTabItem).setTextColor(
                if (selected) Color.BLACK else Color.parseColor(StringDecoder.decode("DgoICQ8OAA=="))
            )
            findViewById<ImageView>(R.id.imgTabItem).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        } ?: return

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
