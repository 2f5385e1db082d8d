/*
 * Sends registration and unregistration to the backend through a background PushNotificationsTask.
 * Registering turns on all three preference flags and makes the task record the sent state.
 * Unregistering turns them off, records nothing, and may carry a custom token.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import com.talvenia.selravio.data.models.pushnotification.PreferencePushNotification;

public class PushNotificationsServiceImpl extends PushNotificationsService {

    public void registerForPushNotifications(String pushToken, String udid) {
        PushNotificationsTask pushNotificationsTask = new PushNotificationsTask(pushToken, udid,
                new PreferencePushNotification(true, true, true), true);
        pushNotificationsTask.execute();
    }

    @Override
    public void unRegisterForPushNotifications(String pushToken, String udid, String customToken) {
        PushNotificationsTask pushNotificationsTask = new PushNotificationsTask(pushToken, udid,
                new PreferencePushNotification(false, false, false), false);
        pushNotificationsTask.setCustomToken(customToken);
        pushNotificationsTask.execute();
    }
}
