package unnamed

import androidx.recyclerview.widget.RecyclerView

/** ListDataProvider under the names the list adapters implement it with. */
interface ListDataEventSource : ListDataProvider {
    fun getListRecyclerView(): RecyclerView?
    fun getItemKey(position: Int): String

    override fun getRecyclerView() = getListRecyclerView()
    override fun getBeanId(index: Int) = getItemKey(index)
}
