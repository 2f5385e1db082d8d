/*
 * Task call of type 4 that removes a listener stored by RegisterApiCall, finding the pair by
 * listener key in the client record. Features and support come from the stored register half, so
 * an unknown key gives null features and counts as unsupported.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.os.RemoteException;
import com.google.android.gms.common.api.internal.ListenerHolder;

public final class UnregisterApiCall extends TaskApiCall<Boolean> {
  private final ListenerHolder.ListenerKey<?> key;

  public UnregisterApiCall(ListenerHolder.ListenerKey<?> key, TaskCompletionSource<Boolean> taskSource) {
    super(4, taskSource);
    this.key = key;
  }

  @Override
  public final void deliverResult(ResultHolder resultHolder, boolean throwable) {
  }

  @Override
  public final Feature[] getFeatures(GoogleApiManager.ClientRecord<?> clientRecord) {
    RegistrationPair pair = clientRecord.getListeners().get(this.key);
    if (pair == null) {
      return null;
    }
    return pair.registerHolder.getFeatures();
  }

  @Override
  public final boolean isSupported(GoogleApiManager.ClientRecord<?> clientRecord) {
    RegistrationPair pair = clientRecord.getListeners().get(this.key);
    return pair != null && pair.registerHolder.isSupported();
  }

  @Override
  public final void doExecute(GoogleApiManager.ClientRecord<?> clientRecord) throws RemoteException {
    // Removing before unregistering means the key is gone from the map even if unregister throws.
    RegistrationPair pair = clientRecord.getListeners().remove(this.key);
    if (pair != null) {
      pair.unregisterHolder.unregister(clientRecord.getClient(), this.taskSource);
      pair.registerHolder.clearListener();
      return;
    }
    // An unknown key completes the task with false instead of failing it.
    this.taskSource.trySetResult(false);
  }
}
