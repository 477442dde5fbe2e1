package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

/**
 * 续体：提供协程上下文并接收恢复结果
 */
@SinceKotlin("1.3")
interface CoroutineContinuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Any)
}
