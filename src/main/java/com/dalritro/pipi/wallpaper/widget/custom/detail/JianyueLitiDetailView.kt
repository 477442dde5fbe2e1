/*
 * Shows the days left in the year as text, using the two weiniwu layouts rather than layouts named
 * after the class.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/**
 * 简约立体（46x1）样式视图
 * 显示剩余天数
 */
class JianyueLitiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_weiniwu_46_1)

        addLayoutView(R.layout.layout_super_widget_weiniwu_46_1)

        // This runs after both layouts are added so tvLeftDay is present. toString is needed
        // because text takes a CharSequence, not an Int.
        findViewById<TextView>(R.id.tvLeftDay).text = (MyAppWidgetHelper.getDaysLeftInYear().toString())

    }
}
