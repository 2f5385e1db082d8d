/*
 * Runnable that hands the original intent to the service's zzd and then, only after that returns,
 * passes the reply intent to the static zzb.zza together with the same service.
 */
package unnamed;

import android.content.Intent;

import com.google.firebase.iid.zzb;

public final class IntentDispatchTask implements Runnable {
    private final zzb service;
    private final Intent originalIntent;
    private final Intent replyIntent;

    public IntentDispatchTask(zzb service, Intent originalIntent, Intent replyIntent) {
        this.service = service;
        this.originalIntent = originalIntent;
        this.replyIntent = replyIntent;
    }

    @Override
    public final void run() {
        this.service.zzd(this.originalIntent);
        zzb.zza(this.service, this.replyIntent);
    }
}
