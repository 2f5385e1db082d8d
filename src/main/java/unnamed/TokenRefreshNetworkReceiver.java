/*
 * Waits for a broadcast whose action comes from NativeBridge. On the first one that arrives while
 * the task reports a network connection, it schedules the task at once via FirebaseInstanceId and
 * unregisters itself. register attaches the receiver to the task's context. Debug logging happens
 * only when FirebaseInstanceId has it enabled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.iid.FirebaseInstanceId;

import app.strings.NativeBridge;

/**
 * One-shot receiver that reruns the refresh task when connectivity returns.
 */
final class TokenRefreshNetworkReceiver extends BroadcastReceiver {
    /**
     * Cleared after the single run; until then it supplies the context for registering and
     * unregistering.
     */
    private TokenRefreshTask task;

    public TokenRefreshNetworkReceiver(TokenRefreshTask task) {
        this.task = task;
    }

    public final void register() {
        if(FirebaseInstanceId.isDebugLogEnabled()) {
            android.util.Log.d(NativeBridge.lookup(5130), NativeBridge.lookup(5131));
        }

        IntentFilter intentFilter = new IntentFilter(NativeBridge.lookup(5132));
        // Broadcasts arriving while disconnected keep the receiver registered for the next one.
        this.task.getContext().registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // task is cleared after the first run, so later broadcasts that arrive before
        // unregistering do nothing.
        if(this.task != null && this.task.isNetworkConnected()) {
            if(FirebaseInstanceId.isDebugLogEnabled()) {
                android.util.Log.d(NativeBridge.lookup(5133), NativeBridge.lookup(5134));
            }

            // Schedules the task with no delay, then unregisters so it runs only once per
            // registration.
            FirebaseInstanceId.scheduleWithDelay(this.task, 0L);
            this.task.getContext().unregisterReceiver(this);
            this.task = null;
        }

    }
}
