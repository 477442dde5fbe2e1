package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Creates a coroutine context element that binds [value] to this [ThreadLocal].
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
public fun <T> ThreadLocal<T>.asContextElement(value: T = get()): ThreadContextElement<T> =
    ThreadLocalElement(value, this)

/**
 * Returns `true` if the given thread local is present in the current context.
 */
public suspend inline fun isPresent(threadLocal: ThreadLocal<*>): Boolean =
    coroutineContext[ThreadLocalKey(threadLocal)] !== null

/**
 * Ensures that the given thread local is present in the current context.
 * @throws IllegalStateException if thread local is missing
 */
public suspend inline fun ensurePresent(threadLocal: ThreadLocal<*>): Unit =
    check(coroutineContext[ThreadLocalKey(threadLocal)] !== null) {
        "ThreadLocal $threadLocal is missing from context $coroutineContext"
    }
