// Stand-in for the Net HTTP library (not served here): coroutine scopes on the main thread whose
// errors go to the caller's catch block, ended with their lifecycle.
package com.drake.net.utils

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null
    private val handler = CoroutineExceptionHandler { _, e -> handleError(e) }
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() + handler

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(context = kotlin.coroutines.EmptyCoroutineContext, block = block)
            .invokeOnCompletion { finally?.invoke(this, it) }
        return this
    }

    open fun handleError(e: Throwable) {
        val c = catch
        if (c != null) c(this, e) else onError(e)
    }

    protected open fun onError(e: Throwable) {
        Log.e("NET_LOG", "request failed", e)
    }

    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }
}

/** A scope whose failures end the page's refresh or load-more as failed. */
class PageCoroutineScope(val page: PageRefreshLayout) : AndroidScope() {
    override fun onError(e: Throwable) {
        super.onError(e)
        page.finish(false)
    }
}

fun scope(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(dispatcher = dispatcher).launch(block)

fun LifecycleOwner.scopeLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent).launch(block)

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    block: suspend CoroutineScope.() -> Unit
): AndroidScope = AndroidScope(this, lifeEvent).launch(block)

fun PageRefreshLayout.scope(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    PageCoroutineScope(this).launch(block)
