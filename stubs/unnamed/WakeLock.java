// Stand-in for Google Play services' wake lock wrapper, flattened into package unnamed under this name (the
// library is not served): hands on to the platform's PowerManager.WakeLock.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLock {
    private final PowerManager.WakeLock wakeLock;

    public WakeLock(Context context, int levelAndFlags, String tag) {
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(levelAndFlags, tag);
    }

    public void setReferenceCounted(boolean referenceCounted) {
        wakeLock.setReferenceCounted(referenceCounted);
    }

    public void acquire(long timeoutMillis) {
        wakeLock.acquire(timeoutMillis);
    }
}
