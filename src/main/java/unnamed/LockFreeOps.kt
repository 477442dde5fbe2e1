package unnamed

import kotlin.PublishedApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal object LockFreeOps {
    const val PHASE_INITIAL = 0
    const val PHASE_CHOSEN = 1
    const val PHASE_DONE = 2
    private val CONDITION_FALSE_MARKER = Marker("CONDITION_FALSE")
    fun conditionFalse(): Any {
        return CONDITION_FALSE_MARKER
    }

    private val LIST_EMPTY_MARKER = Marker("LIST_EMPTY")
    fun listEmpty(): Any {
        return LIST_EMPTY_MARKER
    }

    @PublishedApi
    internal fun unwrapNode(o: Any): LockFreeLinkedListNode {
        return if (o is NodeHolder && o.node != null)
            o.node!!
        else
            o as LockFreeLinkedListNode
    }

    @PublishedApi
    internal fun prepareSelect() {}

    @PublishedApi
    internal fun markDone() {}

    @PublishedApi
    internal fun markInsert() {}

    @PublishedApi
    internal fun markRemove() {}

    @PublishedApi
    internal fun markEmpty() {}
}
