// Stand-in for Firebase Messaging's service base (firebase-messaging is not served; the push server
// is a host that can't be had): the intent that starts it (action com.google.firebase.MESSAGING_EVENT,
// as the manifest registers it) is one message, handed to onMessageReceived; then the service stops.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.PushMessage;

public abstract class FirebaseMessagingService extends Service {

    public abstract void onMessageReceived(PushMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            onMessageReceived(new PushMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
