package androidx.core.text.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import unnamed.StringDecoder

/** The app's AES helper (under the package its callers import): AES/ECB/PKCS5 with the app key, Base64 out. */
object AESUtils {
    private val key: ByteArray get() = StringDecoder.decode("").toByteArray().copyOf(16)

    @JvmStatic
    fun encrypt(text: String?): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.encodeToString(cipher.doFinal((text ?: "").toByteArray()), Base64.NO_WRAP)
    }
}
