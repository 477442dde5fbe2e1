package unnamed

data class DeviceStatusEvent(
    val changes: List<String>,
) {
    val categories: List<String> get() = changes
    val statusList: List<String> get() = changes
    val action: List<String> get() = changes
    val statuses: List<String> get() = changes
    val keys: List<String> get() = changes
    fun getChangedStatuses() = changes
    val changedKeys: List<String> get() = changes
    val tags: List<String> get() = changes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceStatusEvent) return false

        if (changes != other.changes) return false
        return true
    }

    override fun hashCode(): Int {
        return changes.hashCode()
    }

    override fun toString(): String {
        return StringDecoder.decode("") + changes + ")"
    }
}
