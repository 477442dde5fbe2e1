package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose shown items are reported (ListDataEventHelper): its RecyclerView and the id of the item at a position. */
interface ListDataProvider {
    fun getRecyclerView(): RecyclerView?
    fun getBeanId(index: Int): String
}
