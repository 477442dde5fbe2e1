package unnamed

abstract class ErrorTypeBase : ValueWrapper<Unit>(Unit) {
    override fun getValue(): Unit = throw UnsupportedOperationException()

    companion object {
        fun create(message: String): ErrorTypeBase {
            return MessageErrorType(message)
        }
    }

    class MessageErrorType(private val message: String) : ErrorTypeBase() {
        override fun toString() = message
        override fun resolve(module: BuiltInsHolder): ElementModel {
           return ErrorTypes.createErrorType(message)
        }
    }
}
