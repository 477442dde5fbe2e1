package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 广告 SDK 的后台线程池。
 */
object TaskExecutor {
    private val pool: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(runnable: Runnable) {
        pool.execute(runnable)
    }
}
