/*
 * Parses the string field Build.VERSION.SDK into an int API level, logging the raw text and
 * returning 0 when it is not numeric.
 */
package unnamed;

import android.os.Build;

import app.strings.NativeBridge;

public final class SdkVersion {
    public static int getSdkVersion() {
        int ret = 0; // Default if error parsing
        try {
            ret = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            // Keep return value at 0
            StaticLogger.log(NativeBridge.getString(15778), Build.VERSION.SDK);
        }
        return ret;
    }
}
