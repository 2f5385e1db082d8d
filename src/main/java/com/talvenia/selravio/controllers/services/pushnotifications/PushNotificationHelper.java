/*
 * Handles sending this device's Firebase token and instance id to the backend through the
 * PushNotificationsService chosen by getInstance. It also checks whether the OS lets the app post
 * notifications. Two default shared-preference entries, the sent flag and the last send time, are
 * shared state. PushNotificationsTask writes them after a successful registration,
 * MyInstanceIDListenerService and unregisterFromPush clear the flag, and
 * tryToSendPushTokenToSelravio reads both to decide whether to send again.
 */
package com.talvenia.selravio.controllers.services.pushnotifications;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import com.talvenia.selravio.application.MyApplication;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PushNotificationHelper {

    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * The key includes the trailing semicolon; changing the string would lose the flag already
     * saved on devices.
     */
    public static final String TOKEN_SENT_TO_SELRAVIO = "tokenSentToSelravio;";
    public static final String SEND_TOKEN_PUSH_DATE = "send_token_push_date";

    private static String getPushToken() {
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        return instanceID.getToken();
    }

    public static String getRandomUUID() {
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        return instanceID.getId();
    }

    /**
     * True when the stored send time falls on the current day. An empty or unparseable value keeps
     * the initial true, so then only the sent flag decides whether to resend.
     */
    private static boolean hasBeenSentTokenToday(SharedPreferences sharedPreferences) {
        Date lastDate;
        boolean actualDate = true;
        String date = sharedPreferences.getString(SEND_TOKEN_PUSH_DATE, "");
        // The 12-hour "hh" has no AM/PM marker, so 14:30 is written as 02:30. The date part
        // survives, which is all isToday needs. PushNotificationsTask writes with the same
        // pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
        try {
            lastDate = sdf.parse(date);
            actualDate = DateUtils.isToday(lastDate.getTime());
        } catch (ParseException e) {
            //actualDate is true
        }

        return actualDate;
    }

    public static boolean isNotificationEnabled(Context context) {
        boolean areEnabled;
        // Below KitKat there is no check, and notifications count as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            areEnabled = isNotificationEnabledApiKitkat(context);
        } else {
            areEnabled = true;
        }
        return areEnabled;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isNotificationEnabledApiKitkat(Context context) {

        boolean notificationEnabled = false;

        AppOpsManager appOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = context.getApplicationInfo();


        int uid = appInfo.uid;
        String pkg = context.getApplicationContext().getPackageName();

        Class appOpsClass;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());

            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE,
                    Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            notificationEnabled = ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return notificationEnabled;
    }

    /**
     * Registers without checking the sent flag or the date.
     */
    public static void registerFromPush() {
        String token = getPushToken();
        String udid = getRandomUUID();
        PushNotificationsService.getInstance().registerForPushNotifications(token, udid);
    }

    public static void tryToSendPushTokenToSelravio() {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        boolean sentToken = sharedPreferences.getBoolean(TOKEN_SENT_TO_SELRAVIO, false);
        boolean today = hasBeenSentTokenToday(sharedPreferences);
        // Sends when the flag is unset or the last send was not today. For example, a set flag
        // with yesterday's date still sends.
        if (!sentToken || !today) {
            String token = getPushToken();
            // A null or empty token skips sending and leaves the flag as it was, so a later call
            // tries again.
            if(token != null && !"".equals(token)) {
                String udid = getRandomUUID();
                PushNotificationsService.getInstance().registerForPushNotifications(token, udid);
            }
        }
    }

    /**
     * The flag is cleared before unregistering so that a later tryToSendPushTokenToSelravio registers
     * again.
     */
    public static void unregisterFromPush(String customToken) {
        String token = getPushToken();
        String udid = getRandomUUID();
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
        sharedPreferences.edit().putBoolean(TOKEN_SENT_TO_SELRAVIO, false).apply();
        PushNotificationsService.getInstance().unRegisterForPushNotifications(token, udid, customToken);
    }
}
