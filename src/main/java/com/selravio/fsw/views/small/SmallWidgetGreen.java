/*
 * Green variant of the small widget. It installs its own SmallWidgetUpdater and inflates the green
 * layout, where a tap on the whole widget sends an "onClick" broadcast back to this class. It
 * reports only the ids of widgets bound to this class, so a refresh leaves the white variant
 * untouched.
 */
package com.selravio.fsw.views.small;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.selravio.fsw.R;
import unnamed.SmallWidgetUpdater;

public class SmallWidgetGreen extends SmallWidget {

    public SmallWidgetGreen() {
        // A new updater is created per provider instance, because SmallWidget reads widgetState
        // throughout its handling.
        widgetState = new SmallWidgetUpdater();
    }

    @Override
    public RemoteViews createRemoteViews(Context context) {
        Intent onClickIntent = new Intent(context, SmallWidgetGreen.class);
        onClickIntent.setAction("onClick");
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.small_widget_green);
        // The tap broadcast reaches SmallWidget.onReceive, which passes the "onClick" action to
        // handleAction.
        rv.setOnClickPendingIntent(R.id.lytSmallWidget, PendingIntent.getBroadcast(context, 0, onClickIntent, 0));

        Intent onClickHideIntent = new Intent(context, SmallWidgetGreen.class);
        onClickHideIntent.setAction("hideClick");

        return rv;
    }

    @Override
    public int[] getWidgetIds(Context context) {
        ComponentName watchWidget = new ComponentName(context, SmallWidgetGreen.class);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Lookup is keyed by this class's component name, so white-widget instances are not
        // included.
        return appWidgetManager.getAppWidgetIds(watchWidget);
    }
}
