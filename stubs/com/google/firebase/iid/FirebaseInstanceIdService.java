// Stand-in for Firebase's instance-id service base (firebase-iid is not served): the intent that
// starts it (action com.google.firebase.INSTANCE_ID_EVENT, as the manifest registers it) means the
// token changed, and onTokenRefresh is called; then the service stops.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onTokenRefresh();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
