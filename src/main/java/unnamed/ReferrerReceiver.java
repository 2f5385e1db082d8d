/*
 * Handles one recognized broadcast action by starting a service by component name, and also holds
 * a short wake lock when ServiceChecker allows it. It also caches a boolean configuration flag for
 * callers.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.strings.NativeBridge;

public final class ReferrerReceiver {
    static Object lock = new Object();
    static WakeLock wakeLock;
    private static Boolean cachedFlag;

    /**
     * A null intent is logged as an error and ignored; any other action is only logged.
     */
    public static void onReceive(Context context, Intent intent) {
        AnalyticsComponent logger = AppComponents.getInstance(context).getLogger();
        if (intent == null) {
            logger.error(NativeBridge.lookupString(16126));
            return;
        }
        String action = intent.getAction();
        logger.verbose(NativeBridge.lookupString(16127), action);
        if (NativeBridge.lookupString(16128).equals(action)) {
            boolean serviceAvailable = ServiceChecker.isAvailable(context);
            Intent serviceIntent = new Intent(NativeBridge.lookupString(16129));
            serviceIntent.setComponent(new ComponentName(context, NativeBridge.lookupString(16130)));
            serviceIntent.setAction(NativeBridge.lookupString(16131));
            // The shared lock makes starting the service and creating the single static wake lock
            // one step, so receipts that arrive together create the wake lock only once.
            synchronized (ReferrerReceiver.lock) {
                context.startService(serviceIntent);
                if (serviceAvailable) {
                    try {
                        if (wakeLock == null) {
                            wakeLock = new WakeLock(context, 1, NativeBridge.lookupString(16132));
                            wakeLock.setReferenceCounted(false);
                        }
                        // The acquire is given a 1000 ms timeout; a SecurityException is logged
                        // and the receipt ends normally.
                        wakeLock.acquire(1000L);
                    } catch (SecurityException e) {
                        logger.error(NativeBridge.lookupString(16133));
                    }
                }
            }
        }
    }

    /**
     * Reads the flag from configuration once, with false as the default, and returns the cached
     * value on every later call whatever context is passed.
     */
    public static boolean isEnabled(Context context) {
        Preconditions.checkNotNull(context);
        if (cachedFlag != null) {
            return cachedFlag.booleanValue();
        }
        boolean enabled = ConfigUtil.getBoolean(context, NativeBridge.lookupString(16134), false);
        cachedFlag = Boolean.valueOf(enabled);
        return enabled;
    }
}
