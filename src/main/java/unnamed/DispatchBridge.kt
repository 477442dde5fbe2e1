package unnamed

internal abstract class DispatchBridge {
    abstract fun park()
    abstract fun unpark()
    abstract fun wrapTask(task: Runnable): Runnable
    abstract fun getTimeNanos(): Long
    abstract fun getDelay(): Long
    abstract fun shutdown()
    abstract fun registerThread(thread: Thread)
    abstract fun startup()

    abstract fun parkObject(block: Any, deadline: Long)
}
