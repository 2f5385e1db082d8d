/*
 * Static helpers that build and start platform intents and show app dialogs, with intent actions,
 * data schemes and extra keys fetched from NativeBridge.lookupString by number. Most methods build
 * one Intent and start it at once, and each handles failure in its own way: sendEmail shows a
 * toast, openNotificationSettings retries with a second action, and the rest let exceptions reach
 * the caller. promptFingerprintSetup, showFingerprintEnrollDialog and showLockTimeoutDialog form a
 * chain. The fingerprint status decides whether to offer enrollment or go straight to the timeout
 * choice, and declining enrollment also leads to the timeout choice.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.talvenia.selravio.controllers.helpers.FingerprintHelper;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.WebViewActivity;
import com.talvenia.selravio.views.sidemenu.Settings;

import app.strings.NativeBridge;

/**
 * A collection of commonly used intents / ways of changing pages.
 */
public class IntentNavigator {

    /**
     * From API 23 it sums the activities of every task the ActivityManager lists for this app.
     * Below that it counts only the one task returned by getRunningTasks(1).
     */
    public static int countActivities(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return countActivitiesApi23(context);
        else
            return countRunningActivities(context);
    }

    /**
     * The action comes from NativeBridge and the link is parsed as the data.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it. The caller is responsible for
     * starting it.
     */
    public static Intent createViewIntent(String link) {
        Intent intent = new Intent(NativeBridge.lookupString(13987));
        intent.setData(Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * The data URI joins a looked-up scheme with this app's package name, so the screen opened is
     * for this app. NO_HISTORY keeps that screen off the back stack once the user leaves it, and
     * onActivityResult sees the fixed request code 1.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(NativeBridge.lookupString(13988));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Uri uri = Uri.fromParts(NativeBridge.lookupString(13989), activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity and finishes the activities above
     * it. In that case the int extra arrives through onNewIntent rather than in a new instance.
     */
    public static void openMainWithExtra(Activity activity, int extra) {
        Intent toMain = new Intent(activity, MainActivity.class);
        toMain.putExtra(NativeBridge.lookupString(13990), extra);
        toMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(toMain);
    }
    /**
     * The path is appended to a looked-up URI prefix and the message goes in as an extra. The user
     * picks the target app from a chooser titled with title, and the result comes back under
     * activityCode.
     */
    public static void startChooserForResult(Activity activity, String path, String message, String title, int activityCode) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(NativeBridge.lookupString(13991));
        sendIntent.setData(Uri.parse(NativeBridge.lookupString(13992) + path));
        sendIntent.putExtra(NativeBridge.lookupString(13993), message);
        final Intent chooser = Intent.createChooser(sendIntent, title);
        activity.startActivityForResult(chooser, activityCode);
    }

    /**
     * Action, extra key, MIME type and chooser title all come from NativeBridge. The chooser lets
     * the user pick which app receives the text.
     */
    public static void shareText(Context context, String text){
        Intent sendIntent = new Intent();
        sendIntent.setAction(NativeBridge.lookupString(13994));
        sendIntent.putExtra(NativeBridge.lookupString(13995), text);
        sendIntent.setType(NativeBridge.lookupString(13996));
        context.startActivity(Intent.createChooser(sendIntent, NativeBridge.lookupString(13997)));
    }

    /**
     * isEssay is a Boolean so that openWebViewPage can pass null. Only a true value adds the
     * extra, so null and false both leave it out.
     */
    public static void openWebView(Context context, String link, Boolean isEssay) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(NativeBridge.lookupString(13998), link);
        if (isEssay != null && isEssay) {
            intent.putExtra(NativeBridge.lookupString(13999), true);
        }
        context.startActivity(intent);
    }

    public static void sendEmail(Context context, String emailAddress, String subject, String body){
        // The address extra is set as a String array, so the single address is wrapped in one.
        String[] emails =  new String[]{emailAddress};
        final Intent emailIntent = new Intent(NativeBridge.lookupString(14000));

        Uri data = Uri.parse(NativeBridge.lookupString(14001));

        emailIntent.setData(data);
        emailIntent.setType(NativeBridge.lookupString(14002));

        emailIntent.putExtra(NativeBridge.lookupString(14003), emails);
        emailIntent.putExtra(NativeBridge.lookupString(14004), subject);
        emailIntent.putExtra(NativeBridge.lookupString(14005), body);
        // If no app can handle the chooser, the ActivityNotFoundException is caught and a short
        // toast is shown instead.
        try {
            context.startActivity(Intent.createChooser(emailIntent, NativeBridge.lookupString(14006)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, NativeBridge.lookupString(14007), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only when the session controller reports zero failed attempts. A supported sensor with
     * fingerprint not yet enabled leads to the enrollment dialog. Unsupported hardware, no secure
     * lock screen or no enrolled fingerprint go straight to the timeout dialog, with cancel
     * disabled and index 0 preselected. Any other status, including SUPPORTED with fingerprint
     * already enabled, shows nothing.
     */
    public static void promptFingerprintSetup(final SelravioActivity activity){
        final SessionController sessionController = new SessionController();
        final FingerprintController fingerprintController = new FingerprintController();

        if(sessionController.getFailedAttempts() == 0) {
            FingerprintHelper.FingerprintStatus fpStatus = fingerprintController.getFingerprintStatus(activity);
            if (fpStatus == FingerprintHelper.FingerprintStatus.SUPPORTED) {
                if (!fingerprintController.isFingerprintEnabled()) {
                    showFingerprintEnrollDialog(activity, fingerprintController);
                }
            } else if(fpStatus == FingerprintHelper.FingerprintStatus.UNSUPPORTED
                    || fpStatus == FingerprintHelper.FingerprintStatus.SECURE_LOCK_SCREEN_NOT_SET
                    || fpStatus == FingerprintHelper.FingerprintStatus.NO_FINGERPRINT_ENROLLED){
                showLockTimeoutDialog(activity, false, 0);
            }
        }
    }

    /**
     * Shows a two-button dialog. The first button only dismisses it; the second dismisses it and
     * then opens notification settings through openNotificationSettings.
     */
    public static void showErrorDialog(final SelravioActivity activity, int titleResId, int errorMessageResId){
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, null);
        dialog.setTitleResId(titleResId);
        dialog.setMessageResId(errorMessageResId);

        dialog.setFirstButton(R.string.dialog_button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setSecondButton(R.string.biometrics_go_to_settings, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                IntentNavigator.openNotificationSettings(activity);
            }
        });

        dialog.show();
    }

    /**
     * Declining stores fingerprint as disabled and chains into the timeout dialog. Accepting
     * stores it as enabled and shows nothing further. Each button dismisses the dialog itself.
     */
    private static void showFingerprintEnrollDialog(final SelravioActivity activity, final FingerprintController fpManager) {
        final CustomAlertDialog enrollDialog = new CustomAlertDialog(activity, false, null, R.drawable.info_fingerprint);
        enrollDialog.setMessageResId(R.string.fingerprint_launch_info);
        enrollDialog.setFirstButton(R.string.fingerprint_not_interested, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpManager.setFingerprintEnabled(false);
                showLockTimeoutDialog(activity, false, 0);  //Show default timeout if user isn't interested in fp
                enrollDialog.dismiss();
            }
        });

        enrollDialog.setSecondButton(R.string.fingerprint_interested, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpManager.setFingerprintEnabled(true);
                enrollDialog.dismiss();
            }
        });

