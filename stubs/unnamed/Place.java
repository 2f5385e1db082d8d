// Stand-in for the place of Google Play services' places library (flattened): a
// place that the autocomplete picked; getLatLng() is where it is.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
