/*
 * Shows how much of the year is left as a whole-number percentage, both as text and as a progress
 * bar, built from two layouts added into the detail view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder

/**
 * Caihui（46x1）样式视图
 * 显示百分比进度
 */
class CaihuiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    /**
     * 加载内容视图
     */
    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_caihui_46_1)
        addLayoutView(R.layout.layout_super_widget_caihui_46_1)

        val daysLeft = helper.daysLeftInYear
        val totalDays = helper.dataTotal
        // Float division keeps the fraction. For example, 73 days left of 365 gives 0.2 × 100 =
        // 20.0, and a value such as 20.8 is later cut to 20 by toInt.
        val caihuiPct = daysLeft.toFloat() / totalDays * 100

        val progressBar = findViewById<ProgressBar>(com.valmenix.mmbz.R.id.tvProgress)
        val tvProgressText = findViewById<TextView>(R.id.tvProgressText)

        // The text and the bar use the same truncated value, so they always show the same number.
        tvProgressText.text = StringDecoder.decode("y66c16u+3YSH3oiq3Yyr") + caihuiPct.toInt() + "%"
        progressBar.progress = caihuiPct.toInt()
    }
}
