/*
 * Clears the stored sent-token flag whenever Firebase refreshes the instance token. The next
 * PushNotificationHelper.tryToSendPushTokenToSelravio then registers the new token.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);

        // The returned token is discarded; registration fetches it again when it runs.
        FirebaseInstanceId.getInstance().getToken();

        // Mark the token as not yet sent so it gets registered again
        boolean sentToken = false;
        sharedPreferences.edit().putBoolean(PushNotificationHelper.TOKEN_SENT_TO_SELRAVIO, sentToken).apply();
    }
}
