package unnamed;

/**
 * Stand-in for the Play services network state watcher's callback type.
 */
public final class ConnectivityListener {
    private ConnectivityListener() {
    }

    public interface Callback {
        void onConnectivityChanged(boolean fromLostNetwork);
    }
}
