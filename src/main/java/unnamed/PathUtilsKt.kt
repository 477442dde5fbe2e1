package unnamed

/**
 * 将PathSegments转换为字符串
 */
fun PathSegments.toPathString(): String = pathSegments().joinToString("/")
