package unnamed

import java.util.Random

internal class ThreadLocalRandomImpl : JavaRandomAdapter() {
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    override val impl: Random get() = implStorage.get()
}
