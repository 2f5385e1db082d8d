// Stand-in for the base of Google Play services' map-feature delegates (polygons, polylines),
// flattened into package unnamed under this name; the app calls none of their members.
package unnamed;

import android.os.IInterface;

public interface MapFeatureBase extends IInterface {
}
