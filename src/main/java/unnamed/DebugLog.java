package unnamed;

import android.util.Log;

/**
 * Global logging switch. It is off by default, and null messages are dropped even when it is on.
 */
public class DebugLog {
	private static boolean ENABLE_DEBUG = false;

	public static void debug(String key, String msg) {
		if (ENABLE_DEBUG && msg != null)
			Log.d(key, msg);
	}

	public static void info(String msg1, String msg2) {
		if (ENABLE_DEBUG && msg2 != null)
			Log.i(msg1, msg2);
	}

	public static void error(String msg1, String msg2) {
		if (ENABLE_DEBUG && msg2 != null)
			Log.e(msg1, msg2);
	}

	public static void setEnabled(boolean enabled) {
		ENABLE_DEBUG = enabled;
	}

}
