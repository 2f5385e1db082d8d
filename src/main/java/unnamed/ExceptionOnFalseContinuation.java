/*
 * Turns a false Boolean task result into an ApiException with status code 13 and yields null for
 * true.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.strings.NativeBridge;

final class ExceptionOnFalseContinuation implements Continuation {
  @Override
  public final Object then(Task task) throws Exception {
    if (!((Boolean) task.getResult()).booleanValue()) {
      throw new ApiException(new Status(13, NativeBridge.lookup(3619)));
    }
    return null;
  }
}
