/*
 * Builds the large transactions widget for every widget id of this provider. For each id it
 * creates the views, points the list at TransactionWidgetService and sets one shared click
 * template so list rows open the splash screen. createRemoteViews wires the header, logo, switch
 * area and container taps to broadcasts sent back to this class. It also picks between the list
 * and an empty placeholder by asking the repository for up to ten recent transactions. After
 * pushing each widget's views, the loop tells the manager that the list data changed, so the rows
 * are reloaded.
 */
package com.selravio.fsw.views.large.transactions;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.design.R;
import android.view.View;
import android.widget.RemoteViews;

import com.selravio.fsw.views.large.LargeWidget;
import com.talvenia.selravio.views.splash.SplashScreenActivity;

import unnamed.DebugLog;
import unnamed.RealmSetup;
import unnamed.TransactionRepository;
import unnamed.TransactionsWidgetUpdater;

public class LargeWidgetTransactions extends LargeWidget {

    /**
     * Read only in createRemoteViews, and only to decide whether the list or the empty placeholder
     * is visible.
     */
    private TransactionRepository transactionStore;

    public LargeWidgetTransactions() {
        // The inherited widgetState must be assigned before any update runs, because updateWidget
        // reads its state for the log line.
        widgetState = new TransactionsWidgetUpdater();
        transactionStore = new TransactionRepository();
    }

    @Override
    public void updateWidget(final Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, LargeWidgetTransactions.class));
        DebugLog.debug(TAG, "updateAppWidget \n app widget id is " + appWidgetIds + " state widget is " + widgetState.getState().name());

        for (int i = 0; i < appWidgetIds.length; i++) {
            // Views are rebuilt on each pass, so every widget id gets its own RemoteViews object.
            RemoteViews remoteViews = initializeView(context);

            final Intent viewIntent = new Intent(context, SplashScreenActivity.class);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and FLAG_UPDATE_CURRENT, every pass gets back the same
            // PendingIntent and updates its extras, instead of creating one PendingIntent per
            // widget.
            PendingIntent viewPendingIntent = PendingIntent.getActivity(context, 0, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Rows supply only fill-in intents, which are merged into this activity intent when a
            // row is tapped.
            remoteViews.setPendingIntentTemplate(com.selravio.fsw.R.id.listTransactions, viewPendingIntent);
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
            // Without this call the list keeps its cached rows, and the remote adapter would not
            // ask its factory for fresh data.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], com.selravio.fsw.R.id.listTransactions);
        }
    }

    @Override
    public void updateText(RemoteViews rv, Context context) {
        rv.setTextViewText(com.selravio.fsw.R.id.txtWidgetTitle, context.getString(com.selravio.fsw.R.string.widget_transactions_title));
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        RemoteViews rv = new RemoteViews(context.getPackageName(), com.selravio.fsw.R.layout.large_widget_transactions);

        Intent onClickIntent = new Intent(context, LargeWidgetTransactions.class);
        onClickIntent.setAction("largeWidgetOnClickEvent");
        Intent openAppIntent = new Intent(context, LargeWidgetTransactions.class);
        openAppIntent.setAction("largeWidgetSelravioButtonOnClickEvent");

        Intent transactionServiceIntent = new Intent(context, TransactionWidgetService.class);
        // The rows come from the factory that TransactionWidgetService returns, not from this
        // class.
        rv.setRemoteAdapter(com.selravio.fsw.R.id.listTransactions, transactionServiceIntent);
        // Every broadcast uses request code 0 and flags 0. The two intents differ only in action,
        // which is enough to give two distinct PendingIntents. The repeated calls with
        // openAppIntent return the same one.
        rv.setOnClickPendingIntent(com.selravio.fsw.R.id.lytLargeTransactions, PendingIntent.getBroadcast(context, 0, onClickIntent, 0));
        rv.setOnClickPendingIntent(com.selravio.fsw.R.id.lytSwitchWidgetTransactions, PendingIntent.getBroadcast(context, 0, openAppIntent, 0));
        rv.setOnClickPendingIntent(com.selravio.fsw.R.id.imgWidgetLogo, PendingIntent.getBroadcast(context, 0, openAppIntent, 0));
        rv.setOnClickPendingIntent(R.id.container, PendingIntent.getBroadcast(context, 0, openAppIntent, 0));
        rv.setOnClickPendingIntent(com.selravio.fsw.R.id.lytWidgetHeader, PendingIntent.getBroadcast(context, 0, onClickIntent, 0));
        // Show the empty placeholder when there are no recent transactions
        if (transactionStore.getRecentTransactions(RealmSetup.getRealm(), 10).isEmpty()) {
            rv.setViewVisibility(com.selravio.fsw.R.id.emptyTransactions, View.VISIBLE);
            rv.setViewVisibility(com.selravio.fsw.R.id.listTransactions, View.GONE);
        } else {
            // Only emptiness decides visibility; one recent transaction is enough to show the
            // list.
            rv.setViewVisibility(com.selravio.fsw.R.id.emptyTransactions, View.GONE);
            rv.setViewVisibility(com.selravio.fsw.R.id.listTransactions, View.VISIBLE);
        }

        return rv;
    }
}
