package unnamed

import android.os.SystemClock
import org.json.JSONObject

/**
 * Stats of a few jobs: an event with its properties (EventTracker2); how long a wait took (from
 * begin to end, reported as the event "duration"); an ad shown, after which coming back to the app
 * shows no return ad (AdActivityTracker).
 */
object StatsHelper {
    private var startedAt = 0L

    @JvmStatic
    fun track(eventName: String?, params: JSONObject?) = EventTracker2.send(eventName, params)

    @JvmStatic
    fun buildParams(vararg args: Any?, refer: Any? = null): JSONObject = EventTracker2.params(args, "refer" to refer)

    @JvmStatic
    fun begin() {
        startedAt = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun end() {
        if (startedAt == 0L) return
        track("duration", JSONObject().put("millis", SystemClock.elapsedRealtime() - startedAt))
        startedAt = 0L
    }

    @JvmStatic fun startTrack() = begin()
    @JvmStatic fun endTrack() = end()

    @JvmStatic fun report() = AdActivityTracker.markPendingAdShow()
}
