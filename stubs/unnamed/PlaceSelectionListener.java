// Stand-in for the place selection listener of Google Play services' places library (flattened):
// told the place picked, or the status of a failed search.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
