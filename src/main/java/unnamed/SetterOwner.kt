package unnamed

interface SetterOwner<V> : Settable<V> {
    fun getSetter(): Setter<V>

    interface Setter<V> : Settable.Setter<V>, Resumable<Unit>
}
