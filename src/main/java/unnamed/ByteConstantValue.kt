package unnamed

class ByteConstantValue(value: Byte) : ValueWrapper2<Byte>(value) {
    override fun toString(): String {
        return "$value.toByte()"
    }

    override fun resolve(module: BuiltInsHolder): ElementModel {
        return module.builtIns.byteType
    }
}
