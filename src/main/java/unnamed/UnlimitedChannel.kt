package unnamed

import kotlinx.coroutines.channels.AbstractChannel

internal open class UnlimitedChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    final override fun isBufferAlwaysEmpty(): Boolean = true
    final override fun isBufferEmpty(): Boolean = true
    final override fun isBufferAlwaysFull(): Boolean = true
    final override fun isBufferFull(): Boolean = true
}
