/*
 * Shows a short confirmation as a centred text, then after a delay opens the next screen that a
 * Notification names, if any, and closes itself. The text comes from the first case that fits. A
 * Notification extra is found by its type. Otherwise two strings under NativeBridge keys are
 * joined by a line break. When only a MyCardFragment.Mode is present, the text is left empty.
 * Extras that match none of these close the screen at once. The delay is the Notification's time,
 * or DEFAULT_TIME when there is no Notification.
 */
package com.talvenia.selravio.views.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.Notification;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.ProductExtras;

import app.strings.NativeBridge;

/**
 * The confirmation screen that the card, limits, PIN, bonus and portfolio steps open when an action is
 * done. No file of the first commit holds it; written from its callers and Notification: the
 * portfolio screens put a Notification under "notification" and RedeemPresenter under its own key,
 * so it is taken by its type; its confirmation text is shown for its time (ms), then the screen it
 * names opens (if any) and this one closes. PinSetPresenter puts only its Mode, SendBonusForm the
 * receiver's name and phone: they get the notification's default time, showing that receiver.
 */
public class NotificationActivity extends SelravioActivity {

    /** Notification's default display time, for the callers that put none. */
    private static final int DEFAULT_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show or open, so the screen ends before any content
        // is set.
        if (extras == null) {
            finish();
            return;
        }
        Notification notification = ProductExtras.find(getIntent(), Notification.class);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        if (notification != null) {
            text.setText(notification.getTextConfirmation());
        } else if (extras.containsKey(NativeBridge.lookupString(11923))) {
            text.setText(extras.getString(NativeBridge.lookupString(11923)) + "\n" + extras.getString(NativeBridge.lookupString(11924)));
        } else if (!(extras.get(NativeBridge.lookupString(220)) instanceof MyCardFragment.Mode)) {
            finish();
            return;
        }
        setContentView(text);
        // Captured as final for the delayed Runnable; only a Notification can name a next screen,
        // so the other cases just close.
        final Class next = notification == null ? null : notification.getClazz();
        // Posted on the main looper so the start and finish run on the UI thread; e.g. a
        // Notification time of 3000 keeps the text up 3 s, while the other cases use 2000 (2 s).
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (next != null) {
                    startActivity(new Intent(NotificationActivity.this, next));
                }
                finish();
            }
        }, notification == null ? DEFAULT_TIME : notification.getTime());
    }
}
