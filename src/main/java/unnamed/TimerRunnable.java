/*
 * On the main looper it reposts itself to the host's UI dispatcher; on any other thread it clears
 * the timer's startTime and calls onTimeout only if the timer had not been cancelled meanwhile.
 */
package unnamed;

import android.os.Looper;

final class TimerRunnable implements Runnable {
    private final AbstractTimer timer;

    TimerRunnable(AbstractTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.timer.host.getUiDispatcher().post(this);
        } else {
            boolean wasRunning = this.timer.isRunning();
            this.timer.startTime = 0;
            if (wasRunning) {
                this.timer.onTimeout();
            }
        }
    }
}
