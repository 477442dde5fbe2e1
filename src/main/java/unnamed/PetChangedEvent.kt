package unnamed

/** EventBus event: the pets on screen changed (added, removed or restored). */
class PetChangedEvent
