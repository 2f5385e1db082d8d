/*
 * Fires when a pending broadcast outlives its timeout: it logs a warning naming the intent's
 * action and then finishes the owner.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import app.strings.NativeBridge;

final class TimeoutTask implements Runnable {
    private final PendingBroadcastTimeout owner;
    private final Intent intent;

    TimeoutTask(PendingBroadcastTimeout owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public final void run() {
        PendingBroadcastTimeout timeout = this.owner;
        Intent intent = this.intent;
        // String.valueOf turns a null action into the text null instead of throwing.
        String action = String.valueOf(intent.getAction());
        Log.w(NativeBridge.lookup(5176), NativeBridge.lookup(5177) + action + NativeBridge.lookup(5178));
        timeout.finish();
    }
}
