package unnamed

private val refinerProvider = ProviderKey<ValueHolder2<TypeRefinementSupport>>("KotlinTypeRefiner")

fun getRefinerProvider(): ProviderKey<ValueHolder2<TypeRefinementSupport>> {
    return refinerProvider
}

fun TypeRefiner.refineTypes(types: Iterable<ElementEntry>): List<ElementEntry> {
    return types.map { this.refineType(it) }
}
