/*
 * Base for a typed request that carries a message type, a version and extras, plus a completion
 * source that holds its eventual result. Subclasses state whether a reply is expected and turn a
 * response Bundle into a result by calling complete. Failures go through failWith. Both paths log
 * at debug level before setting the outcome.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.iid.zzal;

import static app.strings.NativeBridge.lookupString;

/**
 * IID request whose result is completed with a response or a failure.
 */
abstract class ResponseRequest<T> {

  final int messageType;
  final int version;
  final Bundle extras;
  /**
   * Callers wait on this source's task; complete and failWith are the only places here that set
   * it.
   */
  final TaskCompletionSource<T> result = new TaskCompletionSource<>();

  abstract boolean expectsResponse();
  /**
   * Implementations are expected to finish by calling complete with the converted value.
   */
  abstract void handleResponse(Bundle response);

  ResponseRequest(int messageType, int version, Bundle extras) {
    this.messageType = messageType;
    this.version = version;
    this.extras = extras;
  }

  /**
   * Completes the request exceptionally with the given zzal.
   */
  final void failWith(zzal failure) {
    if (Log.isLoggable(lookupString(4898), Log.DEBUG)) {
      String string = String.valueOf(this);
      String string2 = String.valueOf(failure);
      Log.d(lookupString(4899), new StringBuilder(14 + String.valueOf(string).length() + String.valueOf(string2).length()).append(lookupString(4900)).append(string).append(lookupString(4901)).append(string2).toString());
    }
    this.result.setException(failure);
  }

  final void complete(T successResponse) {
    if (Log.isLoggable(lookupString(4902), Log.DEBUG)) {
      String string = String.valueOf(this);
      String valueOf = String.valueOf(successResponse);
      Log.d(lookupString(4903), new StringBuilder(16 + String.valueOf(string).length() + String.valueOf(valueOf).length()).append(lookupString(4904)).append(string).append(lookupString(4905)).append(valueOf).toString());
    }

    this.result.setResult(successResponse);
  }

  @Override
  public String toString() {
    // Includes version, type and the expectsResponse flag; 55 is only the initial builder
    // capacity.
    return new StringBuilder(55).append(lookupString(4906)).append(this.version).append(lookupString(4907)).append(this.messageType).append(lookupString(4908)).append(expectsResponse()).append(lookupString(4909)).toString();
  }
}
