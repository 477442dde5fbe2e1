package unnamed

/** EventBus event: show the VIP guide. */
class VipGuideEvent
