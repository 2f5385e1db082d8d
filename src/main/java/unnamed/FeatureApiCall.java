/*
 * ApiCall that can also report, per client record, the features it needs and whether it is
 * supported.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiCall extends ApiCall {
  public FeatureApiCall(int callType) {
    super(callType);
  }

  public abstract Feature[] getFeatures(GoogleApiManager.ClientRecord<?> cr);

  public abstract boolean isSupported(GoogleApiManager.ClientRecord<?> cr);
}
