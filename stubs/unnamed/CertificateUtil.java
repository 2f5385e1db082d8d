package unnamed;

import android.util.Base64;

/**
 * Stand-in for the U2F library's loader of its built-in attestation material (flattened here) that
 * SoftwareKeyHandler calls: the bytes of a Base64 text.
 */
public final class CertificateUtil {

    private CertificateUtil() {
    }

    public static byte[] load(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
