/*
 * Encrypts and decrypts byte arrays with AES-GCM: encrypt puts a fresh random 12-byte IV ahead of
 * the ciphertext, and decrypt reads it back from the same place. generateKey supplies a 256-bit
 * key for both. Any failure is logged and returned as null rather than thrown.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    private static final String TAG = "h24";
    /**
     * The IV sits at the start of every encrypted array, so encrypt and decrypt must agree on this
     * length.
     */
    private static final int IV_LENGTH = 12;

    private AesCrypto() {
    }

    public static byte[] decrypt(final byte[] input, final byte[] secretKey) {
        if (input == null || secretKey == null) {
            return null;
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are taken as the IV; a shorter input, a bad key length or a tag
            // mismatch throws and ends in null.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, input, 0, IV_LENGTH));
            return cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH);
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "decrypt");
        }
        return null;
    }

    public static byte[] generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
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
            byte[] iv = new byte[IV_LENGTH];
            // Each call draws a new IV, since reusing one with the same key breaks GCM.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
            // The output holds the IV, the ciphertext and a 16-byte tag, so a 5-byte input gives
            // 12 + 21 = 33 bytes.
            byte[] output = Arrays.copyOf(iv, IV_LENGTH + cipher.getOutputSize(input.length));
            cipher.doFinal(input, 0, input.length, output, IV_LENGTH);
            return output;
        } catch (Exception e) {
            ErrorLogger.eWithThrowable(TAG, e, "encrypt");
        }
        return null;
    }
}
