package unnamed

/** EventBus event: creating the theme's shortcuts finished. */
class ShortcutsFinishedEvent
