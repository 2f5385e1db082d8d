// Stand-in for the analytics library's default clock, flattened into package unnamed under this name (the
// library is not served): create() gives the TimeSource the analytics components share, wall time from
// System.currentTimeMillis and elapsed time from SystemClock.elapsedRealtime.
package unnamed;

import android.os.SystemClock;

public final class ClockFactory {
    private static final TimeSource CLOCK = new TimeSource() {
        @Override
        public long getWallClockMillis() {
            return System.currentTimeMillis();
        }

        @Override
        public long getElapsedMillis() {
            return SystemClock.elapsedRealtime();
        }
    };

    private ClockFactory() {
    }

    public static TimeSource create() {
        return CLOCK;
    }
}
