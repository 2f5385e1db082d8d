/*
 * Turns milliseconds into whole seconds by truncating division, so 1999 gives 1, while -1 stays -1
 * instead of becoming 0.
 */
package unnamed;

import java.util.regex.Pattern;

public final class TimeUnits {

    private static Pattern durationPattern = null;

    public static int toSeconds(int milliseconds) {
        if (milliseconds != -1) {
            return milliseconds / 1000;
        } else {
            return -1;
        }
    }
}
