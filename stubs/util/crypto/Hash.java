package util.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the hash helper of the U2F library that the code calls (digest, the algorithms):
 * the SHA-256 digest of the given byte arrays, taken one after the other.
 */
public final class Hash {

    private Hash() {
    }

    /** The digests the library offers, with their output sizes. */
    public enum Algorithm {
        SHA256("SHA-256", 32);

        final String javaName;
        private final int size;

        Algorithm(String javaName, int size) {
            this.javaName = javaName;
            this.size = size;
        }

        public int digestSizeBytes() {
            return size;
        }
    }

    public static byte[] digest(byte[]... parts) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                sha256.update(part);
            }
            return sha256.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
