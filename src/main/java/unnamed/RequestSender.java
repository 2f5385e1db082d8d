/*
 * Sends Bundle requests to another package by Intent and blocks until the reply Bundle arrives.
 * send() uses MessengerIpcClient for new enough GMS versions. Otherwise, or on error code 4, it
 * takes the Intent path in sendRequest: a TaskCompletionSource is registered under a fresh message
 * id, the Intent goes out by Messenger, broadcast or service start, and the call waits up to 30
 * seconds. Replies arrive on the main looper through ResponseHandler into handleIntentMessage,
 * which matches them to pending ids and completes them through deliverResponse. pendingResponses
 * is the state shared between the waiting and replying threads, and it is always accessed under
 * its own lock.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.firebase.iid.zzal;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static app.strings.NativeBridge.lookupString;

final class RequestSender {
    /**
     * Set from a reply carrying a Messenger; once set, later requests are sent through it first.
     */
    private Messenger replyMessenger;
    /**
     * Used for sending only while replyMessenger is null.
     */
    private IpcMessenger parcelableResponder;
    /**
     * Attached to every request so the other side can answer; its handler runs on the main looper.
     */
    private Messenger localMessenger;
    private final Context context;
    private final PackageInfoProvider infoProvider;
    /**
     * Shared by all instances; ids run "0", "1", ... and wrap to negative numbers after
     * Integer.MAX_VALUE.
     */
    private static int nextMessageId = 0;
    /**
     * Maps message id to the completion source that a sendRequest call is waiting on.
     */
    private final SimpleArrayMap<String, TaskCompletionSource<Bundle>> pendingResponses = new SimpleArrayMap<>();
    /**
     * Built once per process and attached to every outgoing Intent.
     */
    private static PendingIntent sharedReceiverIntent;

    public RequestSender(final Context context, final PackageInfoProvider infoProvider) {
        this.context = context;
        this.infoProvider = infoProvider;
        this.localMessenger = new Messenger(new ResponseHandler(this, Looper.getMainLooper()));
    }

    /**
     * Static and synchronized, so two senders never hand out the same id.
     */
    private static synchronized String generateMessageId() {
        return Integer.toString(RequestSender.nextMessageId++);
    }

    private static synchronized void addReceiverIntent(final Context context, final Intent intent) {
        if (RequestSender.sharedReceiverIntent == null) {
            final Intent intent2 = new Intent();
            intent2.setPackage(lookupString(5005));
            // Request code 0 and flags 0, for an Intent limited to one package.
            RequestSender.sharedReceiverIntent = PendingIntent.getBroadcast(context, 0, intent2, 0);
        }

        intent.putExtra(lookupString(5006), RequestSender.sharedReceiverIntent);
    }

    final void handleIntentMessage(final Message message) {
        if (message == null || !(message.obj instanceof Intent)) {
            Log.w(lookupString(5033), lookupString(5034));
            return;
        }
        final Intent intent = (Intent) message.obj;
        // The class loader must be set before the extras are read, so that a parcelled
        // IpcMessenger can be unmarshalled.
        intent.setExtrasClassLoader(new IpcMessenger.MessengerClassLoader());
        if (intent.hasExtra(lookupString(5007))) {
            Parcelable parcelableExtra;
            if ((parcelableExtra = intent.getParcelableExtra(lookupString(5008))) instanceof IpcMessenger) {
                this.parcelableResponder = (IpcMessenger) parcelableExtra;
            }
            // The extra may be either type, and each type fills its own field.
            if (parcelableExtra instanceof Messenger) {
                this.replyMessenger = (Messenger) parcelableExtra;
            }
        }
        final Intent intent2 = (Intent) message.obj;
        final String action = intent2.getAction();
        // Only one action counts as a reply; any other action is logged at debug level and
        // ignored.
        if (!lookupString(5009).equals(action)) {
            if (Log.isLoggable(lookupString(5010), Log.DEBUG)) {
                final String s = lookupString(5011);
                final String s2 = lookupString(5012);
                final String setDefaultGauge = String.valueOf(action);
                Log.d(s, (setDefaultGauge.length() != 0) ? s2.concat(setDefaultGauge) : new String(s2));
                return;
            }
            return;
        }
        else {
            String messageId;
            // The id may come from either of two extras; with neither, the intent is read as an
            // error reply.
            if ((messageId = intent2.getStringExtra(lookupString(5013))) == null) {
                messageId = intent2.getStringExtra(lookupString(5014));
            }
            if (messageId == null) {
                final String stringExtra = intent2.getStringExtra(lookupString(5015));
                if (stringExtra == null) {
                    final String extras = String.valueOf(intent2.getExtras());
                    Log.w(lookupString(5016), new StringBuilder(49 + String.valueOf(extras).length()).append(lookupString(5017)).append(extras).toString());
                    return;
                }
                if (Log.isLoggable(lookupString(5018), Log.DEBUG)) {
                    final String s3 = lookupString(5019);
                    final String s4 = lookupString(5020);
                    final String s5 = String.valueOf(stringExtra);
                    Log.d(s3, (s5.length() != 0) ? s4.concat(s5) : new String(s4));
                }
                // A tagged error needs at least four parts with the expected marker second. Part 2
                // is the request id and part 3 is the error text, which loses exactly one leading
                // character when it starts with the prefix at 5026.
                if (stringExtra.startsWith(lookupString(5021))) {
                    final String[] split = stringExtra.split(lookupString(5022));
                    if (split.length > 3 && lookupString(5023).equals(split[1])) {
                        final String requestId = split[2];
                        final String substring = split[3];
                        this.deliverResponse(requestId, intent2.putExtra(lookupString(5027), substring.startsWith(lookupString(5026)) ? substring.substring(1) : substring).getExtras());
                        return;
                    }
                    final String s6 = lookupString(5024);
                    final String s7 = lookupString(5025);
                    final String s8 = String.valueOf(stringExtra);
                    Log.w(s6, (s8.length() != 0) ? s7.concat(s8) : new String(s7));
                    return;
                }
                else {
                    synchronized (this.pendingResponses) {
                        // Counts down because deliverResponse removes each key, which shifts later
                        // indices. Every pending request receives the same error extras.
                        for (int i = this.pendingResponses.size() - 1; i >= 0; --i) {
                            this.deliverResponse(this.pendingResponses.keyAt(i), intent2.getExtras());
                        }
                        return;
                    }
                }
            }
            // The id must match the whole pattern. Group 1 is the pending id, and group 2 is
            // stored in the extras before delivery; ids that do not match are dropped.
            final Matcher matcher = Pattern.compile(lookupString(5028)).matcher(messageId);
            if (!matcher.matches()) {
                if (Log.isLoggable(lookupString(5029), Log.DEBUG)) {
                    final String tag = lookupString(5030);
                    final String defaultIfEmpty = lookupString(5031);
                    final String str = String.valueOf(messageId);
                    Log.d(tag, (str.length() != 0) ? defaultIfEmpty.concat(str) : new String(defaultIfEmpty));
                    return;
                }
                return;
            }
            else {
                final String group2 = matcher.group(1);
                final String group = matcher.group(2);
                final Bundle extras2 = intent2.getExtras();
                extras2.putString(lookupString(5032), group);
                this.deliverResponse(group2, extras2);
            }
        }
    }

    /**
     * Removing the entry before setResult completes each id at most once. Unknown or already
     * timed-out ids are logged and dropped.
     */
    private final void deliverResponse(final String s, final Bundle bundle) {
        synchronized (this.pendingResponses) {
            final TaskCompletionSource<Bundle> taskCompletionSource = this.pendingResponses.remove(s);
            if (taskCompletionSource == null) {
                final String tag = lookupString(5035);
                final String defaultIfEmpty = lookupString(5036);
                final String str = String.valueOf(s);
                Log.w(tag, (str.length() != 0) ? defaultIfEmpty.concat(str) : new String(defaultIfEmpty));
                return;
            }
            taskCompletionSource.setResult(bundle);
        }
    }

    /**
     * Sends once. If the reply carries the key at 5037, the same bundle is sent again, and a
     * second reply carrying the key at 5038 yields null. A null or key-less reply is returned as
     * it is.
     */
    private final Bundle sendWithFallback(final Bundle bundle) throws IOException {
        Bundle request = this.sendRequest(bundle);
        if (request == null || !request.containsKey(lookupString(5037))) {
            return request;
        }
        request = this.sendRequest(bundle);
        if (request == null || !request.containsKey(lookupString(5038))) {
            return request;
        }
        return null;
    }

    private final Bundle sendRequest(final Bundle bundle) throws IOException {
        // Registered before sending, so a reply that arrives at once finds its entry.
        final String generateMessageId = generateMessageId();
        final TaskCompletionSource<Bundle> taskCompletionSource = new TaskCompletionSource<>();
        synchronized (this.pendingResponses) {
            this.pendingResponses.put(generateMessageId, taskCompletionSource);
        }
        // Transport 0 ends the request with an IOException before anything is sent.
        if (this.infoProvider.getTransportType() == 0) {
            throw new IOException(lookupString(5039));
        }
        final Intent intent = new Intent();
        intent.setPackage(lookupString(5040));
        // Transport 2 picks the broadcast action; any other transport picks the service action.
        if (this.infoProvider.getTransportType() == 2) {
            intent.setAction(lookupString(5041));
        }
        else {
            intent.setAction(lookupString(5049));
        }
        intent.putExtras(bundle);
        addReceiverIntent(this.context, intent);
        // Wraps the message id in a fixed prefix and suffix; the capacity hint of 5 covers them.
        intent.putExtra(lookupString(5042), new StringBuilder(5 + String.valueOf(generateMessageId).length()).append(lookupString(5043)).append(generateMessageId).append(lookupString(5044)).toString());
        if (Log.isLoggable(lookupString(5045), Log.DEBUG)) {
            final String value = String.valueOf(intent.getExtras());
            Log.d(lookupString(5046), new StringBuilder(8 + String.valueOf(value).length()).append(lookupString(5047)).append(value).toString());
        }
        // Added after the debug log, so the logged extras leave it out.
        intent.putExtra(lookupString(5048), this.localMessenger);
        // Falls back to a broadcast or service start when no messenger is known or sending through it failed.
        sendIntent: {
            if (this.replyMessenger != null || this.parcelableResponder != null) {
                final Message obtain = Message.obtain();
                obtain.obj = intent;
                try {
                    // replyMessenger wins when both senders are known.
                    if (this.replyMessenger != null) {
                        this.replyMessenger.send(obtain);
                    }
                    else {
                        this.parcelableResponder.send(obtain);
                    }
                    break sendIntent;
                }
                catch (RemoteException ex) {
                    if (Log.isLoggable(lookupString(5050), Log.DEBUG)) {
                        Log.d(lookupString(5051), lookupString(5052));
                    }
                }
            }
            if (this.infoProvider.getTransportType() == 2) {
                this.context.sendBroadcast(intent);
            }
            else {
                this.context.startService(intent);
            }
        }
        try {
            try {
                // Blocks for up to 30000 ms for the Bundle that deliverResponse supplies.
                return Tasks.await(taskCompletionSource.getTask(), 30000L, TimeUnit.MILLISECONDS);
            }
            // Interrupted and timed-out waits are reported as a timeout below.
            catch (InterruptedException ex4) {}
            catch (TimeoutException ex5) {}
            catch (ExecutionException cause) {
                // A failed task is rethrown as an IOException that keeps its cause.
                throw new IOException(cause);
            }
            Log.w(lookupString(5053), lookupString(5054));
            throw new IOException(lookupString(5055));
        }
        finally {
            // Runs on every outcome, so a late reply for this id is logged and dropped rather than
            // completing a stale entry.
            synchronized (this.pendingResponses) {
                this.pendingResponses.remove(generateMessageId);
            }
        }
    }

    final Bundle send(Bundle bundle) throws IOException {
        Bundle sendWithFallback;
        // At or above GMS version 12000000 the request goes through MessengerIpcClient with type 1.
        if (this.infoProvider.getGmsVersionCode() >= 12000000) {
            final Task<Bundle> responseTask = MessengerIpcClient.getInstance(this.context).sendRequest(1, bundle);
            try {
                sendWithFallback = Tasks.await(responseTask);
                return sendWithFallback;
            }
            catch (InterruptedException | ExecutionException ex) {
                final Exception t = ex;
                if (Log.isLoggable(lookupString(5056), Log.DEBUG)) {
                    final String string = String.valueOf(t);
                    Log.d(lookupString(5057), new StringBuilder(22 + String.valueOf(string).length()).append(lookupString(5058)).append(string).toString());
                }
                // Only a zzal cause with error code 4 falls back to the Intent path. Any other
                // failure, including interruption, makes send return null.
                if (t.getCause() instanceof zzal && ((zzal) t.getCause()).getErrorCode() == 4) {
                    sendWithFallback = this.sendWithFallback(bundle);
                    return sendWithFallback;
                }
                sendWithFallback = null;
                return sendWithFallback;
            }
        }
        sendWithFallback = this.sendWithFallback(bundle);
        return sendWithFallback;
    }
}
