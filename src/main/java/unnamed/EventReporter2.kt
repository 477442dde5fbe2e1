package unnamed

import com.google.gson.Gson
import org.json.JSONObject

/** Reports a use of an item (wallpaper set, pet added...) to the app's server. */
object EventReporter2 {
    @JvmStatic
    fun report(event: ReportEvent) {
        NetRequest().post("report", JSONObject(Gson().toJson(event)), null)
    }
}
