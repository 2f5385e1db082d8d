/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived records a
 * mood event and checks the stored per-customer notification flag. It lets
 * processSilentNotification absorb the loan-wizard commands and otherwise calls sendNotification.
 * sendNotification takes title and text from the plain data keys, or else from the JSON held in
 * "aps". It picks a target Intent from the "command" key and posts under a numeric id kept in a
 * preference store. That id and the cached NotificationManager are static, so every instance of
 * the service shares them.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.data.entities.customer.MoodEvent;
import com.talvenia.selravio.data.models.customer.Customer;
import com.talvenia.selravio.data.models.transaction.UserData;
import com.talvenia.selravio.views.externallink.pushnotification.PushNotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PreferenceStore;
import unnamed.RealmSetup;
import unnamed.SharedPreferencesStore;
import unnamed.IntentNavigator;
import unnamed.PushMessage;
import unnamed.LocalDatabase;
import unnamed.LocaleFormatter;
import unnamed.DebugLog;
import unnamed.MoodController;

public class MyFcmListenerService extends FirebaseMessagingService {

    /**
     * Used for every command except WEB_URL, and as the target when the push has no usable
     * command.
     */
    private final static Class<PushNotificationActivity> CLASS_FOR_HANDLER_PUSHES = PushNotificationActivity.class;

    private final static String TAG = MyFcmListenerService.class.getSimpleName();
    public static final String APS = "aps";
    public static final String ALERT = "alert";
    public static final String LOC_KEY = "loc-key";
    public static final String TITLE = "title";
    public static final String OBJECT_ID = "objectId";
    public static final String SECURE_CODE_OBJECT_ID = "object_id";
    public static final String INTENT_OBJECT_ID = "objectId";
    public static final String UPAID_KEY = "FCM_CONTEXT_KEY";
    public static final String INTENT_PUSH = "pushnotifications";
    public static final String COMMAND = "command";
    public static final String URL = "url";
    public static final String FINAL_TITLE = "Example Bank";
    public static final String ID_NOTIFICATION = "idNotification";
    public static final String ID_USER = "idUser";
    private static final String CHANNEL_ID = "my_channel_01";
    /**
     * Notification id, also used as the PendingIntent request code. sendNotification reloads it
     * from the store before each post and advances it after.
     */
    private static int idNotification = 0;
    /**
     * Filled on first use by getNotificationManagerService and reused afterwards.
     */
    private static NotificationManager notificationManager = null;
    /**
     * Created lazily in sendNotification, since the dummy service builds this class with new and
     * calls sendNotification directly.
     */
    private PreferenceStore pushNotificationRepository;


    /**
     * Reads "loc-key" from the nested alert JSON. It returns null when "aps" is missing or any
     * parsing step fails.
     */
    private static String getMessage(Map data) {
        JSONObject json = extractDataFromMap(data);
        return getString(json, LOC_KEY);
    }

    private static String getTitle(Map data) {
        JSONObject json = extractDataFromMap(data);
        return getString(json, TITLE);
    }


