/*
 * Shows landing wallpaper categories as tabs, each backed by a LandingItemFragment for its
 * category. On first show the presenter is asked for categories with the argument 4, and the
 * result comes back through showCategories, which hands the list to showCategories2 from the base
 * class. configureTab reads the same categories list to build each tab's view. onTabSelectedCustom
 * and onTabUnselectedCustom then swap the background and text colour of tvTabItem as the selection
 * moves.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout.Tab
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean

import unnamed.CategoryListCallback

class LandingWallpaperFragment : BaseTabFragment(), CategoryListCallback {
    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_layout
    }
    /**
     * Created lazily on first use in onFirstShow, with this fragment passed in as the
     * CategoryListCallback that receives the results.
     */
    private val presenter by lazy { HomePresenter(this) }
    override fun onFirstShow() {
        presenter.loadCategories(4)
    }

    override fun configureTab(tab: Tab, position: Int) {
        // A position outside the loaded categories gets no custom view, so the tab is left exactly
        // as it was passed in.
        if (position < categories.size) {
            val name = categories[position].name

            // Inflated with a null parent, so layout params on the root of the item layout are not
            // applied at inflation time.
            val customView =
                LayoutInflater.from(context).inflate(R.layout.layout_new_homt_tab_item, null)
            customView?.let { view ->
                view.findViewById<TextView>(R.id.tvTabItem)?.text = name
                // The tag keeps the tab's position on its view.
                view.tag = position

                // 设置选中状态
                if (position == 0) {
                    // Only tab 0 gets the selected style while it is built, which matches the tab
                    // that starts out selected; other tabs keep the layout's own look until a
                    // selection callback runs.
                    view.findViewById<TextView>(R.id.tvTabItem)
                        ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    view.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
            tab.customView = customView
        }
    }

    /**
     * Must use the same drawable and colour as the position-0 branch in configureTab, or the first
     * tab would look different before and after it is reselected.
     */
    override fun onTabSelectedCustom(tab: Tab) {
        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
            ?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    /**
     * Restores the unselected pair, bg_f6f7f9_c16 with black text.
     */
    override fun onTabUnselectedCustom(tab: Tab) {
        // 恢复未选中样式
        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
            ?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
        tab.customView?.findViewById<TextView>(R.id.tvTabItem)
            ?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Returns the same fragment type as createFragment, so selected and unselected tabs show the
     * same content class.
     */
    override fun createSelectedFragment(category: CategoryBean): BaseFragment {
        return LandingItemFragment(category)
    }

    override fun createFragment(category: CategoryBean): BaseFragment {
        return LandingItemFragment(category)
    }

    /**
     * Every failure type is handled the same way, by showing the no-network view.
     */
    override fun onLoadFailed(type: Int) {
        showNoNet()
    }

    override fun showCategories(list: ArrayList<CategoryBean>) {
        showCategories2(list)
        // Runs after showCategories2, so it checks the updated list. With 3 categories the
        // more-options icon is set to GONE; with 5 it is left as it was. requireView throws if the
        // view is not attached.
        if (categories.size <= 4) {
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
