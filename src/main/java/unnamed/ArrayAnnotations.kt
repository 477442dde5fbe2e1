package unnamed

internal class ArrayAnnotations(private val annotations: List<AnnotationWithArgs>) : Annotations {
    override val isEmpty: Boolean
        get() = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationWithArgs> = annotations.iterator()

    override fun toString(): String = annotations.toString()
}