    protected static NotificationManager getNotificationManagerService(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * True only when a current customer exists and the stored UserData row with that id has its
     * notification flag set. A missing customer or row gives false.
     */
    private static boolean isNotificationEnabled(final Context context) {
        boolean isEnabled = false;
        Customer customer = new CustomerController(context).getCustomer();
        if (customer != null) {
            LocalDatabase realm = RealmSetup.getRealm();
            UserData storedUserData = realm
                    .where(UserData.class)
                    .equalTo(ID_USER, customer.getId())
                    .findFirst();
            UserData userData = null;
            if (storedUserData != null) {
                // The copy is made before realm.close() below, and the flag is read from the copy
                // afterwards.
                userData = realm.copyFromRealm(storedUserData);
            }

            realm.close();
            isEnabled = (userData != null && userData.isNotification());
        }
        return isEnabled;
    }


    /**
     * Falls back to the "object_id" key when "objectId" is absent, and returns null if neither is
     * present.
     */
    private static String getObjectId(Map data) {
        String objectId = (String) data.get(OBJECT_ID);
        if (objectId == null) objectId = (String) data.get(SECURE_CODE_OBJECT_ID);
        return objectId;
    }

    /**
     * Used only for the notification text: a null value becomes the default, e.g. a missing title
     * shows FINAL_TITLE.
     */
    private CharSequence getString(String string, String defaultString) {
        return (string == null) ? defaultString : string;
    }

    /**
     * A missing key, a non-JSON value or any failure in localization is swallowed and gives null,
     * which callers treat as absent.
     */
    private static String getString(JSONObject jsonObject, String key) {
        String string = null;
        if (jsonObject != null) {
            try {
                string = jsonObject.getString(key);
                string = LocaleFormatter.getLocalizedString(string, MyApplication.getAppContext());
            } catch (Exception ignore) {
            }
        }
        return string;
    }

    /**
     * Expects "aps" to be JSON text whose "alert" member is read as text and parsed again. For
     * example, "aps" holding {"alert":{"title":"T"}} yields the object {"title":"T"}. A
     * JSONException is logged and gives null.
     */
    private static JSONObject extractDataFromMap(final Map data) {
        String alertStr = (String) data.get(APS);
        if (alertStr != null) {
            String alert;
            try {
                alertStr = alertStr.trim();

                JSONObject jsonObject = new JSONObject(alertStr);
                alert = jsonObject.getString(ALERT);

                alert = alert.trim();
                jsonObject = new JSONObject(alert);
                return jsonObject;
            } catch (JSONException e) {
                DebugLog.error("Push", "error: " + e.getMessage());
            }
        }
        return null;
    }

    private static Intent makeIntentFor(Context context, PushCommand command, Class intentClass) {

        Intent intent = new Intent(context, intentClass);
        intent.putExtra(INTENT_PUSH, command);
        return intent;
    }

    /**
     * WEB_URL opens the url through a view intent and ignores objectId. Every other command goes
     * to the handler activity, and only the three listed commands get objectId as an extra.
     */
    public Intent getIntent(final Context context, final String objectId, final String url, final PushCommand pushCommand) {
        Intent intent;
        if (pushCommand == PushCommand.WEB_URL) {
            intent = IntentNavigator.createViewIntent(url);
        } else {
            intent = makeIntentFor(context, pushCommand, CLASS_FOR_HANDLER_PUSHES);
            if (pushCommand == PushCommand.EBOX_MESSAGE
                    || pushCommand == PushCommand.STANDING_ORDER_DETAILS
                    || pushCommand == PushCommand.SECURE_CODES_3D) {
                intent.putExtra(INTENT_OBJECT_ID, objectId);
            }
        }
        return intent;
    }

    @Override
    public void onMessageReceived(PushMessage message) {
        DebugLog.debug(MyFcmListenerService.class.getSimpleName(), "onMessageReceived");

        // Runs for every received push, before and regardless of the notification setting check.
        MoodController moodController = new MoodController();
        moodController.submitMood(MoodEvent.TypeMood.APP_RECEIVED_PUSH_NOTIFICATION);
        moodController.clearMoods();

        String from = message.getFrom();
        Map data = message.getData();

        // With no customer or notifications switched off, the message is dropped without any
        // notification.
        if (isNotificationEnabled(getApplicationContext())) {

            String messageText = (String) data.get("message");

            DebugLog.debug(TAG, "From: " + from);

            DebugLog.debug(TAG, "Message: " + messageText);
            if (!processSilentNotification(data)) {
                sendNotification(this, data);
            }
        }
    }

    /**
     * True only for the two loan-wizard step commands, which are logged and never shown. An
     * absent, unknown or other command gives false, so the caller posts a visible notification.
     */
    public boolean processSilentNotification(Map data) {
        boolean processed = false;
        if (data != null && data.containsKey(COMMAND)) {
            String cmd = (String) data.get(COMMAND);
            PushCommand action = PushCommand.fromString(cmd);
            if (action == null) {
                DebugLog.debug(TAG, "Push action is null");
                return false;
            }

            switch (action) {
                case LOAN_SERVICE_FTS_WIZARD_STEP_COMPLETED:
                    DebugLog.debug(TAG, "Push command LOAN_SERVICE_FTS_WIZARD_STEP_COMPLETED");
                    processed = true;
                    break;

                case LOAN_SERVICE_FTS_WIZARD_STEP_FAILED:
                    DebugLog.debug(TAG, "Push command LOAN_SERVICE_FTS_WIZARD_STEP_FAILED");
                    processed = true;
                    break;

            }
        }
        return processed;
    }

    public void sendNotification(Context context, Map data) {
        DebugLog.debug(MyFcmListenerService.class.getSimpleName(), "sendNotification");
        if (pushNotificationRepository == null) {
            pushNotificationRepository = new SharedPreferencesStore();
        }

        String message = (String) data.get("message");
        String title = (String) data.get(TITLE);

        // Plain keys win over the aps JSON. With "title":"Hi" and an alert title "Other", "Hi" is
        // shown.
        if (message == null) {
            message = getMessage(data);
        }
        if (title == null) {
            title = getTitle(data);
        }

        String actionCode = (String) data.get(COMMAND);
        String objectId = getObjectId(data);
        String url = (String) data.get(URL);

        PushCommand pushCommand;
        // Stays the target when the command is absent, unknown, or getIntent returns null.
        Intent intent = new Intent(context, CLASS_FOR_HANDLER_PUSHES);

        if (actionCode != null) {
            pushCommand = PushCommand.fromString(actionCode);
            if (pushCommand != null) {
                Intent intentFromAction = getIntent(context, objectId, url, pushCommand);
                if (intentFromAction != null) {
                    intent = intentFromAction;
                }
            }
        }

        // Restores the counter from the store so ids keep advancing across process restarts. The
        // stored value must cast to int.
        if (pushNotificationRepository != null && pushNotificationRepository.get(ID_NOTIFICATION) != null) {
            idNotification = (int) pushNotificationRepository.get(ID_NOTIFICATION);
        }

        // A different request code per notification keeps each PendingIntent separate, so tapping
        // one notification does not open another one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, idNotification, intent,
                PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // large icon resource
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                2130903040);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(bitmap)
                .setContentTitle(getString(title, FINAL_TITLE)).setContentText(getString(message, ""))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(message, ""))) // Show bigger text
                .setAutoCancel(true).setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setChannelId(CHANNEL_ID);

        Notification notification = notificationBuilder.build();

        NotificationManager noService = getNotificationManagerService(context);
        // Channels exist only from Android O. The call runs on every post, and re-creating the
        // same channel id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // channel name string resource
            CharSequence name = context.getString(R.string.push_channel_name);
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            noService.createNotificationChannel(mChannel);
        }

        noService.notify(idNotification, notification);
        // Wraps before overflow: for example, 2147483646 + 1 gives 2147483647 % 2147483647 = 0.
        idNotification = (idNotification + 1) % Integer.MAX_VALUE;
        if (pushNotificationRepository != null) {
            // Saves the next id so the read above starts from it on the following push.
            pushNotificationRepository.put(idNotification, ID_NOTIFICATION);
        }
    }
}
