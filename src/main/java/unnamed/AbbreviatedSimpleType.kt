package unnamed

class AbbreviatedSimpleType(public override val delegate: ElementModel, val abbreviation: ElementModel) : DelegatingSimpleType() {
    val expandedType: ElementModel get() = delegate
    override fun replaceDelegate(delegate: ElementModel) = AbbreviatedSimpleType(delegate, abbreviation)

    override fun replaceAnnotations(newAnnotations: Annotations) = AbbreviatedSimpleType(delegate.replaceAnnotations(newAnnotations), abbreviation)

    override fun withNullability(newNullability: Boolean) =
            AbbreviatedSimpleType(delegate.withNullability(newNullability), abbreviation.withNullability(newNullability))

    override fun refine(kotlinTypeRefiner: TypeRefiner) = AbbreviatedSimpleType(kotlinTypeRefiner.refineType(delegate) as ElementModel,
                                                                                        kotlinTypeRefiner.refineType(abbreviation) as ElementModel)
}
