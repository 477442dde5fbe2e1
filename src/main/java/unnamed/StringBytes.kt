package unnamed

/**
 * 将多个字符串按顺序拼接后转为 ByteArray
 */
fun concatToBytes(strings: Array<String>): ByteArray {
    val total = strings.sumBy { it.length }
    val out = ByteArray(total)
    var idx = 0
    for (s in strings) {
        for (i in 0 until s.length) {
            // 将每个字符转换为 Byte
            out[idx++] = s[i].code.toByte()
        }
    }
    return out
}
