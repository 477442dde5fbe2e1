package unnamed

interface BooleanFlags {
    val isSealed: Boolean get() = false
    val isInline: Boolean get() = false
    val isVararg: Boolean get() = false
    val isSuspend: Boolean get() = false
    val isOperator: Boolean get() = false
    val isReified: Boolean get() = false

    object Defaults : BooleanFlags
}
