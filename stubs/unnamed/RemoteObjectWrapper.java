// Stand-in for Google Play services' object wrapper (IObjectWrapper/ObjectWrapper), flattened into
// package unnamed under this name: an object handed opaquely between the app and the service, such
// as a camera update.
package unnamed;

import android.os.Binder;

public final class RemoteObjectWrapper extends Binder {
    private final Object wrapped;

    private RemoteObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static RemoteObjectWrapper wrap(Object object) {
        return new RemoteObjectWrapper(object);
    }

    public static <T> T unwrap(RemoteObjectWrapper wrapper, Class<T> type) {
        return type.cast(wrapper.wrapped);
    }
}
