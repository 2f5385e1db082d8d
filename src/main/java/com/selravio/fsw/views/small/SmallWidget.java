/*
 * Base for the small balance widgets, driven by the shared widgetState that switches between
 * show_logo and show_balance. onReceive sends "onClick" and "hideClick" broadcasts to
 * handleAction. Update broadcasts go to updateWidgetFromBroadcast, after the running flag is set
 * from an extra when one is present. handleAction changes state, launches the app, or waits for
 * account data before showing the balance, and each state change is followed by updateWidget.
 * updateWidget rebuilds the views through initializeView. Subclasses supply the layout and their
 * own widget ids.
 */
package com.selravio.fsw.views.small;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.selravio.commons.exceptions.SelravioException;
import com.selravio.fsw.views.SelravioWidget;
import com.talvenia.selravio.data.models.customer.Account;

import java.util.Locale;

import unnamed.DebugLog;
import unnamed.ApiCallbacks;

public abstract class SmallWidget extends SelravioWidget {

    public static final String TAG = SmallWidget.class.getSimpleName();

    @Override
    public void updateWidget(final Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Ids come from the subclass, so each colour variant updates only its own instances.
        int[] appWidgetIds = getWidgetIds(context);

        DebugLog.debug(TAG, "updateAppWidget. app widget id is " + appWidgetIds + " state widget is " + widgetState.getState().name());
        for (int i = 0; i < appWidgetIds.length; i++) {
            RemoteViews remoteViews = initializeView(context);
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        }
    }

    public abstract int[] getWidgetIds(Context context);

    /**
     * On show_logo: if unlock is required the app is launched, otherwise the balance is shown once
     * account data arrives. On show_balance: requiring unlock hides the balance again, otherwise
     * the app is launched. "hideClick" always returns to the logo, and any other action does
     * nothing.
     */
    protected void handleAction(final Context context, String action) {
        DebugLog.debug(SmallWidget.class.getName(), "action is" + action + "viewmodel state widget is " + widgetState.getState().name());

        if (action.equals("onClick")) {
            switch (widgetState.getState()) {
                case show_logo:
                    if (widgetState.requiresUnlock()) {
                        widgetState.launchApp(context);
                    } else {
                        // Both callbacks switch to show_balance, so a failed account fetch still
                        // flips the widget. Until either callback runs, the widget stays on the
                        // logo.
                        widgetState.addAccountListener(new ApiCallbacks.ResultCallback<Account>() {
                            @Override
                            public void onRetrievedObject(Account obj) {
                                widgetState.setState(STATE_WIDGET.show_balance);
                                updateWidget(context);
                            }

                            @Override
                            public void onError(SelravioException e) {
                                widgetState.setState(STATE_WIDGET.show_balance);
                                updateWidget(context);
                            }
                        });
                    }
                    break;
                case show_balance:
                    if (widgetState.requiresUnlock()) {
                        widgetState.setState(STATE_WIDGET.show_logo);
                        updateWidget(context);
                    } else {
                        widgetState.launchApp(context);
                    }
            }
        } else if (action.equals("hideClick")) {
            widgetState.setState(STATE_WIDGET.show_logo);
            updateWidget(context);
        }
    }

    /**
     * Each call inflates fresh views from createRemoteViews and then lets widgetState fill them.
     * Any state other than show_balance goes through resetView.
     */
    public RemoteViews initializeView(Context context) {
        DebugLog.debug(TAG, "initializeView");
        RemoteViews rvs = createRemoteViews(context);
        if (widgetState.getState() == STATE_WIDGET.show_balance) {
            widgetState.updateView(rvs);
        } else {
            widgetState.resetView(rvs);
        }

        return rvs;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass handling runs before any of the state checks below.
        super.onReceive(context, intent);

        DebugLog.debug(TAG, String.format(Locale.getDefault(), "on receive widget. old state widget is %s and actions is %s", widgetState.getState().name(), intent.getAction()));
        if(intent.getAction().equals("onClick") || intent.getAction().equals("hideClick")){
            handleAction(context, intent.getAction());
        } else if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            // The extra is read only when present, and its boolean becomes the running flag. The
            // widget is redrawn whether or not the extra was there.
            if (intent.getExtras() != null && intent.getExtras().containsKey("RESET_HIDE_WIDGET")) {
                DebugLog.debug(TAG, "hide widget key is " + intent.getExtras().getBoolean("RESET_HIDE_WIDGET"));
                widgetState.setRunning(intent.getExtras().getBoolean("RESET_HIDE_WIDGET"));
            }
            updateWidgetFromBroadcast(context, false);
        }
    }
}
