/*
 * Action part that jumps to the loans tab. On click it looks up the loans tab's position, restarts
 * MainActivity in a fresh task with that position under the "tx_details" extra, and finishes the
 * activity captured in getView.
 */
package com.talvenia.selravio.data.entities.transactiondetails.detailspart.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.MainActivity;
import com.talvenia.selravio.views.tab.container.TabSingleton;

import unnamed.AppTabSingleton;

public class TransactionDetailsPartActionLoans extends TransactionDetailsPartAction {

    private Activity activity;

    public TransactionDetailsPartActionLoans(String title) {
        super(title);
    }

    @Override
    public View getView(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return getActionWithSecondaryButtonView(context);
    }

    @Override
    public void onClick(View view) {
        // If getView never received an Activity context, the click is ignored.
        if (activity != null) {
            AppTabSingleton appTabSingleton = AppTabSingleton.getInstance();
            int tabIndex = appTabSingleton.indexOf(TabSingleton.TAB_CONTAINERS.LOANS);

            Intent intent = new Intent(MyApplication.getAppContext(), MainActivity.class);
            // NEW_TASK is required for starting from the application context, and CLEAR_TASK drops
            // the existing back stack so that MainActivity starts the task anew.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tx_details", tabIndex);
            MyApplication.getAppContext().startActivity(intent);
            activity.finish();
        }
    }
}
