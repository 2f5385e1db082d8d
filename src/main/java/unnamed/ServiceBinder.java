/*
 * Binder through which the intent in a PendingBroadcastTimeout reaches the service, either handled
 * at once or deferred to the service's executor.
 */
package unnamed;

import android.os.Binder;
import android.os.Process;
import android.util.Log;

import com.google.firebase.iid.zzb;

import app.strings.NativeBridge;

public final class ServiceBinder extends Binder {
    final zzb service;

    public ServiceBinder(zzb service) {
        this.service = service;
    }

    public final void handleIntent(PendingBroadcastTimeout timeout) {
        // Calls from any uid other than this process's own are rejected with SecurityException
        // before anything runs.
        if(Binder.getCallingUid() != Process.myUid()) {
            throw new SecurityException(NativeBridge.lookup(5183));
        } else {
            if(Log.isLoggable(NativeBridge.lookup(5184), 3)) {
                Log.d(NativeBridge.lookup(5185), NativeBridge.lookup(5186));
            }

            // When zzc returns true the broadcast is finished here; otherwise a
            // CloseRequestRunnable is queued on zzi and the result is left open by this method.
            if(this.service.zzc(timeout.intent)) {
                timeout.finish();
            } else {
                if(Log.isLoggable(NativeBridge.lookup(5187), 3)) {
                    Log.d(NativeBridge.lookup(5188), NativeBridge.lookup(5189));
                }

                this.service.zzi.execute(new CloseRequestRunnable(this, timeout));
            }

        }
    }
}
