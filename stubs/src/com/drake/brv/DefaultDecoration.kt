// Stand-in for the BRV list library (not served here): spacing between items as a decoration.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var includeVisible = false
    var startVisible = false
    var endVisible = false
    private var size = 1

    /** [width] in pixels, or in dp when [dp] is true. */
    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val first = position == 0
        val last = position == count - 1
        val lead = if (first) (if (includeVisible || startVisible) size else 0) else 0
        val trail = if (last) (if (includeVisible || endVisible) size else 0) else size
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.set(lead, 0, trail, 0)
            DividerOrientation.VERTICAL -> outRect.set(0, lead, 0, trail)
            DividerOrientation.GRID -> outRect.set(0, 0, size, size)
        }
    }
}
