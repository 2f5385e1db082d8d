/*
 * Runs a one-shot delayed callback through a single main-looper Handler that all timer instances
 * share. start records a wall-clock start time and posts the TimerRunnable, reschedule reposts it
 * for whatever time is still left, and cancel clears the start time and removes the post. A
 * startTime of zero means idle, so isRunning and getElapsed both read that field. TimerRunnable
 * clears it before calling onTimeout.
 */
package unnamed;

import android.os.Handler;

import app.strings.NativeBridge;

abstract class AbstractTimer {
    /**
     * Created lazily by getHandler with double-checked locking; volatile so other threads see the
     * assigned Handler once it is published.
     */
    private static volatile Handler handler;
    final AppComponents host;
    private final Runnable callback;
    /**
     * Zero doubles as the not-running marker; start, cancel and TimerRunnable write it from
     * possibly different threads, so it is volatile.
     */
    volatile long startTime;

    AbstractTimer(AppComponents host) {
        Preconditions.checkNotNull(host);
        this.host = host;
        this.callback = new TimerRunnable(this);
    }

    private final Handler getHandler() {
        Handler result;
        if (AbstractTimer.handler != null) {
            result = AbstractTimer.handler;
        } else {
            synchronized (AbstractTimer.class) {
                if (AbstractTimer.handler == null) {
                    // Whichever timer first gets here creates the shared handler, and it is always
                    // bound to the main looper.
                    AbstractTimer.handler = new MainThreadHandler(this.host.getAppContext().getMainLooper());
                }
                result = AbstractTimer.handler;
            }
        }
        return result;
    }

    public abstract void onTimeout();

    public final void start(long timeout) {
        // Cancelling first drops any pending post, so at most one callback stays queued; a
        // negative timeout therefore just stops the timer.
        cancel();
        if (timeout >= 0) {
            this.startTime = this.host.getClock().getWallClockMillis();
            if (!getHandler().postDelayed(this.callback, timeout)) {
                this.host.getLogger().error(NativeBridge.lookup(15507), Long.valueOf(timeout));
            }
        }
    }

    public final long getElapsed() {
        long elapsed = 0;
        if (this.startTime != 0) {
            // Math.abs keeps the result non-negative if the wall clock moved backwards since
            // start.
            elapsed = Math.abs(this.host.getClock().getWallClockMillis() - this.startTime);
        }
        return elapsed;
    }

    public final void reschedule(long timeout) {
        if (isRunning()) {
            if (timeout < 0) {
                cancel();
            } else {
                // Remaining delay is the new timeout minus the time already elapsed; e.g. timeout
                // 5000 with 2000 ms elapsed posts after 3000 ms, and a past-due result is clamped
                // to 0 so it fires at once.
                long elapsedTime = timeout - Math.abs(this.host.getClock().getWallClockMillis() - this.startTime);
                if (elapsedTime < 0) {
                    elapsedTime = 0;
                }
                // Removing before reposting keeps a single pending callback; startTime is left
                // unchanged, so elapsed time still counts from the original start.
                getHandler().removeCallbacks(this.callback);
                if (!getHandler().postDelayed(this.callback, elapsedTime)) {
                    this.host.getLogger().error(NativeBridge.lookup(15508), Long.valueOf(elapsedTime));
                }
            }
        }
    }

    public final boolean isRunning() {
        return startTime != 0;
    }

    public final void cancel() {
        this.startTime = 0;
        getHandler().removeCallbacks(this.callback);
    }
}
