package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose visible items are reported: its RecyclerView and the key of the item at a position. */
interface ListDataEventSource {
    fun getListRecyclerView(): RecyclerView?
    fun getItemKey(position: Int): String

    fun getBeanId(position: Int): String = getItemKey(position)
}

/**
 * The name ListDataEventHelper asks for the RecyclerView by. An extension, not a member: as a member
 * it would override the list adapter's own final getRecyclerView() and fail to load.
 */
fun ListDataEventSource.getRecyclerView(): RecyclerView? = getListRecyclerView()

/** The name ListDataEventHelper knows the source by. */
typealias ListDataProvider = ListDataEventSource
