/*
 * Stacks two taikongren layouts and writes the days left in the year into tvLeftDay, followed by
 * the character 天.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class TaikongrenDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_taikongren_46_1)
        addLayoutView(R.layout.layout_super_widget_taikongren_46_1)

        // tvLeftDay must exist in one of the two layouts added above, since lookup happens only
        // after both are inflated.
        findViewById<TextView>(R.id.tvLeftDay).text = "${MyAppWidgetHelper.getDaysLeftInYear()}天"
    }
}
