/*
 * Keeps a broadcast's PendingResult open while its intent is handled, with a TimeoutTask scheduled
 * to force it closed 9000 ms after construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Intent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class PendingBroadcastTimeout {
    final Intent intent;
    private final BroadcastReceiver.PendingResult pendingResult;
    private final ScheduledFuture<?> timeoutFuture;
    private boolean finished = false;

    PendingBroadcastTimeout(Intent intent, BroadcastReceiver.PendingResult result, ScheduledExecutorService executor) {
        this.intent = intent;
        this.pendingResult = result;
        this.timeoutFuture = executor.schedule(new TimeoutTask(this, intent), 9000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Whichever comes first, normal completion or the timeout, finishes the result and cancels the
     * timer. The flag, checked under the lock, makes every later call a no-op, so the result is
     * never finished twice.
     */
    final synchronized void finish() {
        if(!this.finished) {
            this.pendingResult.finish();
            this.timeoutFuture.cancel(false);
            this.finished = true;
        }

    }
}
