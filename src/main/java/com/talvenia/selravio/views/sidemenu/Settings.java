package com.talvenia.selravio.views.sidemenu;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Settings screen of the side menu and of the push command 'settings'. No file of the first commit
 * holds it; written from its callers, with only what they use.
 */
public class Settings extends SelravioActivity {

    /**
     * IntentNavigator's lock-timeout dialog calls this after it stored the new timeout. The screen
     * shows no copy of the timeout, so there is nothing to redraw.
     */
    public void onLockTimeoutChanged() {
    }
}
