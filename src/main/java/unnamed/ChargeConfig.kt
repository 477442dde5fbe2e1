package unnamed

/** The charging animation's saved settings (ChargeManager.saveConfig); the app keeps none beyond ChargeManager's own keys yet. */
class ChargeConfig
