package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import unnamed.StringDecoder.decode

/**
 * @Description:
 * 请求接口回调
 */
class ReportCallback : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.log(decode(""), decode(""))
    }

    override fun onResponse(call: Call, response: Response) {
        val url = response.code
        val message = response.message
        Logger.log(
            decode(""),
            decode("") + "$url" +
                    decode("") + "$message}"
        )
    }
}
