package unnamed

interface ActionCallback2<T> {

    fun call(value: T)

}
