/*
 * Remote fragment delegate: lifecycle calls forwarded from a host fragment, a getView that returns
 * a wrapped remote object, and async map delivery through IMapReadyCallback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMapFragmentDelegate extends IInterface {
    void onPause() throws RemoteException;

    void onCreate(Bundle savedState) throws RemoteException;

    RemoteObjectWrapper getView() throws RemoteException;

    void getMapAsync(IMapReadyCallback callback) throws RemoteException;

    void onResume() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onStop() throws RemoteException;

    void onStart() throws RemoteException;
}
