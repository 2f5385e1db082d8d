// Stand-in for fm.ManagedStopwatch of the WebRTC SDK (not in the first commit): a stopwatch over the JVM's
// monotonic clock, ticking in nanoseconds (getFrequency ticks a second). Written from its caller AudioMixer.
package fm;

public class ManagedStopwatch
{
    private long started = -1;
    private long elapsed;

    public static long getFrequency() { return 1000000000L; }

    public void start()
    {
        if (started == -1) started = System.nanoTime();
    }

    public void stop()
    {
        if (started != -1)
        {
            elapsed += System.nanoTime() - started;
            started = -1;
        }
    }

    public long getElapsedTicks()
    {
        return elapsed + (started == -1 ? 0 : System.nanoTime() - started);
    }
}
