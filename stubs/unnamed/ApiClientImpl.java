package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services fused location service's client (flattened into unnamed): with no
 * Play services on the device, each registered listener takes its fixes from Android's
 * LocationManager, on every enabled provider but the passive one, and hands them to the
 * listener's holder.
 */
public class ApiClientImpl implements Api.AnyClient {
    private final LocationManager locationManager;
    private final Map<ListenerHolder.ListenerKey<?>, LocationListener> listeners = new HashMap<>();
    private Location lastLocation;

    ApiClientImpl(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings({"MissingPermission", "unchecked"})
    void registerListener(ListenerSpec spec, final ListenerHolder holder, MapsApiImpl.CallbackAdapter adapter) throws RemoteException {
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                lastLocation = location;
                holder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
                    @Override
                    public void notifyListener(LocationCallback callback) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onNotifyListenerFailed() {
                    }
                });
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : this.locationManager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                continue; // it repeats the other providers' fixes
            }
            this.locationManager.requestLocationUpdates(provider, spec.request.getInterval(),
                    spec.request.getSmallestDisplacement(), listener, Looper.getMainLooper());
        }
        // A second registration of the same callback replaces the first, as the service does.
        LocationListener previous = this.listeners.put(holder.getListenerKey(), listener);
        if (previous != null) {
            this.locationManager.removeUpdates(previous);
        }
        adapter.onResult(new StatusResult(new Status(0)));
    }

    void unregisterListener(ListenerHolder.ListenerKey<?> key, ResultAdapter adapter) throws RemoteException {
        LocationListener listener = this.listeners.remove(key);
        if (listener != null) {
            this.locationManager.removeUpdates(listener);
        }
        adapter.onStatusResult(new StatusResult(new Status(0)));
    }

    /** The last fix that this client handed on, or null. */
    Location getResult() {
        return this.lastLocation;
    }
}
