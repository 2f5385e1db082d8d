/*
 * Accepts a Context and a Throwable for reporting, and reportThrowable forwards both to a private
 * method together with the fixed flag value 536870912.
 */
package unnamed;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

import app.strings.NativeBridge;

public final class DropBoxReporter {
    private static final String[] values = {
            NativeBridge.getString(4369),
            NativeBridge.getString(4370),
            NativeBridge.getString(4371),
            NativeBridge.getString(4372),
            NativeBridge.getString(4373)
    };
    private static DropBoxManager dropBoxManager = null;
    private static boolean initialized = false;
    private static int lastPid = -1;
    private static int dropCount = 0;
    private static int errorCount = 0;

    public static boolean reportThrowable(Context context, Throwable t){
        return reportThrowableWithFlags(context, t, 536870912);
    }

    // Only checks the arguments; nothing is reported and the result is always false.
    private static boolean reportThrowableWithFlags(Context context, Throwable t, int flags) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(t);
        } catch (Exception e) {
            Log.e(NativeBridge.getString(4374), NativeBridge.getString(4375), e);
        }
        return false;
    }
}
