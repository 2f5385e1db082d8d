/*
 * Wraps an adapter so it can be queued as an ApiCall. execute hands the record's client to the
 * adapter, and deliverResult registers the adapter with the ResultHolder. Both failure paths end
 * in the adapter's setFailedResult.
 */
package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

import app.strings.NativeBridge;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;

public final class ClientApiCall<A extends ApiMethod.Adapter<? extends Result, Api.AnyClient>> extends ApiCall {
  private final A adapter;

  public ClientApiCall(int callType, A adapter) {
    super(callType);
    this.adapter = adapter;
  }

  @Override
  public final void execute(GoogleApiManager.ClientRecord<?> clientRecord) throws DeadObjectException {
    try {
      this.adapter.execute(clientRecord.getClient());
    } catch (RuntimeException e) {
      failWithException(e);
    }
  }

  @Override
  public final void deliverResult(ResultHolder bpr, boolean throwable) {
    bpr.trackPendingResult(this.adapter, throwable);
  }

  @Override
  public final void failWithStatus(Status status) {
    this.adapter.setFailedResult(status);
  }

  @Override
  public final void failWithException(RuntimeException e) {
    String simpleName = e.getClass().getSimpleName();
    String localizedMessage = e.getLocalizedMessage();
    // Sizes the builder as both texts plus 2 for the separator, and String.valueOf counts a null
    // message as four characters. For example, IllegalStateException (21) with message boom (4)
    // gives 27.
    int length = (String.valueOf(simpleName).length() + 2) + String.valueOf(localizedMessage).length();
    StringBuilder sb = new StringBuilder(length);
    sb.append(simpleName);
    sb.append(NativeBridge.lookup(3789));
    sb.append(localizedMessage);
    // Code 10 keeps these failures apart from the code-8 statuses built from remote exceptions.
    Status status = new Status(10, sb.toString());
    this.adapter.setFailedResult(status);
  }
}
