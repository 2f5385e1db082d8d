// Stand-in for fm.TimeSpan of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class TimeSpan
{
    private final long _ticks;
    public TimeSpan(long ticks) { _ticks = ticks; }
    public long getTicks() { return _ticks; }
    public double getTotalMilliseconds() { return _ticks / 10000.0; }
    public double getTotalSeconds() { return _ticks / 10000000.0; }
}
