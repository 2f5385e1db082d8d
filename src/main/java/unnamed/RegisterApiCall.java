/*
 * Task call of type 3 that registers a listener through the register half of a RegistrationPair.
 * When that half has a listener key, it stores the whole pair in the client record's listener map,
 * where UnregisterApiCall finds it. Features and support come from the register half.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;

public final class RegisterApiCall extends TaskApiCall<Void> {
  private final RegistrationCall<Api.AnyClient, ?> registerFn;
  private final UnregistrationCall<Api.AnyClient, ?> unregisterFn;

  public RegisterApiCall(RegistrationPair pair, TaskCompletionSource<Void> taskSource) {
    super(3, taskSource);
    registerFn = pair.registerHolder;
    unregisterFn = pair.unregisterHolder;
  }

  @Override
  public final void deliverResult(ResultHolder bpr, boolean throwable) {
  }

  @Override
  public final Feature[] getFeatures(GoogleApiManager.ClientRecord<?> clientRecord) {
    return registerFn.getFeatures();
  }

  @Override
  public final boolean isSupported(GoogleApiManager.ClientRecord<?> clientRecord) {
    return registerFn.isSupported();
  }

  @Override
  public final void doExecute(GoogleApiManager.ClientRecord<?> cr) throws RemoteException {
    this.registerFn.register(cr.getClient(), this.taskSource);
    // Without a listener key the pair is not stored, so it cannot be unregistered by key later.
    if (this.registerFn.getListenerKey() != null) {
      cr.getListeners().put(this.registerFn.getListenerKey(), new RegistrationPair(this.registerFn, this.unregisterFn));
    }
  }
}
