@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * A progression of unsigned values stored as `Long`.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public open class LongRangeProgression
/**
 * Creates a progression within the specified bounds of a closed range.
 *
 * The progression is ascending for positive [step] values and descending for negative [step] values.
 *
 * The [step] must be non-zero and greater than `Long.MIN_VALUE`.
 */
private constructor(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<LongUtils> {

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // Prevent creating long progression with step == Long.MIN_VALUE, because it's negation (for reverse iterations) is not representable
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Long = start

    /**
     * The last element in the progression.
     */
    public val last: Long = getProgressionLastElement(start, endInclusive, step)

    /**
     * The step of the progression.
     */
    public val step: Long = step

    final override operator fun iterator(): Iterator<LongUtils> = LongProgressionIterator(first, last, step)

    /** Checks if the progression is empty, comparing the bounds as unsigned values. */
    open fun isEmpty(): Boolean = if (step > 0) compareUnsigned(first, last) > 0 else compareUnsigned(first, last) < 0

    override fun equals(other: Any?): Boolean =
        other is LongRangeProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int =
        if (isEmpty()) -1
        else (31 * (31 * first.hashCode() + last.hashCode()) + step.hashCode())

    override fun toString(): String =
        if (step > 0) "${LongUtils.toString(first)}..${LongUtils.toString(last)} step $step"
        else "${LongUtils.toString(first)} downTo ${LongUtils.toString(last)} step ${-step}"

    public companion object {
        /**
         * Creates a progression within the specified bounds of a closed range.
         *
         * The progression is ascending for positive [step] values and descending for negative [step] values.
         */
        public fun fromClosedRange(rangeStart: Long, rangeEnd: Long, step: Long): LongRangeProgression = LongRangeProgression(rangeStart, rangeEnd, step)
    }
}
