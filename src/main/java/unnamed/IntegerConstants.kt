package unnamed

/**
 * 通用整数基础常量.
 */
object IntegerConstants {

    /**
     * 数字 7.
     */
    const val SEVEN = 7

    const val INVALID_ID: Long = -1L

    const val BYTE_MAX = 127

    const val BYTE_OVERFLOW = 128

    const val INVALID_POSITION: Long = -2L
}
