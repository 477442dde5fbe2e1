package unnamed

import kotlin.jvm.JvmField

object SentinelValues {
    @JvmField val NULL_MARKER = Marker("NULL")
    @JvmField val UNINITIALIZED_MARKER = Marker("UNINITIALIZED")
    @JvmField val DONE_MARKER = Marker("DONE")

    fun markNull() {}

    fun markDone() {}

    fun markUninitialized() {}
}
