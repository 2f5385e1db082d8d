/*
 * Handles the continue action on a rejection screen: it logs out through LogoutHandler's default
 * path, then records an analytics event.
 */
package unnamed;

import com.talvenia.selravio.views.registration.SchufaRejectionActivity;

import app.strings.NativeBridge;

public class SchufaRejectionPresenter {

    SchufaRejectionActivity activity;

    public SchufaRejectionPresenter(SchufaRejectionActivity activity) {
        this.activity = activity;
    }

    public void onContinue() {
        new LogoutHandler().logoutDefault();
        Analytics.track(activity, NativeBridge.lookupString(16437));
    }
}
