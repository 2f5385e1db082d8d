/*
 * Concrete large widget that pairs LargeWidget's logic with a PfmWidgetUpdater. It shows a
 * formatted update time and routes both tap targets back to itself as broadcasts.
 */
package com.selravio.fsw.views.large.pfm;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.selravio.fsw.R;
import com.selravio.fsw.views.large.LargeWidget;

import unnamed.DateFormatter;
import unnamed.DebugLog;
import unnamed.PfmWidgetUpdater;

public class LargeWidgetPFM extends LargeWidget {



    public LargeWidgetPFM() {
        super();
        this.widgetState = new PfmWidgetUpdater();
    }

    @Override
    public void updateWidget(Context context) {

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Only widgets placed from this provider are updated. Each id gets its own freshly built
        // RemoteViews, so initializeView and its quote rotation run once per widget.
        int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, LargeWidgetPFM.class));

        DebugLog.debug(TAG, "updateAppWidget \n app widget id is " + appWidgetIds+ " state widget is " + widgetState.getState().name());

        for (int appWidgetId : appWidgetIds) {
            RemoteViews view = initializeView(context);
            manager.updateAppWidget(appWidgetId, view);
        }
    }
    @Override
    public void updateText(RemoteViews view, Context context) {
        view.setTextViewText(R.id.txtUpdateTime, DateFormatter.getFormattedDate());
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.large_widget);
        Intent intent = new Intent(context, LargeWidgetPFM.class);
        intent.setAction("largeWidgetOnClickEvent");
        Intent switchButton = new Intent(context, LargeWidgetPFM.class);
        switchButton.setAction("largeWidgetSelravioButtonOnClickEvent");
        // Both PendingIntents use request code 0 but differ in action, so Android keeps them
        // apart. The actions match what LargeWidget.onReceive treats as clicks.
        view.setOnClickPendingIntent(R.id.lytLarge, PendingIntent.getBroadcast(context, 0, intent, 0));
        view.setOnClickPendingIntent(R.id.lytSwitchWidget, PendingIntent.getBroadcast(context, 0, switchButton, 0));
        return view;
    }

}
