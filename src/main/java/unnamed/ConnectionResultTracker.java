/*
 * Collects one ConnectionResult per ApiKey and completes a task once the countdown reaches zero.
 * If any result failed, the task gets an AvailabilityException over all results; otherwise it gets
 * the map of messages. Keys are registered up front with null results, and onKeyResult counts them
 * down.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultTracker {
  private ArrayMap<ApiKey<?>, ConnectionResult> connectionResults;
  private ArrayMap<ApiKey<?>, String> errorMessages;
  private TaskCompletionSource<Map<ApiKey<?>, String>> taskSource;
  private int pendingCount;
  private boolean hasError;

  public ConnectionResultTracker(Iterable<ApiKey<?>> keys) {
    connectionResults = new ArrayMap<>();
    errorMessages = new ArrayMap<>();
    taskSource = new TaskCompletionSource<>();
    for (ApiKey<?> key : keys) {
      connectionResults.put(key, null);
    }
    // Counting the map's key set rather than the iterable merges duplicate keys, so equal keys
    // need only one report.
    pendingCount = connectionResults.keySet().size();
  }

  public final Set<ApiKey<?>> getKeys() {
    return connectionResults.keySet();
  }

  /**
   * Each call decrements the count, including a repeated key or one not given to the constructor,
   * which is added to the map.
   */
  public final void onKeyResult(ApiKey<?> key, ConnectionResult result, String message) {
    connectionResults.put(key, result);
    errorMessages.put(key, message);
    pendingCount -= 1;
    if (!result.isSuccess()) {
      hasError = true;
    }
    // Example: with keys A and B, A succeeds and B fails. The second call finds the count at zero
    // and sets the AvailabilityException.
    if (pendingCount == 0) {
      if (hasError) {
        taskSource.setException(new AvailabilityException(connectionResults));
      } else {
        taskSource.setResult(errorMessages);
      }
    }
  }
}
