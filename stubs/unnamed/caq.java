// Stand-in for the place of Google Play services' places library (flattened, obfuscated names): a
// place that the autocomplete picked; e() is where it is.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface caq {
    LatLng e();
}
