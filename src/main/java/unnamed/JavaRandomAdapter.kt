package unnamed

import kotlin.random.Random

internal abstract class JavaRandomAdapter : Random() {

    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = RandomBits.takeUpperBits(impl.nextInt(), bitCount)

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        return array.also { impl.nextBytes(it) }
    }

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()
}
