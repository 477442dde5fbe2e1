package unnamed

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * 将加锁与解锁委托给 [Lock] 的包装类。
 */
open class LockWrapper(
    private val delegateLock: Lock = ReentrantLock()
) : Lockable {
    val lock: Lock get() = delegateLock
    override fun lock() = delegateLock.lock()
    override fun unlock() = delegateLock.unlock()
}
