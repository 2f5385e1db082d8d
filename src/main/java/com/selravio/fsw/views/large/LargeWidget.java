/*
 * Shared behaviour of the large widget: incoming broadcasts become either click handling or a
 * state decision, and the RemoteViews are rebuilt from the current state. Each rebuild picks the
 * day's quote from string and icon resource arrays, lets the subclass write its text, then has the
 * updater fill in the balance or reset to the logo. A tap on the Selravio button can chain an
 * account fetch and a transaction fetch before switching to the balance.
 */
package com.selravio.fsw.views.large;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.widget.RemoteViews;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.fsw.R;
import com.selravio.fsw.controllers.WidgetController;
import com.selravio.fsw.views.SelravioWidget;
import com.talvenia.selravio.data.models.customer.Account;

import java.util.Date;
import java.util.Locale;

import unnamed.ApiCallbacks;
import unnamed.DebugLog;
import unnamed.LocaleFormatter;
import unnamed.PeriodWidgetUpdater;
import unnamed.TransactionsWidgetUpdater;

public abstract class LargeWidget extends SelravioWidget {

    public final static String TAG = LargeWidget.class.getSimpleName();


    /**
     * The Selravio button toggles: from balance it returns to the logo and resets; otherwise it opens
     * the splash if an unlock is needed, or loads data and then shows the balance. A tap on the
     * body only opens the splash while the balance is shown.
     */
    protected void handleAction(Context context, String action) {
        DebugLog.debug(TAG, "state widget is " + widgetState.getState().name() + "action is " + action);
        if (action.equals("largeWidgetSelravioButtonOnClickEvent")) {

            // Going back to the logo also clears the updater and the shared
            // TransactionsWidgetUpdater angle before redrawing.
            if (widgetState.getState() == SelravioWidget.STATE_WIDGET.show_balance) {
                widgetState.setState(SelravioWidget.STATE_WIDGET.show_logo);
                widgetState.reset();
                TransactionsWidgetUpdater.resetAngle();
                updateWidget(context);
            } else if (widgetState.requiresUnlock()) {
                widgetState.launchApp(context);
            } else {
                fetchAccountThenRefresh(context);
            }

        } else if (action.equals("largeWidgetOnClickEvent")) {

            if (widgetState.getState() == SelravioWidget.STATE_WIDGET.show_balance) {
                widgetState.launchApp(context);
            }
        }

    }

    private void setButtonContent(RemoteViews view, String title, String body, TypedArray icons, int count) {
        int defaultValue = 0;

        // The index is clamped to the last icon, so with 5 icons a count of 7 uses index 4. A slot
        // with no resource yields 0.
        int id = icons.getResourceId(Math.min(icons.length() - 1, count), defaultValue);

        ((PeriodWidgetUpdater) widgetState).setInfoBanner(view, title, body, id);
        ((PeriodWidgetUpdater) widgetState).setQuoteInfo(new Date(), count);
    }

    private boolean isClickEvent(String action) {
        return (action.equals("largeWidgetOnClickEvent") || action.equals("largeWidgetSelravioButtonOnClickEvent"));
    }

    private void rotateQuote(RemoteViews view, Context context) {
        String[] titles = context.getResources().getStringArray(R.array.arrayLargeMessagesTitle);
        String[] bodies = context.getResources().getStringArray(R.array.arrayLargeMessagesBody);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.arrayLargeMessagesIcon);

        int count = ((PeriodWidgetUpdater) widgetState).getLastQuoteMessageIndex();

        // The index moves on only when the stored date is not today, and it wraps at the end: with
        // 3 titles, 0 becomes 1 and 2 becomes 0. bodies must be at least as long as titles, since
        // the same index reads both.
        if (!LocaleFormatter.isToday(((PeriodWidgetUpdater) widgetState).getLastQuoteUpdateDate())) {

            if (count < titles.length - 1) {
                count = count + 1;
            } else {
                count = 0;
            }
        }

        setButtonContent(view, titles[count], bodies[count], icons, count);
    }

    private void fetchAccountThenRefresh(final Context context) {

        // Both success and error of the transaction step end in showBalance, so the balance state
        // is reached whether or not the data loaded.
        final ApiCallbacks.ResultCallback callback = new ApiCallbacks.ResultCallback() {
            @Override
            public void onError(SelravioException e) {
                showBalance(context);
            }

            @Override
            public void onRetrievedObject(Object o) {
                showBalance(context);
            }
        };


        // The transaction listener is registered only once an account arrives. An account error
        // skips that step and shows the balance directly.
        widgetState.addAccountListener(new ApiCallbacks.ResultCallback() {


            public void onAccountRetrieved(Account account) {
                widgetState.addTransactionListener(callback);
            }

            @Override
            public void onError(SelravioException e) {
                showBalance(context);
            }

            @Override
            public void onRetrievedObject(Object o) {
                this.onAccountRetrieved((Account) o);
            }
        });
    }




    @Override
    public RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), R.layout.large_widget);
    }


    public abstract void updateText(RemoteViews view, Context context);

    public RemoteViews initializeView(Context context) {

        DebugLog.debug(TAG, "initializeView");

        RemoteViews view = createRemoteViews(context);

        rotateQuote(view, context);
        updateText(view, context);

        // Only show_balance fills the view from the updater; any other state resets it.
        switch (widgetState.getState()) {

            case show_balance:
                widgetState.updateView(view);
                break;

            default:
                widgetState.resetView(view);
        }

        return view;
    }

    private void showBalance(Context context) {
        widgetState.setState(SelravioWidget.STATE_WIDGET.show_balance);
        updateWidget(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive runs first. An update broadcast with a non-empty id list has
        // therefore already gone through onUpdate, which set show_logo and redrew, before the code
        // below picks the final state.
        super.onReceive(context, intent);

        DebugLog.debug(TAG, String.format(Locale.getDefault(), "on receive widget with action %s", intent.getAction()));
        if (isClickEvent(intent.getAction())) {
            handleAction(context, intent.getAction());
        } else if (intent.getAction().equals("android.appwidget.action.APPWIDGET_UPDATE")) {
            // The extra decides isReset. true gives setRunning(true) and isReset false; false
            // gives setRunning(false) and isReset true; a missing extra leaves running untouched
            // and isReset false.
            boolean resetHideWidget=true;
            if(intent.getExtras()!=null && intent.getExtras().containsKey(WidgetController.RESET_HIDE_WIDGET_KEY)) {
                DebugLog.debug(TAG, "hide widget key is " + intent.getExtras().getBoolean(WidgetController.RESET_HIDE_WIDGET_KEY));
                widgetState.setRunning(intent.getExtras().getBoolean(WidgetController.RESET_HIDE_WIDGET_KEY));
                if (intent.getExtras().getBoolean(WidgetController.RESET_HIDE_WIDGET_KEY)) {
                    resetHideWidget = false;
                }
            }else{
                resetHideWidget=false;
            }
            updateWidgetFromBroadcast(context,resetHideWidget);
        }
    }

}
