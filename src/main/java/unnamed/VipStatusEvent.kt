package unnamed

/** EventBus event: the trial VIP state changed. */
class VipStatusEvent
