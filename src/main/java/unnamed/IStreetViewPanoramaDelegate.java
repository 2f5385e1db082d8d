/*
 * Binder interface type for a panorama delegate that declares no methods beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface IStreetViewPanoramaDelegate extends IInterface {
}
