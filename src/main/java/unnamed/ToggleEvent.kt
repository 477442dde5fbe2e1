package unnamed

/** EventBus event: the charging animation's sound was switched on or off. */
class ToggleEvent(val enabled: Boolean)
