/*
 * Turns a tapped push notification into navigation. The intent's command and object id are wrapped
 * in a payload that is given to the gate as its listener. The user is then sent to the main screen
 * or to login, depending on the gate's session state.
 */
package com.talvenia.selravio.views.externallink.pushnotification;

import android.content.Intent;
import android.os.Bundle;

import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.externallink.LinkActivity;
import com.talvenia.selravio.views.login.LoginActivity;

import unnamed.GateListenerAware;
import unnamed.PushPayload;
import unnamed.PushNotificationHandler;
import unnamed.Analytics;

public class PushNotificationActivity extends LinkActivity<GateListenerAware> {

    @Override
    protected GateListenerAware createGate() {
        return createPushViewModel();
    }

    protected GateListenerAware createPushViewModel() {
        return new PushNotificationHandler();
    }

    private PushPayload buildPayload(Intent i) {
        return new PushPayload(getPushCommand(i), getObjectId(i));
    }

    private PushCommand getPushCommand(Intent i) {
        // Returns null when the intent is null or when the extra is missing or not a PushCommand,
        // so the payload may hold a null command.
        return (i != null && i.getSerializableExtra("pushnotifications") instanceof PushCommand) ? (PushCommand) i.getSerializableExtra("pushnotifications") : null;
    }

    private void openMain() {
        Intent newIntent = new Intent(this, MainActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }

    private String getObjectId(Intent i) {
        return i != null ? i.getStringExtra("objectId") : null;
    }

    /**
     * Login path; the come_push extra marks that login was reached from a notification.
     */
    private void noActivityStarted() {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("come_push", true);
        Intent newIntent = new Intent(this, LoginActivity.class);
        newIntent.putExtras(mBundle);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(newIntent);
    }

    @Override
    protected void processIntent(Intent i) {
        Analytics.track(this,"16zf7w");

        final PushPayload payload = buildPayload(i);

        viewModel.setListener(payload);

        viewModel.showMain();

        // Main opens only when there is a session that is gated or unlocked. For example, a
        // session that is locked and not gated goes to login, and so does having no session at
        // all.
        if (viewModel.hasSession() && (viewModel.isGated(parentActivity) || !viewModel.isLocked())) {
            openMain();
        } else {
            noActivityStarted();
        }
    }
}
