/*
 * Adds two layouts and writes one line of text into tvLeftDay: a decoded prefix, the days left in
 * the year, then a day unit.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper
import unnamed.StringDecoder

/**
 * 面朝大海(46x1)样式视图
 */
class MainchaoDahaiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    /**
     * 加载内容视图
     */
    override fun inflateContent() {

        addLayoutView(R.layout.view_super_widget_mianchaodahai_46_1)

        addLayoutView(R.layout.layout_super_widget_mianchaodahai_46_1)

        // String plus Int concatenation turns the count into text. For example, a count of 120
        // gives the prefix followed by "120天".
        findViewById<TextView>(R.id.tvLeftDay).text =  StringDecoder.decode("xYWt1pGN0aqR05O417mY04uh") + MyAppWidgetHelper.getDaysLeftInYear()+"天"
    }
}
