/*
 * Interface for sending ActivityPackage objects, with pause, resume and enable controls.
 */
package unnamed;

import com.adjust.sdk.ActivityPackage;

public interface PackageHandler {
    void sendPackage(ActivityPackage activityPackage);
    void pause();
    void resume();
    void setEnabled(boolean enabled);
}
