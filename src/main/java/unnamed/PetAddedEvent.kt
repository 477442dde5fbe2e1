package unnamed

/** EventBus event: a pet was added to the pet service. */
class PetAddedEvent
