package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Play services tracker of a client's pending results and tasks: holds each with
 * its flag; a task leaves when it completes.
 */
public final class ResultHolder {
    private final Map<ApiMethod.Adapter<?, ?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<TaskCompletionSource<?>, Boolean> tasks = Collections.synchronizedMap(new WeakHashMap<>());

    void trackPendingResult(ApiMethod.Adapter<?, ?> result, boolean flag) {
        // Unlike the library, which drops a pending result once it completes, this stub keeps it
        // until it is garbage-collected.
        this.pendingResults.put(result, flag);
    }

    <T> void trackTask(final TaskCompletionSource<T> source, boolean flag) {
        this.tasks.put(source, flag);
        source.getTask().addOnCompleteListener(new OnCompleteListener<T>() {
            @Override
            public void onComplete(Task<T> task) {
                tasks.remove(source);
            }
        });
    }
}
