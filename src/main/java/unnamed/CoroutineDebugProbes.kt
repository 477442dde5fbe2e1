package unnamed

import kotlinx.coroutines.debug.internal.DebugProbesImpl

public fun <T> probeCoroutineCreated(completion: CoroutineContinuation<T>): CoroutineContinuation<T> =
    DebugProbesImpl.probeCoroutineCreated(completion)


public fun probeCoroutineResumed(frame: CoroutineContinuation<*>) {
    DebugProbesImpl.probeCoroutineResumed(frame)
}


public fun probeCoroutineSuspended(frame: CoroutineContinuation<*>) {
    DebugProbesImpl.probeCoroutineSuspended(frame)
}
