package unnamed

import android.os.Handler
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import org.json.JSONObject

/**
 * @Description:
 * SensorsDataAPI.sharedInstance().flush() ：会立即将数据进行同步。
 */
class FlushEventListener : SAEventListener {
    override fun trackEvent(jsonObject: JSONObject?) {
        // 匹配到该事件时，1秒后刷新数据
        if (jsonObject?.optString(decode("SERVX0M=")) != null &&
            jsonObject.optString(decode("SERVX0M="))
                .equals(decode("CXNAQWRCWUFB"))
        ) {
            Handler(Looper.getMainLooper()).postDelayed({
                flushEvents()
            }, 1000)
        }
    }

    override fun login() {
    }

    override fun logout() {
    }

    override fun identify() {
    }

    override fun resetAnonymousId() {
    }

    companion object {
        /**
         * Description:
         * 立即上传数据库中的数据
         */
        private fun flushEvents() {
            SensorsDataAPI.sharedInstance().flush()
        }
    }
}
