package unnamed

/** Reports that a purchase page was shown, for a channel and product (as EventTracker2). */
object ExposureReporter {
    @JvmStatic
    fun report(channel: String?, goodsId: String?, page: String?, action: String?) =
        EventTracker2.send(action, EventTracker2.params(emptyArray(), "channel" to channel, "goodsId" to goodsId, "page" to page))
}
