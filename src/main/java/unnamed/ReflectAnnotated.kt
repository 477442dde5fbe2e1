package unnamed

import java.lang.reflect.AnnotatedElement

interface ReflectAnnotated : Annotated {
    val element: AnnotatedElement?

    override fun findAnnotation(fqName: FqName): ReflectAnnotation? =
        element
            ?.declaredAnnotations
            ?.let { AnnotationUtils.findAnnotation(it, fqName) }

    override fun getAnnotations(): List<ReflectAnnotation> =
        element?.declaredAnnotations?.let {
            AnnotationUtils.getAnnotations(it)
        } ?: emptyList()

    override fun hasAnnotations(): Boolean = getAnnotations().isNotEmpty()
}
