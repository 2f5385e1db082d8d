package de.valvidex.sdk;

import android.util.Log;

/**
 * Stand-in for the SDK's log helper: hands on to android.util.Log.
 */
class Util_Log {

    static void i(String tag, String message) {
        Log.i(tag, message);
    }

    static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
