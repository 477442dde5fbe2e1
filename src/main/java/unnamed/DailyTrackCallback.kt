package unnamed

import android.os.Handler
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import java.util.Calendar
import org.json.JSONObject

/*
 *  @Description:每日首次触发指定事件时的回调
 */
class DailyTrackCallback : SensorsDataTrackEventCallBack {
    override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
        return if (eventName.equals(decode("CXNAQWRCWUFB")) ||
            eventName.equals(decode("CXNAQXJYXA=="))
        ) {
            val calendar = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
            if (calendar == AppPreferences.getSpUtils().getInt(decode("Gw=="), 0)) {
                true
            } else {
                // 通知上传
                AppPreferences.getSpUtils().put(decode("Gw=="), Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                SensorsAnalyticsHelper.reportOnce()
                // 数据上传
                Handler(Looper.getMainLooper()).postDelayed({
                    flushEvents()
                }, 300)
                true
            }
        } else {
            true
        }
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
