package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the Play services binder that carries the location service's status result back to
 * the caller's callback.
 */
final class ResultAdapter {
    private final StatusResultReceiver callback;

    ResultAdapter(StatusResultReceiver callback) {
        this.callback = callback;
    }

    void onStatusResult(StatusResult result) throws RemoteException {
        this.callback.onResult(result);
    }
}
