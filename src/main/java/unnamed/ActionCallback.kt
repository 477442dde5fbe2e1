package unnamed

/**
 * Told when the user takes the offered action (callers say onAction; screens handle it under one of
 * four names, each handing on to the next) and how a request made for it ended.
 */
interface ActionCallback {
    fun onAction() = onConfirm()
    fun onConfirm() = onComplete()
    fun onComplete() = execute()
    fun execute() {}
    fun onSuccess(data: Any?) {}
    fun onError(message: String?) {}
}
