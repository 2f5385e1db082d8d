/*
 * Skips the server and builds a sample data map shaped like a real push: a nested "aps" alert, a
 * command and an objectId. It hands that map to MyFcmListenerService.sendNotification to post a
 * local notification. Unregistering does nothing.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import android.util.Log;

import com.talvenia.selravio.application.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class PushNotificationsServiceDummy extends PushNotificationsService {

    public void registerForPushNotifications(String pushToken, String udid) {
        Map data = new HashMap();
        String aps = "{\"alert\":{\"title\":\"Mastercard SecureCode\", \"loc-key\":\"Tippen Sie hier um Ihre Zahlung freizugeben\"},\"sound\":\"default\"}";
        data.put("aps", aps);
        data.put("command", "3d_secure_codes");
        data.put("objectId", "134101C1482931739020T2755438");
        Log.d("tag", "bundle is " + data.toString());
        // Built with new rather than started by the system, so the application context is passed
        // in explicitly.
        MyFcmListenerService myFcmListenerService = new MyFcmListenerService();
        myFcmListenerService.sendNotification(MyApplication.getAppContext(), data);
    }

    @Override
    public void unRegisterForPushNotifications(String pushToken, String udid, String customToken) {

    }
}
