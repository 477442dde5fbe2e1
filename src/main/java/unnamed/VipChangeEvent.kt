package unnamed

/** EventBus event: the VIP state changed (a purchase page closed). */
class VipChangeEvent
