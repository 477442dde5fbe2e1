package unnamed

/** EventBus event: pages refresh after a VIP purchase; pageDes names the page that asked. */
class RefreshEvent(val pageDes: String = "")
