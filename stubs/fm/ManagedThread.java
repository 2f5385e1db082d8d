// Stand-in for fm.ManagedThread of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

/** Runs its loop action once on a Java thread; the action loops itself and marks each pass. */
public class ManagedThread
{
    private final SingleAction<ManagedThread> _loop;
    private final Thread _thread;
    private volatile boolean _stopped;
    private Object _state;

    public ManagedThread(SingleAction<ManagedThread> loop)
    {
        this(loop, false);
    }

    public ManagedThread(SingleAction<ManagedThread> loop, boolean isBackground)
    {
        _loop = loop;
        final ManagedThread self = this;
        _thread = new Thread(new Runnable() { public void run() { self._loop.invoke(self); } });
        _thread.setDaemon(isBackground);
    }

    public static void sleep(int millis)
    {
        try { Thread.sleep(millis); }
        catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public void start() { _thread.start(); }
    public void stop() { _stopped = true; }
    public boolean getIsStopped() { return _stopped; }
    public boolean getIsBackground() { return _thread.isDaemon(); }
    public void setIsBackground(boolean value) { if (!_thread.isAlive()) _thread.setDaemon(value); }
    public Object getState() { return _state; }
    public void setState(Object value) { _state = value; }
    public void loopBegin() { }
    public void loopEnd() { }
}
