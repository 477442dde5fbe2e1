package unnamed

/**
 * Result of a payment or unlock: onSuccess with the success value, onFailure (also called as onFail)
 * with the failure code.
 */
interface PayCallback<S, F> {
    fun onSuccess(s: S)

    fun onFailure(f: F) {}

    fun onFail(f: F) = onFailure(f)
}
