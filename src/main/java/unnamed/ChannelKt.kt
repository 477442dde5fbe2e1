package unnamed

import kotlinx.coroutines.channels.BufferOverflow

/**
 * Creates a channel with the given [capacity] and the default overflow strategy.
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.4.0, binary compatibility with earlier versions")
public fun Channel(capacity: Int = 0): Channel<Any?> = createChannel(capacity)

/**
 * Returns a channel with the specified [capacity] that uses the specified [onBufferOverflow] strategy
 * when buffer is full and the optional [onUndeliveredElement] function to handle undelivered elements.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
public fun <E> createChannel(
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    onUndeliveredElement: ((E) -> Unit)? = null
): Channel<E> =
    when (capacity) {
        // rendezvous
        0 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                RendezvousChannel(onUndeliveredElement)
            else ArrayChannel(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with array channel
        }

        // conflated
        -1 -> {
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }

        // buffered
        -2 -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                ArrayChannel(Channel.CHANNEL_DEFAULT_CAPACITY, onBufferOverflow, onUndeliveredElement)
            else ArrayChannel(1, onBufferOverflow, onUndeliveredElement) // support buffer overflow with array channel
        }

        // unlimited
        Int.MAX_VALUE -> UnlimitedChannel(onUndeliveredElement)

        else -> {
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                ConflatedChannel(onUndeliveredElement)
            else ArrayChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }

/**
 * Performs [block] with the failure cause when this [ChannelResult] is failed and returns this result.
 */
public inline fun <T> ChannelResult<T>.onFailure(block: (Throwable?) -> Unit): ChannelResult<T> {
    if (holder is ChannelResult.Failed) block(exceptionOrNull())
    return this
}

/**
 * Performs [block] with the value when this [ChannelResult] is not failed and returns this result.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <T> ChannelResult<T>.onSuccess(block: (value: T) -> Unit): ChannelResult<T> {
    if (holder !is ChannelResult.Failed) block(holder as T)
    return this
}

/**
 * Performs the given action when this [ChannelResult] is closed.
 */
public inline fun <T> ChannelResult<T>.onClosed(block: (Throwable?) -> Unit): ChannelResult<T> {
    if (holder is ChannelResult.Closed) block(exceptionOrNull())
    return this
}

/**
 * Returns the encapsulated value if this result is not failed.
 * This function returns the result of [onFailure] otherwise.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> ChannelResult<T>.getOrElse(onFailure: (Throwable?) -> T): T =
    if (holder is ChannelResult.Failed) onFailure(exceptionOrNull())
    else holder as T
