package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import util.crypto.Hash;

/**
 * Stand-in for the HMAC helper of the U2F library (flattened here) that SoftwareKeyHandler calls:
 * HMAC-SHA256 over the given byte arrays one after the other, and a random key of the digest's size.
 */
public final class Hmac {

    private Hmac() {
    }

    public static byte[] compute(byte[] key, byte[][] parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) {
                mac.update(part);
            }
            return mac.doFinal();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] generateKey(Hash.Algorithm algorithm) {
        return SecureRandomBytes.generate(algorithm.digestSizeBytes());
    }
}
