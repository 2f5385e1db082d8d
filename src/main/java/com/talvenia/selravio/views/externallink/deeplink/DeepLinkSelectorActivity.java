package com.talvenia.selravio.views.externallink.deeplink;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.externallink.LinkActivity;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.referafriend.ReferAFriendActivity;
import com.talvenia.selravio.views.registration.Registration01Activity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import unnamed.AppGate;
import unnamed.DefaultWebAppGate;
import unnamed.DebugLog;
import unnamed.SettingsValue;
import unnamed.WebAppGate;

/**
 * Routes an incoming deep link to a target screen depending on the link action and the session and
 * lock state of the gate.
 */
public class DeepLinkSelectorActivity extends LinkActivity<AppGate> {

    /**
     * Handles the mail confirmation; must be overridden by a child class.
     * @param idmail
     */
    protected void warnNotOverridden(final String idmail) {
        DebugLog.debug(getClass().getSimpleName(), "This method must be overriden by a child class");
    }

    protected WebAppGate createDeepLinkViewModel() {
        return new DefaultWebAppGate();
    }

    @Override
    protected AppGate createGate() {
        return createDeepLinkViewModel();
    }

    /**
     * Dispatched when we know there is no session.
     * @param i the Intent
     * @param action
     */
    private void dispatchAction(Intent i, String action) {
        // Without a session, only the first registration step can be opened directly; every other
        // action goes through login.
        if (action.equals("register_1st_step")) {
            startTargetActivity(Registration01Activity.class, action);
        } else {
            startLogin(i);
        }
    }

    /**
     * Performs the starting of the target Activity in each case of deep linking invocation
     * @param forward the target Activity.class
     */
    private void startTargetActivity(final Class forward, final String actionLink) {
        ((WebAppGate) viewModel).stop();

        Intent i;
        // Any actionLink not listed below falls through to "main" through the default label placed
        // next to it.
        i = new Intent(DeepLinkSelectorActivity.this, forward);
        Intent[] arrIntent;

        switch (actionLink) {
            default:
            case "main":
                arrIntent = buildMainStack(i);
                break;

            case "register_1st_step":
                arrIntent = buildSingleStack(i);
                break;

            case "invite":
            case "confirm_identity":
                // On M and above, a gated app gets only the target screen and otherwise
                // MainActivity under it; before M, MainActivity is put under it with CLEAR_TOP.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    arrIntent = ((WebAppGate) viewModel).isGated(DeepLinkSelectorActivity.this)
                            ? buildSingleStack(i)
                            : buildStackWithMain(i);
                } else {
                    arrIntent = buildFlaggedStack(i);
                }
                break;

        }

        // Finally...start the target activity
        startActivities(arrIntent);
    }

    /**
     * Opens the login screen, passing on the link data.
     * @param i the Intent
     */
    private void startLogin(final Intent i) {
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // The link data is passed on so login can handle the link afterwards.
        loginIntent.setData(i.getData());
        Bundle bundle = new Bundle();
        bundle.putBoolean("comesFromDeepLink", true);
        loginIntent.putExtras(bundle);
        startActivity(loginIntent);
    }

    /**
     * Returns an array containing only the given intent, flagged to clear the top of the stack.
     * @param forward The Activity to start
     * @return an array containing only the intent
     */
    private Intent[] buildMainStack(final Intent forward) {
        // The array shares the given intent, so the flag is added to the caller's intent too.
        final Intent[] arrIntent = {forward};

        arrIntent[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ((WebAppGate) viewModel).showMain();

        return arrIntent;
    }

    private Intent[] buildStackWithMain(final Intent forward) {
        final Intent[] arrIntent = {new Intent(this, MainActivity.class), forward};

        ((WebAppGate) viewModel).showMain();

        return arrIntent;
    }

    private Intent[] buildFlaggedStack(final Intent forward) {
        final Intent[] arrIntent = buildStackWithMain(forward);

        // Only the first intent, MainActivity, gets CLEAR_TOP, so an existing main screen is
        // reused under the target.
        arrIntent[0] = arrIntent[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return arrIntent;
    }


    /**
     * @param i an intent
     * @return an array containing only the intent
     */
    private Intent[] buildSingleStack(final Intent i) {
        return new Intent[]{i};
    }

    @Override
    protected void processIntent(Intent i) {
        // describe the incoming link to match it against the gate
        final SettingsValue sv = new SettingsValue();

        // getData() must not be null here, or toString throws; the same data initializes the gate
        // below.
        sv.setName(i.getAction());
        sv.setValue(i.getData().toString());

        // initialize the gate with the link data
        ((WebAppGate) viewModel).init(this, i.getData());

        if (((WebAppGate) viewModel).matches(sv)) {
            ((WebAppGate) viewModel).saveDeepLink();
        }

        final String action = ((WebAppGate) viewModel).getUrl();
        // The mail confirmation is checked before the session, so it is handled even without a
        // session, with the token passed to the overridable hook.
        if (action.equalsIgnoreCase("mail_confirmation")) {
            warnNotOverridden(((WebAppGate) viewModel).getSession().getValue());
        } else if (((WebAppGate) viewModel).hasSession()) {
            // session available
            if (((WebAppGate) viewModel).isLocked()) {
                startLogin(i);
            } else {
                dispatchLinkAction(i, action);
            }
        } else {
            dispatchAction(i, action);
        }
    }

    /**
     * Dispatches the button/link/notification action
     * @param i
     * @param action
     */
    private void dispatchLinkAction(final Intent i, final String action) {
        // Reached only with an unlocked session.
        switch (action) {
            case "invite":
                startTargetActivity(ReferAFriendActivity.class, action);
                break;

            case "confirm_identity":
                // start target Activity
                if (((WebAppGate) viewModel).isVerified()) {
                    // already verified: go to main instead
                    startTargetActivity(MainActivity.class, "main");
                } else {
                    startTargetActivity(VerifyIdentityActivity.class, action);
                }
                break;

            // A "rate" action is sent to login with the link data.
            case "rate":
                startLogin(i);
                break;

            // Unknown actions, and "main", open MainActivity with CLEAR_TOP.
            default:
                startTargetActivity(MainActivity.class, "main");
        }
    }
}
