// Stand-in for the analytics library's stopwatch, flattened into package unnamed under this name (the
// library is not served): a start time on the clock that the analytics components share, and whether
// a window has passed since it. Never started (or cleared), every window counts as passed.
package unnamed;

public class Throttle {
    private final TimeSource clock;
    private long startTime;

    public Throttle(TimeSource clock) {
        this(clock, 0);
    }

    public Throttle(TimeSource clock, long startTime) {
        this.clock = clock;
        this.startTime = startTime;
    }

    public void start() {
        startTime = clock.getWallClockMillis();
    }

    public void clear() {
        startTime = 0;
    }

    public boolean hasElapsed(long millis) {
        return startTime == 0 || clock.getWallClockMillis() - startTime > millis;
    }
}
