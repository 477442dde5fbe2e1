package unnamed

class CancelSemaphoreAcquisitionHandler(
    private val semaphore: SemaphoreSegment,
    private val permit: Int
) : CancelHandler2() {
    override fun invoke(cause: Throwable?) = cancel(cause)
    override fun cancel(cause: Throwable?) {
        semaphore.cancel(permit)
    }
    override fun toString() = "CancelSemaphoreAcquisitionHandler[$semaphore, $permit]"
}
