/*
 * Widget detail view that adds two layouts and then shows MyAppWidgetHelper.getDaysLeftInYear() as
 * text in tvLeftDay.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class YangyangyangDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_yangyangyang_46_1)

        addLayoutView(R.layout.layout_super_widget_yangyangyang_46_1)
        // The lookup comes only after both layouts are added, so tvLeftDay is already in the view
        // tree.
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getDaysLeftInYear().toString()
    }
}
