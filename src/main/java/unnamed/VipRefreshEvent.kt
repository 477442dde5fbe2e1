package unnamed

/** EventBus event: VIP-gated screens refresh. */
class VipRefreshEvent
