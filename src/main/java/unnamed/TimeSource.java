/*
 * Interface giving two clock readings in milliseconds: a wall-clock time and an elapsed time.
 */
package unnamed;

public interface TimeSource {
    public long getWallClockMillis();

    public long getElapsedMillis();
}
