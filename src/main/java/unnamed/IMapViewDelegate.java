/*
 * Remote view delegate with the same lifecycle calls, wrapped getView and async map delivery as
 * the fragment delegate.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMapViewDelegate extends IInterface {
    void onStop() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onCreate(Bundle savedState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    RemoteObjectWrapper getView() throws RemoteException;

    void getMapAsync(IMapReadyCallback callback) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;
}
