// Stand-in for the marker-click callback interface of Google Play services' maps library,
// flattened into package unnamed: what the map service calls when a marker is tapped.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOnMarkerClickListener extends IInterface {
    boolean onMarkerClick(IMarkerDelegate marker) throws RemoteException;
}
