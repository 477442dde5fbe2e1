package unnamed

/** EventBus event: a detail page is opened from the set-success recommendations. */
class DetailShowEvent
