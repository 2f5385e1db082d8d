/*
 * Declares what a card presenter asks of its host screen: progress, permission and keyguard
 * prompts, messages and launching intents.
 */
package unnamed;

import android.content.Intent;

/**
 * UI operations the card presenter needs from its host screen.
 */
public interface MyCardView {

    void showProgress();
    void hideProgress();
    void requestPermission();
    void showKeyguardHint();
    void showMessage(int string);
    /**
     * Mobile payments require a secure keyguard; refresh() checks this first.
     */
    boolean isKeyguardSecure();
    void launchIntent(Intent intent);
}
