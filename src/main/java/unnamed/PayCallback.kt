package unnamed

/**
 * Answer of a payment or unlock step: onSuccess with a result, or a failure under any of the names
 * callers use (onFailed -> onFailure -> onFail -> onError), each handing on to the next unless
 * overridden.
 */
interface PayCallback<T, E> {
    fun onSuccess(t: T)
    fun onFailed(e: E) = onFailure(e)
    fun onFailure(e: E) = onFail(e)
    fun onFail(e: E) = onError(e)
    fun onError(e: E) {}
}
