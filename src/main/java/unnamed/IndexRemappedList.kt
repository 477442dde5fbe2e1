package unnamed

/**
 * A small utility class implementing [List], delegating to [delegate] but remapping the indices.
 *
 * For example, when `get(i)` is called, then `delegate.get(remapIndex(i))` will actually be called
 * instead.
 */
internal open class IndexRemappedList<T>(
    delegate: List<T>,
) : AbstractReadOnlyList<T>() {
    private val list: List<T> = delegate

    override fun get(index: Int): T {
        return list[IndexUtils.remapIndex(this, index)]
    }

    override val size: Int
        get() = list.size
}
