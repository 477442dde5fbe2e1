package unnamed

internal class IndexPair {
    var firstIndex: Int = -1
    var lastIndex: Int = -1

    fun reset() {
        firstIndex = -1
        lastIndex = -1
    }
}