        enrollDialog.show();
    }

    /**
     * enableCancel is passed to the dialog and also gates the cancel listener, so a cancel
     * dismisses the dialog only when it is true. preselected is the radio index shown as chosen at
     * first.
     */
    public static void showLockTimeoutDialog(final SelravioActivity activity, final boolean enableCancel, int preselected) {
        final SessionController sessionController = new SessionController();
        final RadioChoiceDialog radioDialog = new RadioChoiceDialog(activity, enableCancel, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (enableCancel) dialogInterface.dismiss();
            }
        });

        radioDialog.setTitleResId(R.string.dialog_choose_title);
        radioDialog.setMessageResId(R.string.settings_lock_timeout);
        radioDialog.setSelectedIndex(preselected);

        radioDialog.setSecondButton(R.string.nt_red_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DebugLog.error(NativeBridge.lookupString(3044), NativeBridge.lookupString(3045) + radioDialog.getSelectedIndex());
                int timeOutMinutes = 0;
                // Maps the chosen index to minutes. Indices 0 and 1 both give 1, index 2 gives
                // 1440 (one day) and index 3 gives 20160 (14 days). Any other index leaves 0; for
                // example, picking index 2 stores 1440.
                switch (radioDialog.getSelectedIndex()){
                    case 0:
                    case 1:
                        timeOutMinutes = 1;
                        break;
                    case 2:
                        timeOutMinutes = 1440;
                        break;
                    case 3:
                        timeOutMinutes = 20160;
                        break;
                }

                // The minutes go into the same failed-attempts value that promptFingerprintSetup
                // compares with zero.
                sessionController.setFailedAttempts(timeOutMinutes);
                radioDialog.dismiss();
                // Only the Settings screen is told of the change; for other activities the dialog
                // simply closes.
                if (activity instanceof Settings) {
                    ((Settings) activity).onLockTimeoutChanged();
                }
            }
        });

        // Skips showing when the activity is finishing, because the dialog would attach to a
        // window that is going away.
        if (!activity.isFinishing()) {
            radioDialog.show();
        }
    }

    /**
     * A null ActivityManager gives 0; otherwise numActivities is added up across every app task.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static int countActivitiesApi23(Context context) {
        int result = 0;

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.AppTask task : manager.getAppTasks()) {
                result += task.getTaskInfo().numActivities;
            }
        }
        return result;
    }

    /**
     * Tries the first looked-up action. If starting it throws any exception, it falls back to a
     * second action, and an exception from that fallback is not caught here.
     */
    public static void openNotificationSettings(Activity activity){
        Intent intent = new Intent();
        intent.setAction(NativeBridge.lookupString(14008));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent myIntent = new Intent();
            myIntent.setAction(NativeBridge.lookupString(14009));
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivity(myIntent);
        }
    }

    /**
     * Builds the same intent as createViewIntent but starts it immediately. A missing handler
     * throws to the caller.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(NativeBridge.lookupString(14010));
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * One OK button that only dismisses. The cancel listener passed in does nothing.
     */
    public static void showInfoDialog(final SelravioActivity activity, int titleResId, int contentResId){
        final CustomAlertDialog dialog = new CustomAlertDialog(activity, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        dialog.setTitleResId(titleResId);
        dialog.setMessageResId(contentResId);
        dialog.setSecondButton(R.string.nt_red_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Used below API 23. getRunningTasks(1) returns at most one task, so only that task's
     * activities are counted, and a null manager gives 0.
     */
    private static int countRunningActivities(Context context) {
        int result = 0;

        ActivityManager manager = (ActivityManager) context.getSystemService(NativeBridge.lookupString(14011));
        if (manager != null) {
            for (ActivityManager.RunningTaskInfo task : manager.getRunningTasks(1)) {
                result += task.numActivities;
            }
        }
        return result;
    }

    /**
     * Passes null for isEssay, which openWebView treats like false.
     */
    public static void openWebViewPage(Context context, String url) {
        openWebView(context, url, null);
    }

    /**
     * Below API 23 the call starts directly. From API 23 it starts only if the looked-up
     * permission is already granted; otherwise it returns without starting anything or asking for
     * the permission.
     */
    public static void callPhone(Context context, String phone) {
        Intent callIntent = new Intent(NativeBridge.lookupString(14012));
        callIntent.setData(Uri.parse(NativeBridge.lookupString(14013) + phone));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(NativeBridge.lookupString(14014))
                == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(callIntent);
        }
    }

    /**
     * Never returns false. getPackageInfo throws NameNotFoundException for an unknown package, and
     * that exception is the "not installed" signal callers get.
     */
    public static boolean isPackageInstalled(Context context, String packageName) throws PackageManager.NameNotFoundException {
        context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        return true;
    }
}
