/*
 * Base type for a call queued against a client record. Subclasses run it with execute, pass its
 * outcome to a ResultHolder through deliverResult, and report failure either as a Status or as a
 * RuntimeException. remoteExceptionToStatus turns a binder failure into a Status with code 8.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

import app.strings.NativeBridge;

public abstract class ApiCall {
  private final int callType;

  public ApiCall(int callType) {
    this.callType = callType;
  }

  /**
   * A looked-up prefix goes before the exception's message only when the KitKat check passes and
   * the exception is a TransactionTooLargeException.
   */
  static Status remoteExceptionToStatus(RemoteException e) {
    StringBuilder b = new StringBuilder();
    if (SdkVersions.isAtLeastKitKat() && e instanceof TransactionTooLargeException) {
      b.append(NativeBridge.lookup(1964));
    }
    b.append(e.getLocalizedMessage());
    return new Status(8, b.toString());
  }

  public abstract void execute(GoogleApiManager.ClientRecord<?> clientRecord) throws DeadObjectException;

  public abstract void deliverResult(ResultHolder resultHolder, boolean success);

  public abstract void failWithStatus(Status status);

  public abstract void failWithException(RuntimeException e);
}
