package unnamed

/** EventBus event: close the page named by pageDes. */
class PageCloseEvent(val pageDes: String = "")
