// Stand-in for the binder stub of Google Play services' camera-move callback, flattened into
// package unnamed under this name: the app-side end of IOnCameraMoveStartedListener.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Unlike the Play services stub, this has no onTransact, so binder calls never reach its listener
 * method.
 */
abstract class CameraMoveStartedCallbackStub extends Binder implements IOnCameraMoveStartedListener {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
