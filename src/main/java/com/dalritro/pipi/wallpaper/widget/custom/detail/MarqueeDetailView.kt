/*
 * Stacks two inflated marquee layouts in this FrameLayout, then lets MarqueeContentBinder fill
 * them.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.MarqueeContentBinder

class MarqueeDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    override fun inflateContent() {
        val binder = MarqueeContentBinder()
        addLayoutView(R.layout.view_super_widget_marquee_46_1)
        addLayoutView(R.layout.layout_super_widget_marquee_46_1)
        // Bind only after both addLayoutView calls, so views from either layout are present to
        // look up.
        binder.bind(this)
    }
}
