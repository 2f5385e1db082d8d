/*
 * Collapses concurrent requests for the same pair of strings into one Task. The first caller's
 * TaskFactory starts the work, and later callers with an equal pair get the same Task until it
 * finishes. A continuation on the given executor then removes the entry, so the next call starts
 * fresh. The map is guarded by this object's lock, which getOrStart and the continuation both
 * take.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import static app.strings.NativeBridge.lookupString;

public final class RequestDeduplicator {

    private final Executor executor;
    /**
     * Keyed by Pair, which compares both strings by equals, so equal strings share a slot.
     */
    private final Map<Pair<String, String>, Task<String>> pendingRequests = new ArrayMap<>();

    public RequestDeduplicator(Executor executor) {
        this.executor = executor;
    }

    /**
     * Returns the in-flight task for (s, s2) when there is one; otherwise it creates, registers
     * and returns a new one.
     */
    public final synchronized Task<String> getOrStart(final String s, final String s2, final TaskFactory taskFactory) {
        final Pair<String, String> pair = new Pair<>(s, s2);
        Task<String> task = this.pendingRequests.get(pair);
        if (task != null) {
            if (Log.isLoggable(lookupString(4914), Log.DEBUG)) {
                final String value = String.valueOf(pair);
                Log.d(lookupString(4915), new StringBuilder(29 + String.valueOf(value).length()).append(lookupString(4916)).append(value).toString());
            }
        } else {
            if (Log.isLoggable(lookupString(4917), Log.DEBUG)) {
                final String value2 = String.valueOf(pair);
                Log.d(lookupString(4918), new StringBuilder(24 + String.valueOf(value2).length()).append(lookupString(4919)).append(value2).toString());
            }
            // continueWithTask runs whether the task succeeds or fails. It removes the entry and
            // hands back the original task, so callers see its result or exception unchanged.
            task = taskFactory.createTask().continueWithTask(this.executor, result -> {
                synchronized (RequestDeduplicator.this) {
                    pendingRequests.remove(pair);
                }
                return result;
            });
            this.pendingRequests.put(pair, task);
        }
        return task;
    }
}
