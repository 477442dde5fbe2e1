package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import unnamed.CategoryListCallback
import unnamed.DetailNavigator
import unnamed.EventTracker2
import unnamed.StringDecoder

class NatureLandingWallpaperFragment : BaseTabFragment(), CategoryListCallback {
    private val presenter by lazy { HomePresenter(this) }

    override fun configureTab(tab1: TabLayout.Tab, index: Int) {
        if (index >= categories.size) {
            return
        }
        val view = LayoutInflater.from(activity?.applicationContext).inflate(
            R.layout.layout_homt_tab_item, null
        )
        val bean = categories[index]
        val name = bean.name
        view.findViewById<TextView>(R.id.tvTabItem).text = name
        view.tag = index
        tab1.customView = view
    }

    override fun showCategories(categories: ArrayList<CategoryBean>) {
        showCategories2(categories)
        if (this.categories.size <= 4) {
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
        if (this.categories.size==1){
            requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_landing_layout_nature


    override fun onFirstShow() {
        presenter.selectTab(4)
    }

    override fun setupViews() {
        super.setupViews()
        requireView().findViewById<TextView?>(R.id.tabNatureTitle)!!.text = StringDecoder.decode("")
        requireView().findViewById<ImageView>(R.id.tabNatureVip).visibility =
            if (AppManager.isPrivacyGranted()) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.tabNatureVip).setOnClickListener {
            openVip(this,it)
        }
    }

    // Opens the VIP page and reports the click.
    private fun openVip(fragment: NatureLandingWallpaperFragment, view: View) {
        val mEventHelper: EventHelper? = EventHelper()
        mEventHelper!!.fromPage = StringDecoder.decode("")
        fragment.requireContext()?.let {
            DetailNavigator.openVipPage(
                it, mEventHelper!!
            )
        }
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    override fun onLoadFailed(error: Int) {
        showNoNet()
    }

    override fun createSelectedFragment(selected: CategoryBean): BaseFragment {
        return NatureLandingItemFragment(selected)
    }

    override fun createFragment(category: CategoryBean): BaseFragment {
        return NatureLandingItemFragment(category)
    }

    override fun onTabSelectedCustom(tab1: TabLayout.Tab) {
        tab1.customView?.apply {
            findViewById<ImageView>(R.id.imgTabItem)!!.visibility = View.VISIBLE
            this?.findViewById<TextView>(R.id.tvTabItem)
                ?.setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.text_color_sel_home_tab))

        }
    }

    override fun onTabUnselectedCustom(tab1: TabLayout.Tab) {
        tab1.customView?.let {
            it.findViewById<ImageView>(R.id.imgTabItem)!!.visibility = View.INVISIBLE
            it.findViewById<TextView?>(R.id.tvTabItem)?.apply {
                setTextColor(ContextCompat.getColor(activity?.applicationContext!!, R.color.text_color_no_sel_home_tab))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
