package unnamed

interface AnnotatedOwner : AnnotationOwner {
    override fun findAnnotation(fqName: QualifiedName): AnnotationEntry? {
        for (annotation in annotations) {
            if (annotation.annotationClassId?.asSingleFqName() == fqName) return annotation
        }

        return null
    }
}
