package unnamed

/** Kotlin's Unit, under the package some callers import it from. */
typealias Unit = kotlin.Unit
