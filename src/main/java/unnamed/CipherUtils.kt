package unnamed

/** The app's AES helper under the name the pattern lock uses. */
typealias CipherUtils = androidx.core.text.util.AESUtils
