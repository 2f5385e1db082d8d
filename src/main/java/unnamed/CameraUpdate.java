/*
 * Immutable token for a camera move that wraps the remote object GoogleMap.moveCamera passes back
 * to the map delegate.
 */
package unnamed;

public final class CameraUpdate {
    private final RemoteObjectWrapper delegate;

    CameraUpdate(RemoteObjectWrapper delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final RemoteObjectWrapper getDelegate() {
        return this.delegate;
    }
}
