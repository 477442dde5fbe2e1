package unnamed

internal class TypeAliasSubstitutor private constructor(
    private val outer: TypeAliasSubstitutor?,
    val typeAliasDescriptor: ImageNode,
    val arguments: List<TypeProjection>,
    private  val substitution: Map<TextNode, TypeProjection>
) {
    fun containsTypeAliasDescriptor(descriptor: ImageNode): Boolean = typeAliasDescriptor == descriptor || outer?.containsTypeAliasDescriptor(descriptor) == true

    fun getArgumentFor(constructor: ClassDescriptor):TypeProjection? {
        val declaration: FunctionFgData? = constructor.getCompanion()
        return if(declaration is TextNode) substitution[declaration] else null
    }


    companion object{
        internal fun create(
            outer: TypeAliasSubstitutor?,
            typeAliasDescriptor: ImageNode,
            arguments: List<TypeProjection>
        ):TypeAliasSubstitutor{
            val typeParameters: List<TextNode> = typeAliasDescriptor.typeConstructor.parameters
            val substitution:Map<TextNode,TypeProjection> = typeParameters
                .map { p: TextNode ->    p.original }
                .zip(arguments)
                .toMap()

            return TypeAliasSubstitutor(outer, typeAliasDescriptor, arguments, substitution)
        }
    }
}
