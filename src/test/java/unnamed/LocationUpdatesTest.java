package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

/** The nearby-stores screen's location updates, through the Play services register/unregister calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class LocationUpdatesTest {

    @Test
    public void fixesReachTheCallbackUntilItIsRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        // The fine location permission is granted before any request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE));
        final List<Location> received = new ArrayList<>();
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                received.add(result.getLastLocation());
            }
        };
        MapsApiImpl client = new MapsApiImpl(app);
        LocationRequest request = new LocationRequest();
        request.setInterval(1000);

        // The registration task completes on the main looper and is checked only after it idles.
        Task<Void> registered = client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(registered.isSuccessful());
        // The fix is delivered on the looper given at registration, so it lands in the list only
        // after idling.
        locations.simulateLocation(fix(52.52, 13.40));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals(52.52, received.get(0).getLatitude(), 1e-9);

        // Removing an existing registration yields true.
        Task<Boolean> removed = client.removeLocationUpdates(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(removed.getResult());
        // This second fix comes after removal and must not reach the callback, so the count stays
        // at 1.
        locations.simulateLocation(fix(48.14, 11.58));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());

        // A second removal finds no registration: false, and no call reaches the client.
        Task<Boolean> again = client.removeLocationUpdates(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.getResult());
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
