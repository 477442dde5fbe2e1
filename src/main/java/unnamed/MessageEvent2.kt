package unnamed

/** EventBus event for the gravity header (posted by nobody in the tree). */
class MessageEvent2
