package unnamed

class LongConstantValue(value: Long) : IntegerValueConstant<Long>(value) {
    override fun toString(): String = "$value.toLong()"

    override fun getType(module: BuiltInsHolder): ElementModel = module.builtIns.longType
}
