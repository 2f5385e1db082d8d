/*
 * Asks the app's widget providers to redraw by sending APPWIDGET_UPDATE broadcasts that carry
 * widget ids and a boolean under RESET_HIDE_WIDGET_KEY. It also passes the last quote index and
 * its update date through to the QuoteStore singleton.
 */
package com.selravio.fsw.controllers;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.selravio.fsw.views.SelravioWidget;
import com.talvenia.selravio.application.MyApplication;

import java.util.Date;

import unnamed.AppWidgetUpdater;
import unnamed.DebugLog;
import unnamed.QuoteStore;

public class WidgetController extends AppWidgetUpdater {

    /**
     * LargeWidget.onReceive reads this extra and passes its value to setRunning. A value of true
     * also keeps that update from being treated as a reset.
     */
    public static final String RESET_HIDE_WIDGET_KEY = "RESET_HIDE_WIDGET";
    public static final String TAG = WidgetController.class.getSimpleName();

    @Override
    public void updateAllWidgets(boolean resetHideWidget) {
        DebugLog.debug(TAG, "updateWidget");

        // No component is set, so the broadcast goes to every receiver registered for the update
        // action, not to one provider class.
        Intent intent = new Intent();
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        ComponentName cn = new ComponentName(MyApplication.getAppContext(),
            SelravioWidget.class);

        // The ids are always looked up for SelravioWidget, whatever class is updated, so the list is
        // empty when no widget is registered under that exact component.
        int[] ids = AppWidgetManager.getInstance(MyApplication.getAppContext())
            .getAppWidgetIds(cn);

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        DebugLog.debug(TAG, "reset hide widget key to " + resetHideWidget);
        intent.putExtra(RESET_HIDE_WIDGET_KEY, resetHideWidget);
        MyApplication.getAppContext().sendBroadcast(intent);
    }

    @Override
    public void updateSpecificWidget(boolean resetHideWidget, Class widgetClass) {
        DebugLog.debug(TAG, "updateWidget");

        // Unlike updateAllWidgets, this intent names widgetClass, so only that provider receives
        // the broadcast.
        Intent intent = new Intent(MyApplication.getAppContext(), widgetClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        ComponentName cn = new ComponentName(MyApplication.getAppContext(),
            SelravioWidget.class);

        int[] ids = AppWidgetManager.getInstance(MyApplication.getAppContext())
            .getAppWidgetIds(cn);

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

        DebugLog.debug(TAG, "reset hide widget key to " + resetHideWidget);
        intent.putExtra(RESET_HIDE_WIDGET_KEY, resetHideWidget);
        MyApplication.getAppContext().sendBroadcast(intent);
    }

    /**
     * These four accessors hold no state of their own. Each reads or writes the shared QuoteStore
     * instance, so every caller sees the same index and date.
     */
    public int getLastQuoteMessageIndex(){
        return QuoteStore.getInstance().getMessageIndex();
    }

    public Date getLastQuoteUpdateDate(){
        return QuoteStore.getInstance().getUpdateDate();
    }
    public void updateLastQuoteMessageIndex(int lastQuoteMessageIndex){
        QuoteStore.getInstance().setMessageIndex(lastQuoteMessageIndex);
    }

    public void updateLastQuoteUpdateDate(Date lastQuoteUpdatedate){
        QuoteStore.getInstance().setUpdateDate(lastQuoteUpdatedate);
    }

}
