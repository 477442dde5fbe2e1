package unnamed

/** Reports a step of the purchase flow for a user and product (as EventTracker2). */
object ActionTracker {
    @JvmStatic
    fun track(userId: String?, goodsId: String?, page: String?, action: String?) =
        EventTracker2.send(action, EventTracker2.params(emptyArray(), "userId" to userId, "goodsId" to goodsId, "page" to page))
}
