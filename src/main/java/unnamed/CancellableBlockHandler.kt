package unnamed

/**
 * 目标仍处于活动状态时，以其完成回调启动代码块
 */
class CancellableBlockHandler<R>(
    private val continuation: SelectionContinuation<R>,
    private val block: (CoroutineContinuation<R>) -> Any?
) : CancelNode() {
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(cause: Throwable?) {
        if (continuation.isActive) {
            startBlockCancellable(block, continuation.getResult())
        }
    }
}
