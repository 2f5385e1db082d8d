package unnamed;

import java.security.SecureRandom;

/**
 * Stand-in for the random-bytes helper of the U2F library that CounterStore and the key handlers
 * call: the given number of bytes from a SecureRandom.
 */
public final class SecureRandomBytes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SecureRandomBytes() {
    }

    public static byte[] generate(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
