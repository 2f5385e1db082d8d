/*
 * Immutable record tying an ApiCall to its call id and the GoogleApi that issued it.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;

public final class PendingCall {
  public final ApiCall call;
  public final int callId;
  public final GoogleApi<?> api;

  public PendingCall(ApiCall call, int callId, GoogleApi<?> api) {
    this.call = call;
    this.callId = callId;
    this.api = api;
  }
}
