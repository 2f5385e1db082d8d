/*
 * Wraps android.util.Log so that debug, info and error output is written only after
 * setEnabled(true), and only for non-null messages.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
	/**
	 * Static and false at class load, so logging stays off for the whole process until
	 * setEnabled(true) is called.
	 */
	private static boolean ENABLE_DEBUG = false;

	public static void debug(String key, String msg) {
		if (ENABLE_DEBUG && msg != null)
			Log.d(key, msg);
	}

	public static void info(String tag, String message) {
		if (ENABLE_DEBUG && message != null)
			Log.i(tag, message);
	}

	public static void error(String tag, String message) {
		if (ENABLE_DEBUG && message != null)
			Log.e(tag, message);
	}

	public static void setEnabled(boolean enabled) {
		ENABLE_DEBUG = enabled;
	}

}
