// Stand-in for Firebase's intent-handling service base (firebase-iid is not served): intents are
// handled on one worker thread (zzi); zzc says whether an intent is finished at once, zzd handles
// one, and zza finishes a handled intent: it releases a wakeful broadcast's wake lock and stops the
// service when no intent is left.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class zzb extends Service {
    public final ExecutorService zzi = Executors.newSingleThreadExecutor();
    private int pending;
    private int lastStartId;

    public boolean zzc(Intent intent) {
        return false;
    }

    public abstract void zzd(Intent intent);

    public static void zza(zzb service, Intent intent) {
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        synchronized (service) {
            if (--service.pending == 0) {
                service.stopSelfResult(service.lastStartId);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            pending++;
        }
        if (intent == null || zzc(intent)) {
            zza(this, intent);
        } else {
            zzi.execute(new unnamed.IntentDispatchTask(this, intent, intent));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
