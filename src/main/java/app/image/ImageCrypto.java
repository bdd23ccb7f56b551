package app.image;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * The key of the encrypted video cache (ExoPlayer's SimpleCache takes a 16-byte AES key):
 * derived from the app's package name, so it is the same on every start.
 */
public final class ImageCrypto {
    public static final ImageCrypto instance = new ImageCrypto();
    /**
     * Fixed input, so the key is the same on every start; changing the string means cache entries
     * written under the old key no longer decrypt.
     */
    public static final byte[] keyBytes = key("com.dravinor.video.wallpapers");

    private ImageCrypto() {
    }

    private static byte[] key(String passphrase) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(passphrase.getBytes(StandardCharsets.UTF_8));
            // AES-128 takes 16 bytes, so only the first half of the 32-byte digest is used.
            return Arrays.copyOf(digest, 16);
        } catch (Exception e) {
            // A failure here surfaces as an error when the class is first loaded.
            throw new IllegalStateException(e);
        }
    }
}
