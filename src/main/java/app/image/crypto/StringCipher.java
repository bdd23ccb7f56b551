package app.image.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts stored strings with AES under a key made from a passphrase (SHA-256 of it). The text is
 * Base64 of a random IV followed by the cipher text, so equal values encrypt differently.
 */
public final class StringCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_SIZE = 16;

    private StringCipher() {
    }

    private static SecretKeySpec key(String passphrase) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
        // The whole 32-byte digest is used, which makes this an AES-256 key.
        return new SecretKeySpec(digest, "AES");
    }

    public static String encrypt(String value, String passphrase) {
        try {
            byte[] iv = new byte[IV_SIZE];
            // A fresh IV on every call; it is stored in front of the cipher text so decrypt can
            // read it back.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(passphrase), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Layout is 16 IV bytes, then the cipher text. For example, a 5-byte value pads to 16
            // bytes, so the output is 32 bytes, or 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, IV_SIZE + body.length);
            System.arraycopy(body, 0, out, IV_SIZE, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    /** The plain text, or null when the text was not encrypted under this passphrase. */
    public static String decrypt(String value, String passphrase) {
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            // Nothing beyond the IV means there is no cipher text to decrypt.
            if (in.length <= IV_SIZE) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key(passphrase), new IvParameterSpec(in, 0, IV_SIZE));
            // doFinal checks the padding, so a wrong passphrase usually fails here. Bad Base64 or
            // a null value also ends in the catch as null.
            return new String(cipher.doFinal(in, IV_SIZE, in.length - IV_SIZE), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
