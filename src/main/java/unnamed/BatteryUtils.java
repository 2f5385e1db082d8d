/*
 * Reads power and battery state from the sticky broadcast matched by batteryStatusFilter and from
 * PowerManager. getPowerState packs a plugged flag and an interactive flag into a small int.
 * getBatteryPercentage returns a ratio, which it caches for a minute in two static fields guarded
 * by the class lock.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

import app.strings.NativeBridge;

public final class BatteryUtils {
    private static final IntentFilter batteryStatusFilter = new IntentFilter(NativeBridge.getString(4581));

    /**
     * Stays NaN until a broadcast has been read, and a NaN value forces a fresh read even inside
     * the minute.
     */
    private static float cachedBatteryLevel = Float.NaN;
    private static long lastBatteryCheckTime;

    /**
     * Returns -1 when there is no context, application context or PowerManager. Otherwise bit 0 is
     * set when the plugged extra has any of its low three bits set, and bit 1 when the screen is
     * interactive; for example, plugged 2 with the screen on gives 1 | 2 = 3.
     */
    @TargetApi(20)
    public static int getPowerState(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }
        Intent batteryStatus = context.getApplicationContext().registerReceiver(null, batteryStatusFilter);
        int isPlugged = 1;
        int batteryState = (batteryStatus == null ? 0 : batteryStatus.getIntExtra("plugged", 0)) & 7;
        int state = batteryState == 0 ? 0 : 1;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean interactive = false;
        if (powerManager == null) {
            return -1;
        }
        if (SdkVersions.isAtLeastKitKatWatch() ? powerManager.isInteractive() : powerManager.isScreenOn()) {
            interactive = true;
        }
        int isscreenon = interactive ? 2 : 0;
        if (state == 0) {
            isPlugged = 0;
        }
        return isPlugged | isscreenon;
    }

    public static synchronized float getBatteryPercentage(Context context) {
        float level;
        // The cached value is reused for up to one minute
        if (SystemClock.elapsedRealtime() - lastBatteryCheckTime < 60000 && !Float.isNaN(cachedBatteryLevel)) {
            level = cachedBatteryLevel;
        } else {
            Intent batteryStatus = context.getApplicationContext().registerReceiver(null, batteryStatusFilter);
            if (batteryStatus != null) {
                // Divides one int extra by another, both defaulting to -1; for example, 50 over
                // 100 gives 0.5. A null broadcast leaves the old cached value in place.
                cachedBatteryLevel = ((float) batteryStatus.getIntExtra(NativeBridge.getString(4582), -1)) /
                        ((float) batteryStatus.getIntExtra(NativeBridge.getString(4583), -1));
            }
            lastBatteryCheckTime = SystemClock.elapsedRealtime();
            level = cachedBatteryLevel;
        }
        return level;
    }
}
