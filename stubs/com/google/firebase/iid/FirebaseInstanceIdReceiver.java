// Stand-in for Firebase's instance-id receiver (firebase-iid is not served): the broadcasts that
// InstanceIdBroadcaster aims at it carry the work intent as an extra; the receiver hands that intent
// back to InstanceIdBroadcaster.send under the broadcast's action, which starts the service for it.
package com.google.firebase.iid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.WakefulBroadcastReceiver;

import unnamed.InstanceIdBroadcaster;

public class FirebaseInstanceIdReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || intent.getAction() == null) {
            return;
        }
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof Intent) {
                int result = InstanceIdBroadcaster.getInstance().send(context, intent.getAction(), (Intent) value);
                if (isOrderedBroadcast()) {
                    setResultCode(result);
                }
                return;
            }
        }
    }
}
