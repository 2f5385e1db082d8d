/*
 * NamedLooperSource whose thread name comes from a fixed string lookup. Its looper is read from
 * the wrapped GoogleApi on each call rather than stored.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import app.strings.NativeBridge;

public final class GoogleApiLooperSource<O extends Api.ApiOptions> extends NamedLooperSource {
  private final GoogleApi<O> googleApi;

  public GoogleApiLooperSource(GoogleApi<O> googleApi) {
    super(NativeBridge.lookup(2303));
    this.googleApi = googleApi;
  }

  @Override
  public final Looper getLooper() {
    return googleApi.getLooper();
  }
}
