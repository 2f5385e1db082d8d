/*
 * Static entry points to fingerprint features, each guarded by an API level 23 (M) check. Below
 * that level the status is UNSUPPORTED, availability is false and the other calls do nothing. From
 * M on, each call builds a new FingerprintAuthManager, so no state is kept between calls.
 */
package com.talvenia.selravio.controllers.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvenia.selravio.views.fingerprint.FingerprintDialog;
import com.talvenia.selravio.views.fingerprint.FingerprintDialogViewModel;

import unnamed.BiometricCallback;
import unnamed.FingerprintAuthManager;

public class FingerprintHelper {

    public enum FingerprintStatus {
        SUPPORTED,
        UNSUPPORTED,
        NO_FINGERPRINT_ENROLLED,
        SECURE_LOCK_SCREEN_NOT_SET
    }

    /**
     * The device is not asked at all below M, so UNSUPPORTED there does not depend on the
     * hardware.
     */
    public static FingerprintStatus getFingerprintStatus(Context context) {
        FingerprintStatus status = FingerprintStatus.UNSUPPORTED;

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            status = new FingerprintAuthManager().getFingerprintStatus(context);
        }

        return status;
    }

    public static void authenticate(Activity activity, BiometricCallback callback) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            new FingerprintAuthManager().authenticate(activity, callback);
        }
    }

    /**
     * Synchronized on the class, so two threads asking for this dialog at the same moment run one
     * after the other.
     */
    public static synchronized void showSessionExpiredDialog(Context context, boolean isTokenExpired){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            new FingerprintAuthManager().showSessionExpiredDialog(context, isTokenExpired);
        }
    }

    public static boolean isFingerprintAvailable() {
        return (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) ? new FingerprintAuthManager().isFingerprintLoginAvailable() : false;
    }

    /**
     * Opens the fingerprint login in place of the password login (below API 23 nothing happens);
     * with clearTask the new screen starts a new task.
     */
    public static void startFingerprintLogin(Activity activity, boolean clearTask) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
            Intent intent = new Intent(activity, FingerprintDialog.class);
            // The dialog reads this "type" extra to act as a session login rather than another
            // fingerprint flow.
            intent.putExtra("type", FingerprintDialogViewModel.FingerprintDialogType.SESSION_LOGIN);
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        }
    }

}
