package unnamed

import java.util.Comparator

/**
 * Compares its two elements in the reverse order of [comparator]: `b` compared to `a`.
 */
class ReversedComparator<T>(val comparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return comparator.compare(b, a)
    }

    override fun reversed(): Comparator<T> {
        return comparator
    }
}
