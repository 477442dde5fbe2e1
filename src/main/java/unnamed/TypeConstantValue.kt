package unnamed

class TypeConstantValue(value: ValueHolder) : ValueWrapper<ValueHolder>(value) {
    override fun resolve(module: BuiltInsHolder): ElementEntry = value.type
}
