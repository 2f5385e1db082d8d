// Stand-in for the location services entry point of Google Play services (flattened into package
// unnamed under this name): hands out the fused location client.
package unnamed;

import android.content.Context;

public final class LocationClients {
    public static MapsApiImpl create(Context context) {
        return new MapsApiImpl(context);
    }

    private LocationClients() {
    }
}
