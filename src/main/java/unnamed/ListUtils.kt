package unnamed

/** Lists and collections made from a few items or an array. */
object ListUtils {
    @JvmStatic fun <T> listOf(vararg items: T): List<T> = items.toList()
}

object ArrayUtils {
    @JvmStatic fun <T> asCollection(items: Array<T>): Collection<T> = items.toList()
}
