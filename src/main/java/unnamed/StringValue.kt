package unnamed

class StringValue(value: String) : ValueWrapper<String>(value) {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("\"")
        sb.append(getValue())
        sb.append("\"")
        return sb.toString()
    }

    override fun resolve(module: ElementModel): TypeModel {
        return module.getBuiltIns().getStringType()
    }
}
