package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

internal class FlowWrapper<T>(private val upstream: ListFlow<T>, private val parentJob: Job?) : ListFlow<T>, Flow<T>, FusibleFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FusedFlow<T> =
        fuseFlow(this, context, capacity, onBufferOverflow)

    override fun getCachedItems(): List<T> = upstream.getCachedItems()
}
