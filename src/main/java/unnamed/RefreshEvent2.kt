package unnamed

/** EventBus event: saved lock or detail state changed, observers reload it. */
class RefreshEvent2
