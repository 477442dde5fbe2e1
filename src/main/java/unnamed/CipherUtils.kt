package unnamed

import android.util.Base64

/** Encodes the text-lock pattern for storage and decodes it back (Base64). */
object CipherUtils {
    fun encrypt(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    fun decrypt(text: String): String = String(Base64.decode(text, Base64.NO_WRAP))
}
