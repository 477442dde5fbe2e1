package unnamed

import kotlinx.coroutines.debug.internal.DebugProbesImpl

public fun <T> probeCoroutineCreated(completion: CoroutineContinuation<T>): CoroutineContinuation<T> =
    DebugProbesImpl.玩畅转畅(completion)


public fun probeCoroutineResumed(frame: CoroutineContinuation<*>) {
    DebugProbesImpl.转玩畅转玩玩玩玩(frame)
}


public fun probeCoroutineSuspended(frame: CoroutineContinuation<*>) {
    DebugProbesImpl.玩玩转想(frame)
}
