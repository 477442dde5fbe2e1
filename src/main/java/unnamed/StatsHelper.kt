package unnamed

import android.os.SystemClock
import com.dalritro.pipi.wallpaper.base.constants.Tag
import org.json.JSONObject

/**
 * Event reports of the detail and unlock flows (track/buildParams, as EventTracker2), and a timer
 * of one step at a time (begin/startTrack ... end/endTrack/report) that logs how long it took.
 */
object StatsHelper {
    private var startedAt = 0L

    @JvmStatic
    fun track(eventName: String?, params: JSONObject?) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun buildParams(vararg args: Any?, refer: Any? = null): JSONObject =
        EventTracker2.params(args, "refer" to refer)

    @JvmStatic
    fun begin() {
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic fun startTrack() = begin()

    @JvmStatic
    fun end() {
        if (startedAt > 0) Tag.log("step took " + (SystemClock.elapsedRealtime() - startedAt) + " ms")
        startedAt = 0L
    }

    @JvmStatic fun endTrack() = end()
    @JvmStatic fun report() = end()
}
