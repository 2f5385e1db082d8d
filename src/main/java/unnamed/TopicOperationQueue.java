/*
 * Processes topic subscribe and unsubscribe operations kept as one delimited string in TokenStore,
 * under the key read by getToken and written by saveToken. processQueue takes the head operation
 * and applies it through FirebaseInstanceId. It then removes the operation from the stored string
 * and completes the callback registered under the current sequence number. Where both locks are
 * held, this is locked before the store.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.Map;

import app.strings.NativeBridge;

public final class TopicOperationQueue {
    private final Map<Integer, TaskCompletionSource<Void>> pendingCallbacks = new ArrayMap<>();
    private final TokenStore store;
    private int nextId = 0;

    public TopicOperationQueue(TokenStore store) {
        this.store = store;
    }

    /**
     * A string that does not split into exactly two parts, or whose action matches neither known
     * value, returns true, so processQueue removes it and moves on. Only an IOException from the
     * subscribe or unsubscribe call returns false.
     */
    private static boolean applyOperation(FirebaseInstanceId instanceId, String op) {
        String[] parts = op.split(NativeBridge.lookup(5203));
        if(parts.length != 2) {
            return true;
        } else {
            String action = parts[0];
            String topic = parts[1];

            try {
                byte actionIndex = -1;
                // Hash first, then equals, as in a string switch; any other action keeps
                // actionIndex at -1 and nothing is called.
                switch(action.hashCode()) {
                    case 83:
                        if(action.equals(NativeBridge.lookup(5204))) {
                            actionIndex = 0;
                        }
                        break;
                    case 85:
                        if(action.equals(NativeBridge.lookup(5205))) {
                            actionIndex = 1;
                        }
                }

                switch(actionIndex) {
                    case 0:
                        instanceId.subscribeToTopic(topic);
                        if(FirebaseInstanceId.isDebugLogEnabled()) {
                            Log.d(NativeBridge.lookup(5206), NativeBridge.lookup(5207));
                        }
                        break;
                    case 1:
                        instanceId.unsubscribeFromTopic(topic);
                        if(FirebaseInstanceId.isDebugLogEnabled()) {
                            Log.d(NativeBridge.lookup(5210), NativeBridge.lookup(5211));
                        }
                }
            } catch (IOException e) {
                Log.e(NativeBridge.lookup(5208), NativeBridge.lookup(5209) + e.getMessage());
                return false;
            }

            return true;
        }
    }

    /**
     * Removes op only while it is still at the head of the stored string; otherwise the string is
     * left as is and false is returned.
     */
    private final synchronized boolean consumeOperation(String op) {
        synchronized(this.store) {
            String ops = this.store.getToken();
            String rawToken = String.valueOf(NativeBridge.lookup(5212));
            String opPrefix = String.valueOf(op);
            if(ops.startsWith(opPrefix.length() != 0?rawToken.concat(opPrefix):new String(rawToken))) {
                String separator = String.valueOf(NativeBridge.lookup(5213));
                String opStr = String.valueOf(op);
                // Drops as many leading characters as the lookup(5213) separator and op hold
                // together, then saves what remains.
                ops = ops.substring((opStr.length() != 0?separator.concat(opStr):new String(separator)).length());
                this.store.saveToken(ops);
                return true;
            } else {
                return false;
            }
        }
    }

    private final String peekOperation() {
        String ops;
        synchronized(this.store) {
            ops = this.store.getToken();
        }

        if(!TextUtils.isEmpty(ops)) {
            // The part before the first separator is skipped. The element at index 1 is the next
            // operation, and an empty one counts as no operation.
            String[] split = ops.split(NativeBridge.lookup(5214));
            if(split.length > 1 && !TextUtils.isEmpty(split[1])) {
                return split[1];
            }
        }

        return null;
    }

    public final synchronized boolean hasPendingOperations() {
        return this.peekOperation() != null;
    }

    /**
     * Returns true once the queue is empty, and false at the first operation that fails; that
     * operation stays stored for the next run. The apply call runs without holding this, so other
     * callers are not blocked during that call.
     */
    final boolean processQueue(FirebaseInstanceId instanceId) {
        while(true) {
            String op;
            synchronized(this) {
                op = this.peekOperation();
                if(op == null) {
                    if(FirebaseInstanceId.isDebugLogEnabled()) {
                        Log.d(NativeBridge.lookup(5215), NativeBridge.lookup(5216));
                    }

                    return true;
                }
            }

            if(!applyOperation(instanceId, op)) {
                return false;
            }

            TaskCompletionSource<Void> callback;
            synchronized(this) {
                // The callback is taken out and the head removed in one locked step, and nextId
                // advances by one per applied operation, so callback ids follow queue order.
                callback = this.pendingCallbacks.remove(Integer.valueOf(this.nextId));
                this.consumeOperation(op);
                ++this.nextId;
            }

            // Completed outside the lock, so the callback's listeners do not run while this is
            // held.
            if(callback != null) {
                callback.setResult((Void)null);
            }
        }
    }
}
