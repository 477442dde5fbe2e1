/*
 * Adds a single layout to the detail view and then passes the view to a StepBatteryViewBinder for
 * binding.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.StepBatteryViewBinder

/**
 * Kulomi(46x1)样式视图
 */
class KulomiDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    /**
     * 加载内容视图
     */
    override fun inflateContent() {
        val viewBinder = StepBatteryViewBinder()

        addLayoutView(R.layout.view_super_widget_kulomi_46_1)

        // The binder is created first but bound only after the layout is added, so the layout's
        // views exist when it runs.
        viewBinder.bindViews(this@KulomiDetailView)
    }
}
