package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose visible items are reported: its RecyclerView and the key of the item at a position. */
interface ListDataEventSource {
    fun getListRecyclerView(): RecyclerView?
    fun getItemKey(position: Int): String

    fun getRecyclerView(): RecyclerView? = getListRecyclerView()
    fun getBeanId(position: Int): String = getItemKey(position)
}

/** The name ListDataEventHelper knows the source by. */
typealias ListDataProvider = ListDataEventSource
