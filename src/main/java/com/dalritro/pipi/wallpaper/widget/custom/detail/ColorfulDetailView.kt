/*
 * Shows the number of days left in the year as plain text, inside a view built from two layouts.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/**
 * 多彩（46x1）样式视图
 * 显示剩余天数
 */
class ColorfulDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_colorful_46_1)

        addLayoutView(R.layout.layout_super_widget_colorful_46_1)

        // This lookup runs after both layouts are added so tvLeftDay can be found. The count
        // becomes a String because text takes a CharSequence, not an Int.
        findViewById<TextView>(R.id.tvLeftDay).text = (MyAppWidgetHelper.getDaysLeftInYear().toString())

    }
}
