/*
 * Action part whose button first tries PlayStoreLauncher with the "atm" query. When that throws
 * ActivityNotFoundException or NameNotFoundException, it opens the web map search URL through a
 * view intent instead. Both calls use the activity taken from the context passed to getView.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import unnamed.IntentNavigator;
import unnamed.PlayStoreLauncher;

public class TransactionDetailsPartActionFindAtm extends TransactionDetailsPartAction {
    private Activity activity;
    public static final String ATM = "atm";

    /**
     * Built from ATM, so the search path ends in "atm".
     */
    public static final String GOOGLE_ATM_QUERY_WEB_URL = "https://www.google.com/maps/search/" + ATM;

    public TransactionDetailsPartActionFindAtm(String title) {
        super(title);
    }

    @Override
    public View getView(Context context) {
        // Only an Activity context is stored, and onClick relies on this field, so getView has to
        // run before a click.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return getActionWithSecondaryButtonView(context);
    }

    @Override
    public void onClick(View view) {
        try {
            PlayStoreLauncher.openInPlayStore(activity, ATM);
        } catch (ActivityNotFoundException | PackageManager.NameNotFoundException e) {
            activity.startActivity(IntentNavigator.createViewIntent(GOOGLE_ATM_QUERY_WEB_URL));
        }
    }
}
