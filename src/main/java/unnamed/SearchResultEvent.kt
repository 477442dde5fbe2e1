package unnamed

/** EventBus event: a search tab (0 or 1) finished, with or without results. */
class SearchResultEvent(private val tabIndex: Int, private val found: Boolean) {
    fun getTabIndex() = tabIndex
    fun hasResult() = found
}
