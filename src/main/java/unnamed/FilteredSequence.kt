package unnamed

/**
 * Yields items only while the predicate holds, like takeWhile, not a full filter.
 */
internal class FilteredSequence<T>(
	private val sequence: ItemSequence<T?>,
	private val predicate: (T?) -> Boolean
) : ItemSequence<T?> {

	override fun iterator(): Iterator<T?> {
		return object : Iterator<T?> {
			val iterator = sequence.iterator()
			/**
			 * A lookahead item is fetched at most once; repeated hasNext calls do not consume more
			 * source items.
			 */
			var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
			var nextItem: T? = null

			// Iteration ends at the first item that does not match the predicate
			private fun calcNext() {
				if (iterator.hasNext()) {
					val item = iterator.next()
					if (predicate(item)) {
						nextItem = item
						nextState = 1
						return
					}
				}
				// Once done, the state stays 0, so later calls never read the source again.
				nextState = 0
			}

			override fun next(): T {
				if (nextState == -1)
					calcNext()
				if (nextState == 0)
					throw NoSuchElementException()
				val result = nextItem
				nextItem = null
				nextState = -1
				return result as T
			}

			override fun hasNext(): Boolean {
				if (nextState == -1)
					calcNext()
				return nextState == 1
			}
		}
	}
}
