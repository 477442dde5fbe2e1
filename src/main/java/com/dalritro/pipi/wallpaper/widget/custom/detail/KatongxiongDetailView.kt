/*
 * Adds one cartoon-bear layout and writes the days left in the year into its tvLeftDay text.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/**
 * 卡通熊（46x1）样式视图
 * 显示剩余天数
 */
class KatongxiongDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_cartoonbear_46_1)

        // Only one layout is added, so tvLeftDay must come from it. If it is absent, findViewById
        // returns null and setting text throws.
        findViewById<TextView>(R.id.tvLeftDay).text = (MyAppWidgetHelper.getDaysLeftInYear().toString())

    }
}
