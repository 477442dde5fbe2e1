package unnamed

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Handles the server's answers at the client: an HTTP error is turned into an IOException carrying
 * its code, so the request's catch gets it instead of the converter reading an error page.
 */
open class ResponseHandler : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val code = response.code
            response.close()
            throw IOException("HTTP $code ${chain.request().url}")
        }
        return response
    }
}

/** The same check for one request (BaseRequest.setInterceptor). */
class ResponseInterceptor : ResponseHandler()

/** Logs each request line and its answer's code when [enabled]. */
fun OkHttpClient.Builder.configureLog(enabled: Boolean): OkHttpClient.Builder {
    if (enabled) {
        addInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            Log.d("NET", "${request.method} ${request.url} -> ${response.code}")
            response
        }
    }
    return this
}

/** Makes [converter] the one every request starts with. */
fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder {
    NetConfig.converter = converter
    return this
}

fun OkHttpClient.Builder.setResponseHandler(handler: ResponseHandler): OkHttpClient.Builder {
    return addInterceptor(handler)
}
