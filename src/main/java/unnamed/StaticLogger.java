/*
 * Static error logging that prefers a started debug logger and otherwise writes to logcat when a
 * level check passes; either way it then records the tag in shared settings. The settings holder
 * is a volatile static, read once per call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import app.strings.NativeBridge;

@Deprecated
public final class StaticLogger {
    /**
     * Starts with a default holder so isLoggable and log can use it before anything else is set.
     */
    private static volatile TrackerSettings settings = new FixedValueHolder();

    @SuppressLint("LogTagMismatch")
    public static void log(String tag, Object message) {
        // The debug logger, once started, takes over; otherwise the message goes to logcat only if
        // level 3 passes.
        AnalyticsComponent instance = DebugLogger.getInstance();
        if (instance != null) {
            instance.error(tag, message);
        } else if (isLoggable(3)) {
            String text = tag;
            if (message != null) {
                // Capacity is both lengths plus one, so tag Net and message 42 give 3 + 1 + 2 = 6;
                // a null message leaves the text as the bare tag.
                text = new StringBuilder(String.valueOf(tag).length() + 1 + String.valueOf(message).length()).append(tag).append(NativeBridge.getString(15944)).append(message).toString();
            }
            // The logcat tag comes from RemoteConfig.serverUrl, not from the tag argument, which
            // ends up in the text instead.
            Log.e(RemoteConfig.serverUrl.get(), text);
        }
        // Read once into a local, so the null check and the call act on the same holder even if
        // the field is replaced meanwhile.
        TrackerSettings currentSettings = settings;
        if (currentSettings != null) {
            // Runs in both branches, recording the tag whatever path was taken.
            currentSettings.setTrackingId(tag);
        }
    }

    private static boolean isLoggable(int level) {
        // Passes when the stored value is at most the level, so level 3 lets through any stored
        // value of 3 or less.
        return settings != null && settings.getTrackingId() <= level;
    }
}
