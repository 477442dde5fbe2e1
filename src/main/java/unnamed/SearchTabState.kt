package unnamed

/** The result state of the two search tabs: -1 not reported yet, 0 nothing found, 1 results found. */
class SearchTabState {
    private var firstTabState = -1
    private var secondTabState = -1

    fun getFirstTabState() = firstTabState
    fun setFirstTabState(state: Int) { firstTabState = state }
    fun getSecondTabState() = secondTabState
    fun setSecondTabState(state: Int) { secondTabState = state }

    fun reset() {
        firstTabState = -1
        secondTabState = -1
    }
}
