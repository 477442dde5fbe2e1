// Stand-in for the Net HTTP library (not served here): turns a response into the requested type.
package com.drake.net.convert

import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    @Throws(Throwable::class)
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Hands back the body as a String, the bytes or the Response itself. */
        @JvmField
        val DEFAULT = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R?
                ByteArray::class.java -> response.body?.bytes() as R?
                Response::class.java -> response as R?
                else -> throw IllegalStateException("no converter for $succeed")
            }
        }
    }
}
