package com.talvenia.selravio.views.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.talvenia.selravio.data.entities.Notification;
import com.talvenia.selravio.views.SelravioActivity;

/**
 * The confirmation screen that the card, limits, PIN, bonus and portfolio steps open when an action is
 * done, with a Notification in the "notification" extra. No file of the first commit holds it; written
 * from its callers and Notification: the confirmation text is shown for the notification's time (ms),
 * then the screen it names opens (if any) and this one closes.
 */
public class NotificationActivity extends SelravioActivity {

    public static final String EXTRA_NOTIFICATION = "notification";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        final Notification notification = extras == null ? null : (Notification) extras.getSerializable(EXTRA_NOTIFICATION);
        if (notification == null) {
            finish();
            return;
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(notification.getTextConfirmation());
        setContentView(text);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (notification.getClazz() != null) {
                    startActivity(new Intent(NotificationActivity.this, notification.getClazz()));
                }
                finish();
            }
        }, notification.getTime());
    }
}
