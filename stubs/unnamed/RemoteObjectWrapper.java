// Stand-in for Google Play services' object wrapper (IObjectWrapper/ObjectWrapper), flattened into
// package unnamed under this name: an object handed opaquely between the app and the service, such
// as a camera update.
package unnamed;

import android.os.Binder;
import android.os.IBinder;

public final class RemoteObjectWrapper extends Binder implements IObjectWrapper {
    private final Object wrapped;

    private RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static RemoteObjectWrapper wrap(Object object) {
        return new RemoteObjectWrapper(object);
    }

    public static <T> T unwrap(RemoteObjectWrapper wrapper, Class<T> type) {
        // A wrong type throws ClassCastException here, unlike ObjectWrapper.unwrap, whose cast is
        // unchecked.
        return type.cast(wrapper.wrapped);
    }
}
