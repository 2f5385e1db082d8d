/*
 * Immutable pair of a ConnectionResult and the error code of the request it belongs to; the
 * constructor checks that the result is non-null.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

final class ResolutionState {
  private final ConnectionResult result;
  private final int errorCode;

  ResolutionState(ConnectionResult result, int errorCode) {
    Preconditions.checkNotNull(result);
    this.result = result;
    this.errorCode = errorCode;
  }

  final int getErrorCode() {
    return this.errorCode;
  }

  final ConnectionResult getResult() {
    return this.result;
  }
}
