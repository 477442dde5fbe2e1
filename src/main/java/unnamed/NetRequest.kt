package unnamed

import org.json.JSONObject
import android.os.Handler
import android.os.Looper
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's HTTP client: posts a JSON body to a path under the app server's base URL
 * ([HostConfig.getBaseUrl]) on a worker thread and answers the callback on the main thread. A 2xx answer whose body is a JSON object goes to
 * onSuccess; anything else (HTTP error, unreadable body, no connection) goes to onFailure2.
 */
open class NetRequest {

    interface ResponseCallback {
        fun onSuccess(json: JSONObject?)
        fun onFailure2(json: JSONObject?) = onFailure(json)
        fun onFailure(json: JSONObject?) = onError(json)
        fun onError(json: JSONObject?) {}
    }

    interface NetRequestListener : ResponseCallback

    fun post(path: String, body: JSONObject?, callback: ResponseCallback?) {
        executor.execute {
            var answer: JSONObject? = null
            var ok = false
            try {
                val base = HostConfig.getBaseUrl().trimEnd('/')
                val conn = URL(if (path.isEmpty()) base else "$base/$path").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 10_000
                conn.readTimeout = 30_000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                conn.outputStream.use { it.write((body ?: JSONObject()).toString().toByteArray()) }
                val code = conn.responseCode
                val stream = if (code in 200..299) conn.inputStream else conn.errorStream
                val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
                conn.disconnect()
                answer = try { JSONObject(text) } catch (e: Exception) { null }
                ok = code in 200..299 && answer != null
            } catch (e: Exception) {
                ok = false
            }
            val result = answer
            mainHandler.post { if (ok) callback?.onSuccess(result) else callback?.onFailure2(result) }
        }
    }

    companion object {
        private val executor: ExecutorService = Executors.newCachedThreadPool()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    }
}
