/*
 * Builds a WakeLockEvent for a wake lock action and hands it, as an Intent extra, to the service
 * component named by LoggingConstants.zzfg. The event joins the caller's arguments with both
 * clocks, the power state and battery ratio from BatteryUtils, and this app's package name.
 * logEvent does this only while isEnabled() is true, the name is non-empty and the event type is
 * one of four accepted values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.stats.LoggingConstants;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

import app.strings.NativeBridge;

public class WakeLockEventLogger {
    private static WakeLockEventLogger instance = new WakeLockEventLogger();
    /**
     * Null until isEnabled first runs, which then stores false.
     */
    private static Boolean enabled;
    private static boolean logged = false;

    public static WakeLockEventLogger getInstance() {
        return instance;
    }

    private static void sendEvent(Context context, WakeLockEvent event) {
        // Any failure to build the intent or start the service is reported through Log.wtf and is
        // not passed to the caller.
        try {
            Intent intent = new Intent();
            intent.setComponent(LoggingConstants.zzfg);
            String codedName = NativeBridge.getString(4197);
            intent.putExtra(codedName, event);
            context.startService(intent);
        } catch (Exception e) {
            Log.wtf(NativeBridge.getString(4198), e);
        }
    }

    private static boolean isEnabled() {
        if (enabled == null) {
            enabled = Boolean.valueOf(false);
        }
        return enabled;
    }

    public void logEvent(Context context, String wakeLockName, int eventType, String packageName, String reason, String secondaryName, int timeout, List<String> names) {
        // Same as the full form, with a holding time of 0.
        logEvent(context, wakeLockName, eventType, packageName, reason, secondaryName, timeout, names, 0L);
    }

    public void logEvent(Context context, String wakeLockName, int eventType, String packageName, String reason, String secondaryName, int timeout, List<String> names, long holdingTime) {
        if (isEnabled()) {
            if (TextUtils.isEmpty(wakeLockName)) {
                String codedName = NativeBridge.getString(4199);
                String codedMessage = NativeBridge.getString(4200);
                Log.e(codedName, codedMessage + String.valueOf(wakeLockName));
                return;
            }

            // Any other event type returns silently, with no log line.
            if (!(7 == eventType ||
                    8 == eventType ||
                    10 == eventType ||
                    11 == eventType)) {
                return;
            }

            long currentTime = System.currentTimeMillis();

            // The power state is -1 when it cannot be read, and the battery ratio may be up to a
            // minute old or NaN.
            WakeLockEvent event = new WakeLockEvent(currentTime, eventType, packageName, timeout,
                    WakeLockKeys.nullIfSentinelList(names), wakeLockName,
                    SystemClock.elapsedRealtime(), BatteryUtils.getPowerState(context), reason,
                    WakeLockKeys.nullIfSentinel(context.getPackageName()),
                    BatteryUtils.getBatteryPercentage(context), holdingTime, secondaryName, false);

            sendEvent(context, event);
        }
    }


}
