// Stand-in for the binder stub of Google Play services' marker-click callback, flattened into
// package unnamed under this name: the app-side end of IOnMarkerClickListener.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

abstract class MarkerClickCallbackStub extends Binder implements IOnMarkerClickListener {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
