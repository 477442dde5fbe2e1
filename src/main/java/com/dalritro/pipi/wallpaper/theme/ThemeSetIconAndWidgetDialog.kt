package com.dalritro.pipi.wallpaper.theme

import android.view.View
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * The theme's icon page (index 0) and widget page (index 1) in one sheet, opened on the page the
 * caller names.
 */
open class ThemeSetIconAndWidgetDialog(
    private val mContext: Context,
    private val themeBean: ThemeBean,
    private val index: Int = 0
) : BaseBottomPopupView(mContext) {

    override fun getImplLayoutId() = R.layout.dialog_theme_set_icon_and_widget

    override fun onCreate() {
        super.onCreate()
        val pages: List<Fragment> = listOf(
            ThemeSetIconItemFragment().apply { themeBean = this@ThemeSetIconAndWidgetDialog.themeBean },
            ThemeSetWidgetItemFragment().apply { theme = themeBean }
        )
        findViewById<ViewPager2>(R.id.vpIconAndWidget).apply {
            adapter = object : FragmentStateAdapter(mContext as FragmentActivity) {
                override fun getItemCount() = pages.size
                override fun createFragment(position: Int) = pages[position]
            }
            setCurrentItem(index, false)
        }
        findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
    }
}
