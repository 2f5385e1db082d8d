package de.valvidex.sdk;

import android.util.Log;

/**
 * Stand-in for the SDK's log helper: hands on to android.util.Log.
 * Public: fm.icelink.IdnowCertificate logs through it from outside the package.
 */
public class Util_Log {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
