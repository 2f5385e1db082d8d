/*
 * Listener that receives an ActivityHandler, and each sent ActivityPackage with an integer
 * backoff.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;

public interface ActivityPackageListener {
    void onActivityHandlerSet(ActivityHandler activityHandler);

    void onPackageSent(ActivityPackage activityPackage, int backoff);
}
