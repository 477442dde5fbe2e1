package unnamed

/**
 * 判断该异常的类或其任一父类是否为 ProcessCanceledException
 */
fun Throwable.isProcessCanceled(): Boolean {
    var exceptionClass: Class<*>? = this.javaClass
    while (exceptionClass != null) {
        if (exceptionClass.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
            return true
        }
        exceptionClass = exceptionClass.superclass
    }
    return false
}

/**
 * 原样抛出传入的异常
 */
fun sneakyThrow(e: Throwable): RuntimeException {
    throw e
}
