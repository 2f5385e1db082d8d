/*
 * Posts the device's push token, id, app metadata and notification preferences to the backend on
 * an AsyncTask worker thread. The REST client uses customToken when setCustomToken ran before
 * execute, and otherwise the token from ApplicationSettings. When registering succeeds, it stores
 * the sent flag and a send time for PushNotificationHelper to check. Any failure is logged and
 * gives false.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.data.models.customer.PostPushNotification;
import com.talvenia.selravio.data.models.pushnotification.PreferencePushNotification;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DebugLog;
import unnamed.SelravioRestClient;

public class PushNotificationsTask extends AsyncTask<Void, Void, Boolean>{

    public static final String TAG = PushNotificationsTask.class.getSimpleName();
    private PreferencePushNotification preferences;
    private String push_token;
    private String udid;
    private String customToken;
    /**
     * Fixed at construction; only registering tasks record success in preferences.
     */
    private final boolean registering;

    public PushNotificationsTask(String push_token, String udid, PreferencePushNotification preferences, boolean registering){
        this.push_token = push_token;
        this.udid = udid;
        this.preferences = preferences;
        customToken = null;
        this.registering = registering;

    }

    protected void onPreExecute(){
    }

    @Override
    protected Boolean doInBackground(Void... arg) {
        boolean successful = false;
        PostPushNotification postPushNotification;

        SelravioRestClient client;
        // doInBackground reads this on the worker thread, so setCustomToken has to be called
        // before execute.
        if (customToken != null) {
            client = new SelravioRestClient("https://api.example/", customToken);
        } else {
            client = new SelravioRestClient("https://api.example/", ApplicationSettings.getInstance().getToken());
        }

        try {
            Apis customerService = client.buildApiWithErrorHandler(Apis.class);
            postPushNotification = new PostPushNotification();
            postPushNotification.pushToken = push_token;
            postPushNotification.udid = udid;
            postPushNotification.application_key = "APPLICATION_KEY";
            postPushNotification.os = "Android";
            postPushNotification.version_app = String.valueOf(20001294);
            postPushNotification.version_name = "v2.17.1.0";
            postPushNotification.preferences = preferences;

            // If this throws, the preference writes below are skipped, so a failed send leaves the
            // flag unchanged and a later check can send again.
            customerService.pushNotifications(postPushNotification);
            if (registering) {
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
                sharedPreferences.edit().putBoolean(PushNotificationHelper.TOKEN_SENT_TO_SELRAVIO, true).apply();
                // The pattern must match the one PushNotificationHelper.hasBeenSentTokenToday
                // parses. If they differ, the date no longer parses and that check falls back to
                // true.
                String now = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").format(new Date());
                sharedPreferences.edit().putString(PushNotificationHelper.SEND_TOKEN_PUSH_DATE, now).apply();
            }
            successful = true;
        } catch (Throwable e) {
            DebugLog.error(TAG, e.toString());
        }

        // Passed to onPostExecute, which ignores it.
        return successful;
    }

    @Override
    protected void onPostExecute(Boolean show) {
    }


    public void setCustomToken(String customToken) {
        this.customToken = customToken;
    }
}
