package unnamed

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import org.json.JSONObject

object ViewClickTracker {
    private var state: Int? = 0

    @JvmStatic
    private fun onViewClick(view: View, clickedView: View) {
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return
        }
        val context = view.context
        reportClick(context)
    }

    private fun reportClick(context: Context) {
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildTrackParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        val payload = JSONObject()
        val params = JSONObject()
        payload.put(StringDecoder.decode(""), StringDecoder.decode(""))
        payload.put(StringDecoder.decode(""), params)

        if (AppConfig.isFeatureEnabled()) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        params.put(StringDecoder.decode(""), true)
        params.put(StringDecoder.decode(""), true)
        params.put(StringDecoder.decode(""), false)
        AppCore.openWebView(context, payload.toString())
    }

    fun setState(integer: Int?) {
        state = integer
    }

    val isActive: Boolean
        get() = state == 1

    fun bindView(view: View) {
        if (state != null && state == 1) {
            view.visibility = View.VISIBLE
            view.setOnClickListener { v -> onViewClick(view, v) }
        }
    }
}
