// Stand-in for the Net HTTP library (not served here): Post/Get start the request on the IO
// dispatcher and hand back a Deferred of the converted answer.
package com.drake.net

import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    val request = BodyRequest("POST").apply { this.path = path; this.tag = tag }
    block?.invoke(request)
    request.execute<M>(typeOf<M>().javaType)
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (BaseRequest.() -> Unit)? = null
): Deferred<M> = async(Dispatchers.IO) {
    val request = BaseRequest("GET").apply { this.path = path; this.tag = tag }
    block?.invoke(request)
    request.execute<M>(typeOf<M>().javaType)
}
