/*
 * Spaces the items of a horizontal RecyclerView so that the first and last items have a
 * screen-dependent edge margin and inner items are separated by a fixed gap. Each edge margin is
 * computed lazily, once, from its own config entity, and the item width used depends on that
 * entity's category. getItemOffsets picks a margin set by adapter position and writes it into the
 * child's layout params rather than into outRect.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.StringDecoder
import unnamed.WidgetConfigEntity

/**
 * 详情页 列表 横向间隔
 */

class WidgetDetailListHorizontalDecoration(
    var context: Context,
    startPo: WidgetConfigEntity,
    endPo: WidgetConfigEntity,
) :
    RecyclerView.ItemDecoration() {

    // 开始距离
    private val startDis by lazy { computeDistance(startPo) }

    // 结束距离
    private val endDis by lazy { computeDistance(endPo) }

    /**
     * This value is in pixels and is applied on both sides of each inner item, so neighbouring
     * items end up 40dp apart.
     */
    private var itemSpacing = ConvertUtils.dp2px(20f)

    // 让首尾项居中所需的边距
    private fun computeDistance(config: WidgetConfigEntity): Int {
        // Two category values select the wider item size, and any other category uses the narrower
        // one. For example, on a 1080 px wide screen where the wider dimension resolves to 800 px,
        // the margin is 540 - 400 = 140 px.
        return if (config.category == StringDecoder.decode("QFdUWEJb") ||
            config.category == StringDecoder.decode("QVNCVlI=")
        ) {
            ScreenUtils.getScreenWidth() / 2 - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305) / 2
        } else {
            ScreenUtils.getScreenWidth() / 2 - context.resources.getDimensionPixelSize(R.dimen.pipi_dp_140) / 2
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val params = view.layoutParams as RecyclerView.LayoutParams
        val count = parent.adapter!!.itemCount
        // With a single item, position 0 matches first, so that item gets the start margin and a
        // trailing gap instead of the end margin.
        when (itemPosition) {
            0 -> {
                params.setMargins(startDis, 0, itemSpacing, 0)
            }

            count - 1 -> {
                params.setMargins(itemSpacing, 0, endDis, 0)
            }

            else -> {
                params.setMargins(itemSpacing, 0, itemSpacing, 0)
            }
        }
        view.setLayoutParams(params)
        // The base call leaves outRect empty, so all of the spacing comes from the margins set
        // above.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
