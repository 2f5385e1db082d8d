// Stand-in for Firebase's FirebaseInstanceId (firebase-iid is not served at a version whose names
// fit), with the Firebase server as a host that can't be had:
// the instance id and the push token are made here, once per process, instead of being issued by
// the server; topic subscriptions are kept here; a reset makes new ones.
package com.google.firebase.iid;

import android.util.Log;

import unnamed.AppHandle;
import unnamed.HeartbeatProvider;
import unnamed.TokenEntry;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseInstanceId {
    private static final String TAG = "FirebaseInstanceId";
    private static final ScheduledExecutorService SYNC = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private static FirebaseInstanceId instance;

    private final Set<String> topics = new HashSet<>();
    private String id;
    private String token;
    private AppHandle app;
    private boolean syncing;

    public FirebaseInstanceId() {
    }

    public FirebaseInstanceId(AppHandle app, HeartbeatProvider heartbeat) {
        this.app = app;
    }

    /** The holder of an instance's automatic start; isEnabled() tells whether it is on. */
    public static final class AutoInit {
        public final FirebaseInstanceId owner;
        private final boolean enabled;

        AutoInit(FirebaseInstanceId owner, boolean enabled) {
            this.owner = owner;
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Whether debug logging is on for instance ids. */
    public static boolean isDebugLogEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /** Runs a sync task after the delay, in seconds. */
    public static void scheduleWithDelay(Runnable task, long delaySeconds) {
        SYNC.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }

    /** Starts a sync of the instance: makes sure it has its token. */
    public static void startSync(FirebaseInstanceId instanceId) {
        instanceId.getToken();
    }

    public synchronized String getId() {
        if (id == null) {
            // A random UUID, in place of the library's id, which is derived from the instance's
            // key pair.
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Never null here, while the library's getToken() may return null and fetch the token
            // in the background.
            token = getId() + ":" + UUID.randomUUID();
        }
        return token;
    }

    /** Subscribes to a topic. */
    public synchronized void subscribeToTopic(String topic) throws IOException {
        topics.add(topic);
    }

    /** Unsubscribes from a topic. */
    public synchronized void unsubscribeFromTopic(String topic) throws IOException {
        topics.remove(topic);
    }

    /** Resets the instance after its stored state was wiped: new id, new token, no topics. */
    public synchronized void resetStorage() {
        id = null;
        token = null;
        topics.clear();
    }

    /** The app this instance belongs to (null for the one getInstance() makes). */
    public AppHandle getApp() {
        return app;
    }

    /** Whether ids can be synced: they are made here, so always. */
    public boolean canSync() {
        return true;
    }

    /** Whether the channel to the id service is up: no channel is needed here. */
    public boolean isChannelConnected() {
        return true;
    }

    /** Builds the channel to the id service: nothing to build here. */
    public void buildChannel() throws IOException {
    }

    /** The stored token entry with its app version: this stand-in keeps none, so a refresh makes one. */
    public TokenEntry getStoredToken() {
        return null;
    }

    /** The push token, fetched if there is none yet. */
    public String fetchToken() throws IOException {
        return getToken();
    }

    /** Marks a sync as scheduled or running. */
    public synchronized void setSyncing(boolean syncing) {
        this.syncing = syncing;
    }

    /** Schedules the next sync after the delay, in seconds. */
    public synchronized void scheduleSync(long delaySeconds) {
        syncing = true;
        scheduleWithDelay(() -> startSync(this), delaySeconds);
    }
}
