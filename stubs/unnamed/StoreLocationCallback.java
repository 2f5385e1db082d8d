// Stand-in for the location callback of Google Play services' location library under the flattened
// name its caller uses: the served LocationCallback, which the fused location client calls.
package unnamed;

import com.google.android.gms.location.LocationCallback;

public class StoreLocationCallback extends LocationCallback {
}
