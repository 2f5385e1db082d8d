/*
 * Base for the home-screen widget providers: it chooses between a logo state and a balance state,
 * and subclasses build and push the views through updateWidget. Subclasses must assign widgetState
 * before any callback arrives, since the methods here dereference it. An update broadcast becomes
 * a state by checking the screen first, then the updater's running and unlock flags, and only then
 * redrawing.
 */
package com.selravio.fsw.views;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.Display;
import android.widget.RemoteViews;

import unnamed.AbstractWidgetUpdater;
import unnamed.DebugLog;

public abstract class SelravioWidget extends AppWidgetProvider {
    /**
     * onEnabled and onUpdate fall back to show_logo. show_balance is reached only through
     * updateWidgetFromBroadcast or a subclass.
     */
    public enum STATE_WIDGET{show_logo,show_balance}

    abstract public RemoteViews createRemoteViews(Context context);
    abstract public void updateWidget(Context context);
    protected AbstractWidgetUpdater widgetState;

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    protected boolean isScreenActive(Context context)
    {
        boolean isScreenOn = false;
        // On API 20 and later each display is checked, and any state other than STATE_OFF, doze
        // included, counts as on. Older releases ask PowerManager instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
        {
            DisplayManager dm = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
            for (Display display : dm.getDisplays())
            {
                if (display.getState() != Display.STATE_OFF)
                {
                    isScreenOn = true;
                }
            }
            DebugLog.debug("widget","screen is active? "+isScreenOn);
        }
        else
        {
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            DebugLog.debug("widget","screen is active? "+powerManager.isScreenOn());
            isScreenOn = powerManager.isScreenOn();
        }
        return isScreenOn;
    }
    protected void updateWidgetFromBroadcast(Context context,boolean isReset) {

        DebugLog.debug("widget","updating widget from broadcast. state widget is "+widgetState.getState().name());
        // The order matters: a dark screen wins over everything and also resets the updater. With
        // the screen on, a running updater or a required unlock each keep the logo.
        if(!isScreenActive(context)) {
            this.widgetState.reset();
            this.widgetState.setState(STATE_WIDGET.show_logo);
        }else{
            if(widgetState.isRunning()){
                this.widgetState.setState(STATE_WIDGET.show_logo);
            }else if(this.widgetState.requiresUnlock()){
                this.widgetState.setState(STATE_WIDGET.show_logo);
            }else{
                // Only this path touches the static updating flag, copying isReset into it before
                // the balance is shown.
                if (isReset) {
                    AbstractWidgetUpdater.setUpdating(true);
                } else {
                    AbstractWidgetUpdater.setUpdating(false);
                }
                this.widgetState.setState(STATE_WIDGET.show_balance);
            }
        }
        DebugLog.debug("widget","new  state widget is "+widgetState.getState().name());
        updateWidget(context);
    }


    @Override
    public void onEnabled (Context context){
        DebugLog.debug("widget","onenabled. setting status to show_logo");
        // This sets the state without redrawing; a later onUpdate or broadcast draws it.
        widgetState.setState(STATE_WIDGET.show_logo);
    }
    @Override
    public void onDisabled (Context context){
    }

    @Override
    public void onUpdate (Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds){
        DebugLog.debug("widget","onupdate. setting status to show_logo");
        widgetState.setState(STATE_WIDGET.show_logo);
        updateWidget(context);
    }

}
