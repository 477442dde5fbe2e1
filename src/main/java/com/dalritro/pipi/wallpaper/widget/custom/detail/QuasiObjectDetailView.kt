/*
 * Stacks two quasi-object layouts in this FrameLayout and hands the view to
 * QuasiObjectContentBinder to fill.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.QuasiObjectContentBinder

class QuasiObjectDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val binder = QuasiObjectContentBinder()
        // Unlike the marquee view, the layout_ file goes first here, so the view_ file sits above
        // it.
        addLayoutView(R.layout.layout_super_widget_quaiobject_46_1)
        addLayoutView(R.layout.view_super_widget_quaiobject_46_1)
        binder.bind(this)
    }
}
