/*
 * Abstract entry point for push registration with a static factory. Each getInstance call returns
 * a new object: the server-backed implementation for RELEASE, or one that only posts a local
 * notification for DUMMY.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import com.talvenia.selravio.controllers.services.SelravioService;

public abstract class PushNotificationsService extends SelravioService {
    
    public enum PushNotificationsServiceType {
        DUMMY,
        RELEASE;
    }

    public abstract void registerForPushNotifications(String pushToken, String udid);

    public static PushNotificationsService getInstance() {
        // build flavor compared against the dummy flavor
        return getInstance("production".equals("dummy") ? PushNotificationsServiceType.DUMMY : PushNotificationsServiceType.RELEASE);
    }

    public static PushNotificationsService getInstance(PushNotificationsServiceType pushNotificationsServiceType) {
        PushNotificationsService service = null;
        // Only the two enum values are handled; any other input would return null.
        switch (pushNotificationsServiceType) {
            case RELEASE:
                service = new PushNotificationsServiceImpl();
                break;
            case DUMMY:
                service = new PushNotificationsServiceDummy();
                break;
        }
        return service;
    }

    public abstract void unRegisterForPushNotifications(String pushToken, String udid, String customToken);
}
