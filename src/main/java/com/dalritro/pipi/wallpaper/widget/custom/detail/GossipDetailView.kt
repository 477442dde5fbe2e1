/*
 * Only adds one layout to the detail view. No data is looked up or written, so what it shows comes
 * from that layout alone.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R

/**
 * 八卦(46x1)样式视图
 */
class GossipDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attrs, defStyleAttr) {

    /**
     * 加载内容视图
     */
    override fun inflateContent() {
        addLayoutView(R.layout.layout_super_widget_gossip_46_1)
    }
}
