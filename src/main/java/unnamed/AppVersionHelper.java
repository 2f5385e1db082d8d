/*
 * Decides whether the installed build may keep running and drives the forced-update flow.
 * checkMinimumVersion starts a background task whose result reaches the caller's callback; callers
 * then test it with isAppVersionAllowed, which compares the package versionCode against the
 * allowed value, or with isMaintenanceDisabled. showErrorDialog puts one dialog in the shared
 * static field, which dismissDialog and isDialogShowing also use. Both dialog buttons run
 * showPendingNotice and then dismissDialog before either restarting to login or sending the user
 * to the store.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.talvenia.selravio.application.ApplicationSettings;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.data.models.minimumVersion.MaintenanceMode;
import com.talvenia.selravio.data.models.minimumVersion.MinimumVersion;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.splash.SplashScreenActivity;

import app.strings.NativeBridge;

public class AppVersionHelper {

    /**
     * The single dialog reference shared by every static method here; it is null until
     * showErrorDialog runs and again after dismissDialog has cancelled a visible dialog.
     */
    private static CustomAlertDialog progressDialog;

    /**
     * The field is cleared only when a showing dialog is cancelled, so a created but hidden dialog
     * stays referenced.
     */
    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Tries the first intent and URI pair and, only on ActivityNotFoundException, the second; both
     * append this app's package name. The context must be an Activity for the final finish call.
     * If the fallback also throws, the exception propagates and finish is not reached.
     */
    public static void openStoreAndFinish(Context context) {
        String appPackageName = context.getPackageName();

        try {
            context.startActivity(new Intent(NativeBridge.getString(12720),
                    Uri.parse(NativeBridge.getString(12721) + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(NativeBridge.getString(12722),
                    Uri.parse(NativeBridge.getString(12723) + appPackageName)));
        }
        ((Activity) context).finish();
    }

    /**
     * Does nothing for SplashScreenActivity. The cancel id labels the first button and the confirm
     * id labels the second.
     */
    public static void showErrorDialog(final SelravioActivity activity, int titleId, int messageId, int buttonConfirmId, int buttonCancelId) {
        DebugLog.debug(NativeBridge.getString(12724), NativeBridge.getString(12725) + activity.toString());
        if (!(activity instanceof SplashScreenActivity)) {
            DebugLog.debug(NativeBridge.getString(12726), NativeBridge.getString(12727));
            progressDialog = new CustomAlertDialog(activity, false, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            progressDialog.setTitleResId(titleId);
            progressDialog.setMessageResId(messageId);

            progressDialog.setFirstButton(buttonCancelId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarting to login follows the logout notice and the dismissal, so both run
                    // against the current screen first.
                    activity.hideKeyboard();
                    showPendingNotice();
                    dismissDialog();
                    MyApplication.restartToLogin();
                }
            });

            progressDialog.setSecondButton(buttonConfirmId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPendingNotice();
                    dismissDialog();
                    openStoreAndFinish(activity);
                }
            });

            progressDialog.show();
        }
    }

    public static void checkMinimumVersion(ApiCallbacks.ResultCallback<MinimumVersion> callback) {
        BaseTaskExecutor backgroundExecutor = ThreadPoolTaskExecutor.getInstance();
        MainThreadPoster mainThread = HandlerMainThreadPoster.getInstance();
        // The pool executor and the main-thread poster are handed to the task together with the
        // caller's callback, and enqueue starts it without blocking the caller.
        VersionCheckTask task = new VersionCheckTask(backgroundExecutor, mainThread, callback, NativeBridge.getString(12728));
        task.enqueue();
    }

    /**
     * Returns false only when allowedVersion parses as an int greater than appVersion. For
     * appVersion 40, "41" gives false, while "40", "39", "abc" or null give true, and the last two
     * are logged.
     */
    public static boolean isVersionNotAbove(int appVersion, String allowedVersion) {
        boolean isAllowed = true;

        if (!isNumeric(allowedVersion)) {
            DebugLog.error(NativeBridge.getString(12729), NativeBridge.getString(12730) + allowedVersion);
        } else {
            try {
                int result = Integer.parseInt(allowedVersion);
                if (result > appVersion) {
                    isAllowed = false;
                }
            } catch (Exception e) {
                DebugLog.error(NativeBridge.getString(12731), NativeBridge.getString(12732));
            }
        }
        return isAllowed;
    }

    /**
     * True only when every link in the chain is non-null and the app status string maps to
     * DISABLED; a missing object or any other status gives false.
     */
    public static boolean isMaintenanceDisabled(MinimumVersion minimumVersion) {
        return minimumVersion != null
                && minimumVersion.getMaintenanceMode() != null
                && MaintenanceMode.STATUS.fromString(minimumVersion.getMaintenanceMode().getAppStatus()) == MaintenanceMode.STATUS.DISABLED;
    }

    /**
     * Reads this package's versionCode. If the package cannot be found the check fails open and
     * returns true, so the app is not blocked.
     */
    public static boolean isAppVersionAllowed(String allowedVersion) {
        Context context = MyApplication.getAppContext();

        int versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return AppVersionHelper.isVersionNotAbove(versionCode, allowedVersion);
    }

    public static boolean isDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * Only input that Integer.parseInt accepts counts. Null, blanks, decimals, and values outside
     * the int range such as "3000000000" give false.
     */
    private static boolean isNumeric(String str) {
        boolean result = false;
        try {
            Integer.parseInt(str);
            result = true;
        } catch (NumberFormatException e) {

            /* ignore */
        } catch (NullPointerException e) {
            /* null input */
        }
        return result;
    }

    /**
     * Logs out only when a stored token of at least two characters exists, so a user who is
     * already signed out is left alone.
     */
    private static void showPendingNotice() {
        ApplicationSettings applicationSettings = ApplicationSettings.getInstance();
        String token = applicationSettings.getToken();
        if (token != null && token.length() > 1) {
            LogoutHandler logoutHandler = new LogoutHandler();
            logoutHandler.logoutWithMessage(false, NativeBridge.getString(12733));
        }
    }

}
