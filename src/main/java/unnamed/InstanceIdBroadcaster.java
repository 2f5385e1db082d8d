/*
 * Routes intents between the app's own components. Three static helpers wrap a payload intent
 * inside an explicit broadcast to FirebaseInstanceIdReceiver, and each helper uses its own action.
 * A process-wide singleton queues incoming intents by key and then starts the matching service in
 * this package. Service class names are resolved through the PackageManager once per action and
 * cached. Whether the wakeful start path may be used is checked once and kept for the life of the
 * singleton, and the int result of send reports how the start went.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceIdReceiver;

import java.util.ArrayDeque;
import java.util.Queue;

import app.strings.NativeBridge;

public final class InstanceIdBroadcaster {
    private static InstanceIdBroadcaster instance;
    /**
     * Maps an intent action to the service class name resolved for it. Reads and writes lock on
     * the map itself. Only successful resolutions are stored, so a failed lookup is tried again on
     * the next call.
     */
    private final SimpleArrayMap<String, String> serviceCache = new SimpleArrayMap<>();
    /**
     * Null until the first service start checks the permission; after that the answer is reused
     * and never checked again.
     */
    private Boolean wakefulSupported = null;
    /**
     * Filled by send, one queue per accepted key; pollPendingIntent drains only the plain queue.
     */
    public final Queue<Intent> pendingWakeIntents = new ArrayDeque<>();
    private final Queue<Intent> pendingPlainIntents = new ArrayDeque<>();

    /**
     * Wraps payload in a receiver broadcast and returns it as a one-shot PendingIntent, so the
     * broadcast can be fired once.
     */
    public static PendingIntent createPendingBroadcast(Context context, int requestCode, Intent payload, int flags) {
        Intent broadcast = buildReceiverIntent(context, NativeBridge.lookup(4952), payload);
        return PendingIntent.getBroadcast(context, requestCode, broadcast, PendingIntent.FLAG_ONE_SHOT);
    }

    private InstanceIdBroadcaster() {
    }

    /**
     * Creates the shared instance lazily; the method is synchronized so two first callers cannot
     * each create one.
     */
    public static synchronized InstanceIdBroadcaster getInstance() {
        if (instance == null) {
            instance = new InstanceIdBroadcaster();
        }

        return instance;
    }

    public static void sendRequestBroadcast(Context context, Intent payload) {
        context.sendBroadcast(buildReceiverIntent(context, NativeBridge.lookup(4953), payload));
    }

    /**
     * All three public senders go through this. The outer intent therefore always targets
     * FirebaseInstanceIdReceiver explicitly and carries the caller's intent as an extra; only the
     * action differs.
     */
    private static Intent buildReceiverIntent(Context context, String action, Intent inner) {
        Intent outer = new Intent(context, FirebaseInstanceIdReceiver.class);
        outer.setAction(action);
        outer.putExtra(NativeBridge.lookup(4954), inner);
        return outer;
    }

    public static void sendCallbackBroadcast(Context context, Intent payload) {
        context.sendBroadcast(buildReceiverIntent(context, NativeBridge.lookup(4955), payload));
    }

    /**
     * Returns -1 when a service was started, 404 when the start returned no component, 401 on
     * SecurityException and 402 on IllegalStateException; send passes the value straight back.
     */
    private final int startServiceForIntent(Context context, Intent intent) {
        String targetClass;

        synchronized(this.serviceCache) {
            targetClass = this.serviceCache.get(intent.getAction());
        }

        ComponentName componentName;
        if(targetClass == null) {
            ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
            if(info != null && info.serviceInfo != null) {
                ServiceInfo si = info.serviceInfo;
                String packageName = si.packageName;
                String name = si.name;
                // Only a service declared in this app's own package is accepted; one in another
                // package is logged and left unresolved.
                if(context.getPackageName().equals(packageName) && name != null) {
                    // A name beginning with the lookup(4964) prefix is completed by prepending the
                    // package name, so package p and name n give p + n.
                    if(name.startsWith(NativeBridge.lookup(4964))) {
                        String ownPackage = String.valueOf(context.getPackageName());
                        String relativeName = String.valueOf(name);
                        targetClass = relativeName.length() != 0?ownPackage.concat(relativeName):new String(ownPackage);
                    } else {
                        targetClass = name;
                    }

                    synchronized(this.serviceCache) {
                        this.serviceCache.put(intent.getAction(), targetClass);
                    }
                } else {
                    Log.e(NativeBridge.lookup(4961), NativeBridge.lookup(4962) + packageName + NativeBridge.lookup(4963) + name);
                }
            } else {
                Log.e(NativeBridge.lookup(4956), NativeBridge.lookup(4957));
            }
        }

        // When the service could not be resolved, the intent keeps no class name but is still started below.
        if(targetClass != null) {
            if(Log.isLoggable(NativeBridge.lookup(4965), 3)) {
                String tag = NativeBridge.lookup(4966);
                String msg = NativeBridge.lookup(4967);
                String classStr = String.valueOf(targetClass);
                Log.d(tag, classStr.length() != 0?msg.concat(classStr):new String(msg));
            }

            intent.setClassName(context.getPackageName(), targetClass);
        }

        try {
            if(this.wakefulSupported == null) {
                final int permission = context.checkCallingOrSelfPermission(NativeBridge.lookup(4958));
                this.wakefulSupported = Boolean.valueOf(permission == 0);
            }

            // With the permission, the start goes through
            // WakefulBroadcastReceiver.startWakefulService; without it, a plain startService is
            // used.
            if(this.wakefulSupported.booleanValue()) {
                componentName = WakefulBroadcastReceiver.startWakefulService(context, intent);
            } else {
                componentName = context.startService(intent);
                Log.d(NativeBridge.lookup(4968), NativeBridge.lookup(4969));
            }

            if(componentName != null) {
                return -1;
            } else {
                Log.e(NativeBridge.lookup(4959), NativeBridge.lookup(4960));
                return 404;
            }
        } catch (SecurityException e) {
            Log.e(NativeBridge.lookup(4970), NativeBridge.lookup(4971), e);
            return 401;
        } catch (IllegalStateException e) {
            final String error = String.valueOf(e);
            Log.e(NativeBridge.lookup(4972), NativeBridge.lookup(4973) + error);
            return 402;
        }
    }

    /**
     * Accepts only two keys. For those, the intent is queued first, and then a new intent is
     * started whose action is the key and whose package is this app. Any other key is logged and
     * returns 500 without queuing or starting anything.
     */
    public final int send(Context context, String key, Intent intent) {
        if(Log.isLoggable(NativeBridge.lookup(4974), 3)) {
            String tag = NativeBridge.lookup(4975);
            String msg = NativeBridge.lookup(4976);
            String keyStr = String.valueOf(key);
            android.util.Log.d(tag, keyStr.length() != 0?msg.concat(keyStr):new String(msg));
        }

        byte queueIndex = -1;
        // Matching on hashCode first and then on equals mirrors a string switch. A hash match with
        // a different string leaves queueIndex at -1 and falls to the default branch.
        switch(key.hashCode()) {
            case -842411455:
                if(key.equals(NativeBridge.lookup(4979))) {
                    queueIndex = 0;
                }
                break;
            case 41532704:
                if(key.equals(NativeBridge.lookup(4980))) {
                    queueIndex = 1;
                }
        }

        switch(queueIndex) {
            case 0:
                this.pendingWakeIntents.offer(intent);
                break;
            case 1:
                this.pendingPlainIntents.offer(intent);
                break;
            default:
                String tag = NativeBridge.lookup(4977);
                String msg = NativeBridge.lookup(4978);
                String keyStr = String.valueOf(key);
                android.util.Log.w(tag, keyStr.length() != 0?msg.concat(keyStr):new String(msg));
                return 500;
        }

        Intent forward = new Intent(key);
        forward.setPackage(context.getPackageName());
        return this.startServiceForIntent(context, forward);
    }

    /**
     * Returns null when the plain queue is empty, as Queue.poll does.
     */
    public final Intent pollPendingIntent() {
        return this.pendingPlainIntents.poll();
    }
}
