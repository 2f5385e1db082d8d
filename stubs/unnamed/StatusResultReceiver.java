package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the Play services location callback that receives a call's status result.
 */
public abstract class StatusResultReceiver {
    public abstract void onResult(StatusResult result) throws RemoteException;
}
