// Stand-in for fm.LockedRandomizer of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.security.SecureRandom;

public class LockedRandomizer
{
    private static final SecureRandom _random = new SecureRandom();

    public static synchronized int next() { return _random.nextInt(Integer.MAX_VALUE); }
    public static synchronized int next(int max) { return _random.nextInt(max); }
    public static synchronized int next(int min, int max) { return min + _random.nextInt(max - min); }
    public static synchronized void nextBytes(byte[] buffer) { _random.nextBytes(buffer); }
    public static synchronized double nextDouble() { return _random.nextDouble(); }

    /** Letters and digits, length characters. */
    public static synchronized String randomString(int length)
    {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(_random.nextInt(chars.length())));
        return sb.toString();
    }
}
