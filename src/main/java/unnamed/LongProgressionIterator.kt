package unnamed

@SinceKotlin("1.3")
internal class LongProgressionIterator(first: Long, last: Long, step: Long) : Iterator<LongUtils> {
    private val last: Long = last
    private var pending: Boolean = if (step > 0) LongUtils.compare(first, last) <= 0 else LongUtils.compare(
        first, last
    ) >= 0
    private val step: Long = UnsignedValue.of(step)
    private var nextValue: Long = if (pending) first else last

    override fun hasNext(): Boolean = pending

    override fun next(): LongUtils = UnsignedValue.box(nextLong())

    fun nextLong(): Long {
        val value = nextValue
        if (value == last) {
            if (!pending) throw NoSuchElementException()
            pending = false
        } else {
            nextValue = UnsignedValue.of(step + value)
        }
        return value
    }
}
