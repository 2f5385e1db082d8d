package com.talvenia.selravio.controllers.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import unnamed.BiometricCallback;
import unnamed.FingerprintAuthManager;

/**
 * Every entry point checks API 23 first, so the manager is never built on older devices.
 */
public class FingerprintHelper {

    public enum FingerprintStatus {
        SUPPORTED,
        UNSUPPORTED,
        NO_FINGERPRINT_ENROLLED,
        SECURE_LOCK_SCREEN_NOT_SET
    }

    public static FingerprintStatus getFingerprintStatus(Context context) {
        // Below API 23 this always reports UNSUPPORTED.
        FingerprintStatus status = FingerprintStatus.UNSUPPORTED;

        if (Build.VERSION.SDK_INT>=23) {
            status = new FingerprintAuthManager().getFingerprintStatus(context);
        }

        return status;
    }

    public static void authenticate(Activity activity, BiometricCallback callback) {
        // Below API 23 this does nothing and never invokes the callback.
        if (Build.VERSION.SDK_INT>=23){
            new FingerprintAuthManager().authenticate(activity, callback);
        }
    }

    public static synchronized void showSessionExpiredDialog(Context context, boolean isTokenExpired){
        if (Build.VERSION.SDK_INT>=23){
            new FingerprintAuthManager().showSessionExpiredDialog(context, isTokenExpired);
        }
    }

    /**
     * Below API 23 this always returns false.
     */
    public static boolean isFingerprintAvailable() {
        return (Build.VERSION.SDK_INT>=23) ? new FingerprintAuthManager().isFingerprintLoginAvailable() : false;
    }

}
