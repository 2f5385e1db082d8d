package unnamed;

import android.util.Log;

/**
 * Stand-in for the logger of the tag-manager library (one message) and the debug logger the app
 * calls with a tag and a message: each call hands on to android.util.Log.
 */
public final class LogcatLogger {
    private static final String TAG = "LogcatLogger";

    private LogcatLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }
}
