// Stand-in for the maps service of Google Play services on the device (a host: its renderer and
// tiles can't be had). It draws nothing, but keeps what the app gives it: the markers, the camera,
// the listeners and the UI toggles; camera updates move the camera and tell the camera listener,
// and a tap on a marker (tapMarker) goes to the click listener as the service would send it.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class LocalMapService extends Binder
        implements IGoogleMapDelegate, ICameraUpdateFactoryDelegate, IUiSettingsDelegate {
    /** The reason given to the camera listener for a move that the app asked for. */
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    private final List<LocalMarker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private IOnMarkerClickListener markerClickListener;
    private IOnCameraMoveStartedListener cameraMoveStartedListener;
    private boolean trafficEnabled;
    private boolean zoomControlsEnabled;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions options) {
        LocalMarker marker = new LocalMarker(options.getPosition(), options.getTitle(), options.getIcon());
        markers.add(marker);
        return marker;
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void moveCamera(RemoteObjectWrapper update) throws RemoteException {
        Object move = RemoteObjectWrapper.unwrap(update, Object.class);
        LatLng target = move instanceof LatLngBounds ? ((LatLngBounds) move).getCenter() : (LatLng) move;
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(REASON_DEVELOPER_ANIMATION);
        }
    }

    @Override
    public RemoteObjectWrapper newLatLng(LatLng latLng) {
        return RemoteObjectWrapper.wrap(latLng);
    }

    /**
     * Padding is ignored and the zoom kept; the real update zooms so the bounds fit inside the
     * padding.
     */
    @Override
    public RemoteObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
        return RemoteObjectWrapper.wrap(bounds);
    }

    @Override
    public void setOnMarkerClickListener(IOnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnCameraMoveStartedListener(IOnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    @Override
    public void clear() {
        markers.clear();
    }

    @Override
    public IUiSettingsDelegate getUiSettings() {
        return this;
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    @Override
    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    /** The markers on the map, in the order they were added. */
    public List<? extends IMarkerDelegate> getMarkers() {
        return new ArrayList<>(markers);
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    /** A tap on the marker: false if no listener handled it. */
    public boolean tapMarker(IMarkerDelegate marker) throws RemoteException {
        // When this gives false nothing else happens here; the real map would move the camera to
        // the marker and open its info window.
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    private final class LocalMarker extends Binder implements IMarkerDelegate {
        private final LatLng position;
        private final String title;
        private MarkerIcon icon;
        private Object tag;

        LocalMarker(LatLng position, String title, MarkerIcon icon) {
            this.position = position;
            this.title = title;
            this.icon = icon;
        }

        @Override
        public void setIcon(MarkerIcon icon) {
            this.icon = icon;
        }

        @Override
        public void setTag(Object tag) {
            this.tag = tag;
        }

        @Override
        public Object getTag() {
            return tag;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void remove() {
            markers.remove(this);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
