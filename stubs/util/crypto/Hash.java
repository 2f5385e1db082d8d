package util.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the hash helper of the U2F library that the code calls (digest and its shortened
 * name a): the SHA-256 digest of the given byte arrays, taken one after the other.
 */
public final class Hash {

    private Hash() {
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

    public static byte[] a(byte[]... parts) {
        return digest(parts);
    }
}
