/*
 * Callbacks the mobile payments presenter uses to drive its screen: progress, launching intents,
 * titles, NFC support checks and the NFC permission request.
 */
package unnamed;

import android.content.Intent;

public interface MobilePaymentView {
    void hideProgress();

    void launchIntent(Intent i);

    void setPaymentEnabled(boolean enabled);

    void showProgress();

    void setActionBarTitle(int title_resource);

    boolean isNfcSupported();

    void requestNfcPermission();

    void noActivityStarted();
}
