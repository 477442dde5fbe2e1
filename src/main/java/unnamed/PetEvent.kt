package unnamed

/** Sticky event: the saved pets were restored into the pet service. */
class PetEvent
