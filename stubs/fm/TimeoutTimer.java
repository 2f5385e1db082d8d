// Stand-in for fm.TimeoutTimer of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Calls its callback with its state once the timeout passes, unless stopped first. */
public class TimeoutTimer
{
    private static final ScheduledExecutorService _scheduler = Executors.newScheduledThreadPool(1, r -> { Thread t = new Thread(r, "TimeoutTimer"); t.setDaemon(true); return t; });

    private final SingleAction<Object> _callback;
    private final Object _state;
    private ScheduledFuture<?> _future;

    public TimeoutTimer(SingleAction<Object> callback, Object state)
    {
        _callback = callback;
        _state = state;
    }

    public synchronized void start(int timeout)
    {
        if (_future != null) _future.cancel(false);
        _future = _scheduler.schedule(() -> _callback.invoke(_state), timeout, TimeUnit.MILLISECONDS);
    }

    /** Returns true when the timer was stopped before its callback ran. */
    public synchronized boolean stop()
    {
        if (_future == null) return false;
        boolean stopped = _future.cancel(false);
        _future = null;
        return stopped;
    }
}
