// Stand-in for the marker interface of Google Play services' maps library (the service side of a
// Marker), flattened into package unnamed.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface IMarkerDelegate extends IInterface {
    LatLng getPosition() throws RemoteException;

    String getTitle() throws RemoteException;

    void remove() throws RemoteException;

    void setIcon(MarkerIcon icon) throws RemoteException;

    void setTag(Object tag) throws RemoteException;

    Object getTag() throws RemoteException;
}
