package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class GoogleMapTest {
  @Test
  public void mapKeepsItsMarkersAndMovesItsCamera() throws Exception {
    // Initialisation comes first, and it returns 0. The service the map wraps is taken from the
    // factory only afterwards.
    assertEquals(0, MapsInitializer.initialize(RuntimeEnvironment.getApplication()));
    LocalMapService service = MapsInitializerFactory.service();
    GoogleMap map = new GoogleMap(service);
    List<String> calls = new ArrayList<>();
    map.setOnCameraMoveStartedListener(reason -> calls.add("camera " + reason));
    map.setOnMarkerClickListener(marker -> calls.add("tap " + marker.getTitle()));
    map.getUiSettings().setZoomControlsEnabled(true);

    LatLng berlin = new LatLng(52.52, 13.40);
    Marker marker = map.addMarker(new MarkerOptions().position(berlin).title("Store 1"));
    map.addMarker(new MarkerOptions().position(new LatLng(48.14, 11.58)).title("Store 2"));
    map.moveCamera(CameraUpdateFactory.newLatLng(berlin));
    assertEquals(berlin, map.getCameraPosition().target);
    // For bounds, the camera targets their centre: (48,11) to (50,13) gives (49,12). The padding
    // of 40 does not move it.
    map.moveCamera(CameraUpdateFactory.newLatLngBounds(
        new LatLngBounds(new LatLng(48, 11), new LatLng(50, 13)), 40));
    assertEquals(new LatLng(49, 12), map.getCameraPosition().target);

    assertEquals(2, service.getMarkers().size());
    // A tap through the service returns true and reaches the map's marker listener with the first
    // marker added.
    assertTrue(service.tapMarker(service.getMarkers().get(0)));
    assertEquals(berlin, marker.getPosition());
    assertTrue(service.isZoomControlsEnabled());
    // Both camera moves report reason 3. The single tap arrives once, carrying the marker's title.
    assertEquals(Arrays.asList("camera 3", "camera 3", "tap Store 1"), calls);

    map.clear();
    assertTrue(service.getMarkers().isEmpty());
  }

  @Test
  public void remoteFailureBecomesRuntimeRemoteException() {
    RemoteException cause = new RemoteException("service died");
    // Every call on this delegate throws the same RemoteException, as a delegate whose service
    // died would.
    IGoogleMapDelegate dead = (IGoogleMapDelegate) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {IGoogleMapDelegate.class},
        (proxy, method, args) -> {
          throw cause;
        });
    GoogleMap map = new GoogleMap(dead);
    try {
      map.addMarker(new MarkerOptions());
      fail();
    } catch (RuntimeRemoteException e) {
      // The RemoteException is kept unchanged as the cause of the unchecked exception.
      assertSame(cause, e.getCause());
    }
  }
}
