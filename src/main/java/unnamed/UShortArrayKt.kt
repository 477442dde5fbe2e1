package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun UShortArray(size: Int, init: (Int) -> UShort): UShortArray {
    return UShortArray(size).apply { for (i in 0 until size) set(i, init(i)) }
}

@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
private inline fun ushortArrayOf(vararg elements: UShort): UShortArray = elements
