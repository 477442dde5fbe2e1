package unnamed

/** The saved charging animation settings ChargeManager keeps as JSON; no setting is read yet. */
class ChargeConfig
