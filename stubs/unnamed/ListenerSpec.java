package unnamed;

import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for the Play services wrapper of a location request that a listener registers with.
 */
final class ListenerSpec {
    final LocationRequest request;

    ListenerSpec(LocationRequest request) {
        this.request = request;
    }
}
