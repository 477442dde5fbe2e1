package unnamed

import kotlin.jvm.JvmStatic

object NameSanitizer {

    private val pattern = Regex("[^\\p{L}\\p{Digit}]")

    @JvmStatic
    fun sanitize(name: String): String {
        return name.replace(pattern, "_")
    }
}
