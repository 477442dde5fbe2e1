package unnamed

interface Descriptive {
    val descriptor: ClassifierDescriptor
}
