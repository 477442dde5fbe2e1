package unnamed

interface NamedSetProvider {
    open fun getNames(): MutableSet<String>
}
