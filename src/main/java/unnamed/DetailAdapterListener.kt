package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A detail-page adapter that follows the page list's scrolling (told by DetailActivity). */
interface DetailAdapterListener {
    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
}
