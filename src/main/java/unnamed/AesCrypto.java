/*
 * Encrypts and decrypts byte arrays with AES under a raw key the caller supplies, and generates
 * fresh random 256-bit keys. Every method reports failure by logging through ErrorLogger and
 * returning null, never by throwing, so callers must null-check each result.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    private static final String TAG = "h24";

    private AesCrypto() {
    }

    /**
     * Returns null when either argument is null or when setup or decryption fails. The key must be
     * a length AES accepts (16, 24 or 32 bytes) or init throws and null comes back.
     */
    public static byte[] decrypt(final byte[] input, final byte[] secretKey) {
        if (input == null || secretKey == null) {
            return null;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
            // The bare "AES" name leaves mode and padding to the provider default, so decrypt
            // matches encrypt only because both pass the same string.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return cipher.doFinal(input);
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "decrypt");
        }
        return null;
    }

    public static byte[] generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // A 256-bit key encodes to 32 bytes, which can be passed straight back as secretKey.
            keyGenerator.init(256);
            return keyGenerator.generateKey().getEncoded();
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "initKey");
            return null;
        }
    }

    public static byte[] encrypt(final byte[] input, final byte[] secretKey) {
        if (input == null || secretKey == null) {
            return null;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(input);
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "encrypt");
        }
        return null;
    }
}
