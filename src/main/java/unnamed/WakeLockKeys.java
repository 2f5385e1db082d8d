package unnamed;

import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

import app.strings.NativeBridge;

public class WakeLockKeys {
    // Builds a key identifying the given wake lock within this process
    public static String getWakeLockKey(PowerManager.WakeLock wakeLock, String name) {
        // Process id in the high bits, identity of the lock in the low bits
        long lockHash = (((long) android.os.Process.myPid()) << 32);
        // The identity hash is an int, and a negative one is sign-extended by the OR, which then
        // overwrites the pid bits with ones.
        lockHash |= System.identityHashCode(wakeLock);

        // Convert to string
        String key = String.valueOf(lockHash);

        // Append name
        if (TextUtils.isEmpty(name)) {
            // An empty or null name is replaced before it is appended, so the key never ends in
            // the text "null".
            name = NativeBridge.getString(4158);
        }
        return key + String.valueOf(name);
    }

    /**
     * This returns null when the tag equals the coded sentinel and returns the tag unchanged
     * otherwise; a null tag is also returned as null.
     */
    static String nullIfSentinel(String tag) {
        String sentinel = NativeBridge.getString(4159);
        return sentinel.equals(tag) ? null : tag;
    }

    /**
     * Only a list with exactly one entry equal to the sentinel becomes null; null, empty and
     * longer lists are returned as they are.
     */
    static List<String> nullIfSentinelList(List<String> namesList) {
        if (namesList != null && namesList.size() == 1) {
            String sentinel = NativeBridge.getString(4160);
            if (sentinel.equals(namesList.get(0))) {
                return null;
            }
        }
        return namesList;
    }
}
