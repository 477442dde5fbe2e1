package unnamed

import org.json.JSONObject

/** Reports that something was shown to the user (a pay offer), with the channel and the goods it is about. */
object ExposureReporter {
    @JvmStatic
    fun report(channel: String?, goodsId: Any?, page: String?, position: String?) =
        EventTracker2.send(page, JSONObject().put("channel", channel).put("goodsId", goodsId).put("position", position))
}
