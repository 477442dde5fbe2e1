package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A detail page adapter told how its pager's list scrolls. */
interface DetailAdapterListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
