package unnamed

import kotlinx.coroutines.withContinuationContext

internal const val MODE_ATOMIC_DEFAULT = 0

@PublishedApi
internal const val MODE_CANCELLABLE = 1
internal const val MODE_DIRECT = 2
internal const val MODE_UNDISPATCHED = 4
internal const val MODE_UNINITIALIZED = -1

@Suppress("NOTHING_TO_INLINE")
internal inline fun Int.isCancellableMode() = this == MODE_CANCELLABLE || this == MODE_DIRECT

@Suppress("NOTHING_TO_INLINE")
internal inline fun Int.isReusableMode() = this == MODE_DIRECT

/**
 * Dispatches this task with the dispatcher of its delegate, or resumes it in place.
 */
internal fun <T> DispatchedTask<T>.dispatchResume(mode: Int) {
    if (DebugFlags.assertionsEnabled) {
        if (mode == MODE_UNINITIALIZED) throw AssertionError() // invalid mode value for this method
    }
    val delegate = this.delegate
    val undispatched = mode == MODE_UNDISPATCHED
    if (!undispatched && delegate is DispatchedContinuation<T> && mode.isCancellableMode() == resumeMode.isCancellableMode()) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            resumeUnconfined()
    } else {
        resume(delegate, undispatched)
    }
}

private fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        runUnconfinedEventLoop(eventLoop) {
            resume(delegate, true)
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Continuation<*>.resumeWithStackTrace(exception: Throwable) {
    val result = if (DebugFlags.stackTraceRecovery && this is CoroutineStackFrame) {
        exception.recoverStackTrace(this)
    } else {
        exception
    }
    resumeWith(Result.failure(result))
}

internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        @Suppress("UNCHECKED_CAST")
        val dc = delegate as DispatchedContinuation<T>
        val continuation = dc.continuation
        withContinuationContext(continuation, dc.countOrElement) {
            continuation.resumeWith(result)
        }
    } else {
        delegate.resumeWith(result)
    }
}

internal inline fun DispatchedTask<*>.runUnconfinedEventLoop(
    eventLoop: EventLoop,
    block: () -> Unit
) {
    eventLoop.incrementUseCount(true)
    try {
        block()
        while (true) {
            // drain the queued unconfined tasks
            if (!eventLoop.processUnconfinedEvent()) break
        }
    } catch (e: Throwable) {
        handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(true)
    }
}
