package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Handles {@link InstanceIdEvent}s by calling {@link FirebaseInstanceId} on the outer instance of the
 * given holder while that holder's check passes.
 */
public final class InstanceIdListener implements InstanceIdCallback {
  private final FirebaseInstanceId.AutoInit callback;

  public InstanceIdListener(FirebaseInstanceId.AutoInit listener) {
    this.callback = listener;
  }

  @Override
  public final void handle(InstanceIdEvent event) {
    // The holder is locked so its check and the call on its outer instance happen atomically.
    synchronized (callback) {
      if (callback.isEnabled()) {
        FirebaseInstanceId.startSync(callback.owner);
      }
    }
  }
}
