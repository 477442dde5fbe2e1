package unnamed

class IntegerValueType(
    private var value: Long,
    private var supertypeList: ArrayList<ElementEntry>,
    private var builtIns: BuiltInsHolder
) : ClassDescriptor {
    override fun toString(): String = "IntegerValueType($value)"

    override val parameters: List<TextNode>
        get() = emptyList()
    override val supertypes: Collection<ElementEntry>
        get() = supertypeList
    override val visibility: BuiltIns
        get() = builtIns.builtIns
    override val isInline: Boolean
        get() = false
    override val companion: Nothing?
        get() = null

    override fun substitute(kotlinTypeRefiner: TypeRefiner): ClassDescriptor = this 
}
