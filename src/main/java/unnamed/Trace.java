/*
 * Times nested sections using a fixed 20-slot stack of names and start times, mirroring each begin
 * and end to TraceCompat, and does so only while tracing is enabled.
 */
package unnamed;

import android.support.v4.os.TraceCompat;

import app.strings.NativeBridge;

public class Trace {
    private static boolean enabled = false;
    private static String[] sectionNames;
    private static long[] sectionTimes;
    private static int depth = 0;
    // sections begun while the stack was full, ended without measuring
    private static int overflowDepth = 0;

    public static void beginSection(String name) {
        if (enabled) {
            // At 20 open sections, further begins are only counted. endSection pays these off
            // first, so with 22 begins the first two ends return 0 and leave the stack untouched.
            if (depth == 20) {
                overflowDepth++;
            } else {
                sectionNames[depth] = name;
                sectionTimes[depth] = System.nanoTime();
                TraceCompat.beginSection(name);
                depth++;
            }
        }
    }

    // Returns the section's duration in milliseconds, or 0 when nothing was measured.
    public static float endSection(String name) {
        // Overflow is drained before enabled is checked, so pending overflow ends are consumed
        // even when tracing is off.
        if (overflowDepth > 0) {
            overflowDepth--;
            return 0.0f;
        } else if (!enabled) {
            return 0.0f;
        } else {
            // Decrementing first means that a depth of -1 signals an end with no matching begin.
            depth--;
            if (depth == -1) {
                throw new IllegalStateException(NativeBridge.lookupString(1028));
            } else if (name.equals(sectionNames[depth])) {
                TraceCompat.endSection();
                // Nanoseconds divided by 1,000,000 give milliseconds; for example, 2,500,000 ns
                // returns 2.5.
                return ((float) (System.nanoTime() - sectionTimes[depth])) / 1000000.0f;
            } else {
                throw new IllegalStateException(NativeBridge.lookupString(1029) + name + NativeBridge.lookupString(1030) + sectionNames[depth] + NativeBridge.lookupString(1031));
            }
        }
    }
}
