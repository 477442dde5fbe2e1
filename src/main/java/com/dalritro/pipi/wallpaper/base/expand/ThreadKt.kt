/*
 * Three lazily built dispatch targets: an unbounded cached pool, a bounded download pool and a
 * main-thread Handler. Each public run function hands its lambda to one of them and returns at
 * once, so the lambda runs later on that thread.
 */
package com.dalritro.pipi.wallpaper.base.expand

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

private val cachedExecutorsLazy = lazy { Executors.newCachedThreadPool() }
private val cachedExecutor: ExecutorService
    get() = cachedExecutorsLazy.value

private val downloadExecutorsLazy = lazy {
    // A SynchronousQueue buffers nothing, so with 20 threads busy, execute throws
    // RejectedExecutionException; idle threads above the 5 core ones end after 60 seconds.
    ThreadPoolExecutor(
        5,
        20,
        60L,
        TimeUnit.SECONDS,
        SynchronousQueue<Runnable>(),
        Executors.defaultThreadFactory()
    )
}
private val downloadExecutor: ThreadPoolExecutor
    get() = downloadExecutorsLazy.value


private val mainExecutorsLazy = lazy {
    Handler(Looper.getMainLooper())
}
private val mainHandler: Handler
    get() = mainExecutorsLazy.value

fun runOnCachedPool(function: () -> Unit) {
    cachedExecutor.execute {
        invokeCachedTask(function)
    }
}

private fun invokeCachedTask(function: () -> Unit) {
    function.invoke()
}

fun runOnDownloadPool(function: () -> Unit) {
    downloadExecutor.execute {
        invokeDownloadTask(function)
    }
}

private fun invokeDownloadTask(function: () -> Unit) {
    function.invoke()
}

fun runOnMainThread(function: () -> Unit) {
    // post only queues the lambda, so it runs on a later main-loop pass even when called from the
    // main thread.
    mainHandler.post {
        invokeMainTask(function)
    }
}

private fun invokeMainTask(function: () -> Unit) {
    function.invoke()
}
