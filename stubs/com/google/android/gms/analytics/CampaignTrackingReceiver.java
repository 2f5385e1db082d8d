// Stand-in for the analytics library's campaign receiver (not served). It takes the store's install-referrer broadcast and hands the referrer to the analytics
// SDK flattened into package unnamed, keeping the broadcast open until that work has run.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import unnamed.AppComponents;
import unnamed.ReceiverFinisher;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    static final String ACTION_INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    static final String EXTRA_REFERRER = "referrer";

    /** Whether the app's manifest registers this receiver, enabled. */
    public static boolean isEnabled(Context context) {
        try {
            ActivityInfo info = context.getPackageManager()
                    .getReceiverInfo(new ComponentName(context, CampaignTrackingReceiver.class), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent == null ? null : intent.getStringExtra(EXTRA_REFERRER);
        if (!ACTION_INSTALL_REFERRER.equals(intent == null ? null : intent.getAction()) || TextUtils.isEmpty(referrer)) {
            return;
        }
        AppComponents.getInstance(context).getEventDispatcher()
                .runAsync(referrer, new ReceiverFinisher(this, goAsync()));
    }
}
