/*
 * Declares the lifecycle callbacks and the package-handling call that a handler of ActivityPackage
 * objects must provide.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;

public interface ActivityPackageHandler {
    void onDestroy();
    void onResume();
    void onPause();
    void onResponse(TransferModelFactory transferModelFactory);

    void handlePackage(ResultListener resultListener, ActivityPackage activityPackage,
                       boolean isRecoverAttemptsEnabled, boolean isBackgroundTimerStarted);
}
