package unnamed

/** What each of the search page's two tabs reported for the current search: -1 not yet, 0 nothing found, 1 results. */
class SearchTabState {
    private var firstTabState = -1
    private var secondTabState = -1

    fun reset() {
        firstTabState = -1
        secondTabState = -1
    }

    fun getFirstTabState() = firstTabState
    fun setFirstTabState(state: Int) {
        firstTabState = state
    }

    fun getSecondTabState() = secondTabState
    fun setSecondTabState(state: Int) {
        secondTabState = state
    }
}
