package unnamed;

import android.util.Base64;

/**
 * Utility class for Base64 encoding and decoding using platform specific
 * implementation.
 * 
 */
public class Base64Codec {

    /**
     * Encode the specified bytes in a Base64 string.
     * 
     * @param input
     *            the decoded binary input.
     * @return the encoded output.
     */
    public static String encodeBase64(final byte[] input) {
        // Produces URL-safe output on a single line with no '=' padding. decodeBase64 reads it
        // back with the same alphabet.
        return Base64.encodeToString(input, Base64.NO_PADDING |
                Base64.URL_SAFE |
                Base64.NO_WRAP);
    }

    /**
     * Decodes the specified Base64 string back into its raw bytes.
     * 
     * @param input
     *            the encoded base 64 input.
     * @return the raw decoded binary output.
     */
    public static byte[] decodeBase64(final String input) {
        // Needs URL-safe input. Standard '+' and '/' characters are not part of this alphabet.
        return Base64.decode(input, Base64.URL_SAFE |
                Base64.NO_PADDING);
    }
}
