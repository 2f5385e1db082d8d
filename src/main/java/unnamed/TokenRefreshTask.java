/*
 * Runnable that brings the instance ID up to date while holding a wake lock. It makes sure the
 * channel exists, fetches a new token when the stored one is missing or stale, and announces a
 * changed token by broadcast. It then drains the pending topic operations. If there is no network,
 * the work is handed to a TokenRefreshNetworkReceiver instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import app.strings.NativeBridge;

public final class TokenRefreshTask implements Runnable {
    private final TopicOperationQueue topicSyncer;
    private final PowerManager.WakeLock wakeLock;
    private final FirebaseInstanceId instanceId;
    private final PackageInfoProvider retryPolicy;
    private final long retryDelay;

    public TokenRefreshTask(FirebaseInstanceId instanceId, PackageInfoProvider retryPolicy, TopicOperationQueue topicSyncer, long refreshRetryDelay) {
        this.instanceId = instanceId;
        this.retryPolicy = retryPolicy;
        this.topicSyncer = topicSyncer;
        this.retryDelay = refreshRetryDelay;
        // getContext reads instanceId, so the assignment above must happen before this line.
        PowerManager pm = (PowerManager)this.getContext().getSystemService(NativeBridge.lookup(5111));
        this.wakeLock = pm.newWakeLock(1, NativeBridge.lookup(5112));
        // Not reference counted, so the single release in run frees the lock even if it was
        // acquired more than once.
        this.wakeLock.setReferenceCounted(false);
    }

    /**
     * Builds the channel only when it is not connected yet. An IOException is logged and reported
     * as false, which makes run schedule a retry.
     */
    private final boolean ensureInstanceIdReady() {
        try {
            if(!this.instanceId.isChannelConnected()) {
                this.instanceId.buildChannel();
            }

            return true;
        } catch (IOException e) {
            Log.e(NativeBridge.lookup(5113), NativeBridge.lookup(5114) + e.getMessage());
            return false;
        }
    }

    /**
     * Returns true without any fetch when a stored token exists and is not stale for the current
     * version code. Returns false when the fetch returns null or throws, which run turns into a
     * retry.
     */
    private final boolean refreshToken() {
        TokenEntry existing = this.instanceId.getStoredToken();
        if(existing == null || existing.isStale(this.retryPolicy.getVersionCode())) {
            String refreshed;
            try {
                refreshed = this.instanceId.fetchToken();
                if(refreshed == null) {
                    Log.e(NativeBridge.lookup(5115), NativeBridge.lookup(5116));
                    return false;
                }

                if(Log.isLoggable(NativeBridge.lookup(5117), 3)) {
                    Log.d(NativeBridge.lookup(5118), NativeBridge.lookup(5119));
                }

                // Broadcasts go out only when the token is new or differs from the stored one:
                // first the callback carrying the token, then a request broadcast.
                if(existing == null || existing != null && !refreshed.equals(existing.token)) {
                    Context context = this.getContext();
                    Intent tokenIntent = new Intent(NativeBridge.lookup(5120));
                    tokenIntent.putExtra(NativeBridge.lookup(5121), refreshed);
                    InstanceIdBroadcaster.sendCallbackBroadcast(context, tokenIntent);
                    InstanceIdBroadcaster.sendRequestBroadcast(context, new Intent(NativeBridge.lookup(5122)));
                }
            } catch (IOException | SecurityException e) {
                Log.e(NativeBridge.lookup(5123), NativeBridge.lookup(5124) + e.getMessage());
                return false;
            }
        }

        return true;
    }

    Context getContext() {
        return this.instanceId.getApp().getContext();
    }

    /**
     * False when no ConnectivityManager is available or there is no active network.
     */
    boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)this.getContext().getSystemService(NativeBridge.lookup(5125));
        NetworkInfo info = cm != null?cm.getActiveNetworkInfo():null;
        return info != null && info.isConnected();
    }

    /**
     * Without a network it waits for connectivity; if any step fails it retries after retryDelay;
     * on success or when no work is needed it calls setSyncing(false).
     */
    @Override
    public final void run() {
        this.wakeLock.acquire();

        try {
            // The flag is set before canSync is checked. On the retry and network-wait branches it
            // stays set.
            this.instanceId.setSyncing(true);
            if(this.instanceId.canSync()) {
                // The steps run in order and short-circuit: a failing ensureInstanceIdReady skips
                // the token fetch, and a failing refresh skips the topic queue.
                if(!this.isNetworkConnected()) {
                    (new TokenRefreshNetworkReceiver(this)).register();
                } else if(this.ensureInstanceIdReady() && this.refreshToken() && this.topicSyncer.processQueue(this.instanceId)) {
                    this.instanceId.setSyncing(false);
                } else {
                    this.instanceId.scheduleSync(this.retryDelay);
                }
            } else {
                this.instanceId.setSyncing(false);
            }
        } finally {
            // Released in finally so an exception in any step cannot leave the wake lock held.
            this.wakeLock.release();
        }

    }
}
