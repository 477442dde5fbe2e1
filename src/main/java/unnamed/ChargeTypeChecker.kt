package unnamed

object ChargeTypeChecker {

    @JvmStatic
    fun isTypeSupported(type: AnimType): Boolean {
        return TypeRegistry.isTypeSupported(type)
    }
}
