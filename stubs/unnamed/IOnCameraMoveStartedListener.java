// Stand-in for the camera-move callback interface of Google Play services' maps library,
// flattened into package unnamed: what the map service calls when the camera starts to move.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOnCameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason) throws RemoteException;
}
