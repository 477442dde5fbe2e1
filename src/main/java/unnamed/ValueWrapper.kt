package unnamed

abstract class ValueWrapper<T>(open val value: T) {
    override fun equals(other: Any?): Boolean {
        return this === other || value == (other as? ValueWrapper<*>)?.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return value.toString()
    }

    abstract fun resolve(holder: BuiltInsHolder): ElementEntry
}
