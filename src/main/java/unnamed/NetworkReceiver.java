/*
 * Tracks network connectivity through broadcasts and tells the event dispatcher when it changes.
 * start registers the receiver for two broadcasts and reads the current state; stop undoes this.
 * The connected flag guards both, so repeated calls do nothing. onReceive posts a FlushTask on the
 * UI dispatcher only when connectivity actually flips. For a second recognised action it starts
 * the analytics service, unless the intent carries the tag extra that requestCheck adds.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.strings.NativeBridge;

class NetworkReceiver extends BroadcastReceiver {
    private static final String tag;
    /**
     * True only while registered; isConnected warns when it is false.
     */
    private boolean connected;
    private final AppComponents owner;
    /**
     * Last seen connectivity, compared in onReceive to detect a change; reset to false by stop.
     */
    private boolean networkConnected;

    NetworkReceiver(AppComponents appComponents) {
        Preconditions.checkNotNull(appComponents);
        this.owner = appComponents;
    }

    private final void flushLogs() {
        owner.getLogger();
        owner.getEventDispatcher();
    }

    private final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) owner.getAppContext().getSystemService(NativeBridge.getString(16032));
        try {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public final void start() {
        flushLogs();
        if (!connected) {
            Context appContext = owner.getAppContext();
            IntentFilter intentFilter = new IntentFilter(NativeBridge.getString(16033));
            appContext.registerReceiver(this, intentFilter);
            intentFilter = new IntentFilter(NativeBridge.getString(16034));
            // The package category limits this filter to broadcasts aimed at this app.
            intentFilter.addCategory(appContext.getPackageName());
            appContext.registerReceiver(this, intentFilter);
            // Seeded here so the first broadcast compares against the real state, not the false
            // default.
            networkConnected = isNetworkConnected();
            owner.getLogger().verbose(NativeBridge.getString(16035), Boolean.valueOf(networkConnected));
            connected = true;
        }
    }

    public final void stop() {
        if (connected) {
            owner.getLogger().verbose(NativeBridge.getString(16036));
            connected = false;
            networkConnected = false;
            Context appContext = owner.getAppContext();
            try {
                // One call drops both registrations; an IllegalArgumentException means it was not
                // registered, and is only logged.
                appContext.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                owner.getLogger().error(NativeBridge.getString(16037), e);
            }
        }
    }

    public final void requestCheck() {
        Context appContext = owner.getAppContext();
        Intent intent = new Intent(NativeBridge.getString(16038));
        intent.addCategory(appContext.getPackageName());
        // The tag extra lets onReceive skip starting the analytics service for intents that carry
        // it.
        intent.putExtra(tag, true);
        appContext.sendOrderedBroadcast(intent, null);
    }

    public final boolean isConnected() {
        if (!connected) {
            owner.getLogger().warn(NativeBridge.getString(16039));
        }
        return networkConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        flushLogs();
        String action = intent.getAction();
        owner.getLogger().verbose(NativeBridge.getString(16040), action);
        if (NativeBridge.getString(16041).equals(action)) {
            boolean networkConnected = isNetworkConnected();
            // Only a real flip is reported; repeated broadcasts with the same state post nothing.
            if (this.networkConnected != networkConnected) {
                this.networkConnected = networkConnected;
                EventDispatcher dispatcher = owner.getEventDispatcher();
                dispatcher.verbose(NativeBridge.getString(16042), Boolean.valueOf(networkConnected));
                dispatcher.getUiDispatcher().execute(new FlushTask(dispatcher, networkConnected));
            }
        } else if (NativeBridge.getString(16043).equals(action)) {
            if (!intent.hasExtra(tag)) {
                EventDispatcher dispatcher = owner.getEventDispatcher();
                dispatcher.verbose(NativeBridge.getString(16044));
                dispatcher.startAnalyticsService();
            }
        } else {
            owner.getLogger().warn(NativeBridge.getString(16045), action);
        }
    }

    static {
        // The fully qualified class name serves as the extra key.
        tag = NetworkReceiver.class.getName();
    }
}
