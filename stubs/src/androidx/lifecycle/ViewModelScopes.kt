// Stand-in for the Net HTTP library (not served here): a ViewModel's scope, cancelled with it.
package androidx.lifecycle

import com.drake.net.utils.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): AndroidScope {
    val scope = AndroidScope()
    viewModelScope.coroutineContext[Job]?.invokeOnCompletion { scope.cancel() }
    return scope.launch(block)
}
