package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class SafeParcelTest {
  /**
   * The creator is raw so one helper accepts creators of any Parcelable type.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator creator) {
    Parcel parcel = Parcel.obtain();
    try {
      value.writeToParcel(parcel, 0);
      // Rewound before reading; otherwise the creator would start reading at the end of what was
      // written.
      parcel.setDataPosition(0);
      return (T) creator.createFromParcel(parcel);
    } finally {
      // Recycled in finally, so the parcel goes back to the pool even when a creator throws.
      parcel.recycle();
    }
  }

  @Test
  public void parcelablesComeBackFieldForField() {
    LocationRequestOptions options = new LocationRequestOptions(false, 1000L, 25.5f, 123456L, 3);
    assertEquals(options, roundTrip(options, LocationRequestOptions.CREATOR));
    // Default-constructed values survive the round trip too.
    assertEquals(new LocationRequestOptions(), roundTrip(new LocationRequestOptions(), LocationRequestOptions.CREATOR));

    SampleWindow window = new SampleWindow(1, 2, 3000L, 4000L);
    SampleWindow back = roundTrip(window, SampleWindow.CREATOR);
    assertEquals(window, back);
    assertEquals(window.hashCode(), back.hashCode());
    // The first two fields swapped compare unequal, so field order counts in equals.
    assertNotEquals(window, new SampleWindow(2, 1, 3000L, 4000L));
  }

  @SuppressWarnings("unchecked")
  @Test
  public void creatorReadsWhatTheMapsLibraryWrites() {
    StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(2.5f, 30f, 90f);
    // These creators read what the maps and Play services classes write, so their field layout
    // must match the writers' field for field.
    assertEquals(camera, roundTrip(camera, new StreetViewPanoramaCameraCreator()));
    Status status = roundTrip(new Status(16, "offline"), new StatusCreator());
    assertEquals(16, status.getStatusCode());
    assertEquals("offline", status.getStatusMessage());
    assertEquals(new Scope("email"), roundTrip(new Scope("email"), new ScopeCreator()));
    ConnectionResult result = roundTrip(new ConnectionResult(2, null, "update"),
        new ConnectionResultCreator());
    assertEquals(2, result.getErrorCode());
    assertEquals("update", result.getErrorMessage());

    GoogleMapOptions map = roundTrip(new GoogleMapOptions().mapType(2).liteMode(true).compassEnabled(false)
        .camera(CameraPosition.fromLatLngZoom(new LatLng(48.1, 11.5), 12f)).maxZoomPreference(18f),
        new GoogleMapOptionsCreator());
    assertEquals(2, map.getMapType());
    assertEquals(Boolean.TRUE, map.getLiteMode());
    assertEquals(Boolean.FALSE, map.getCompassEnabled());
    // Options never set come back null, not false: the unset state survives.
    assertEquals(null, map.getZoomControlsEnabled());
    assertEquals(new LatLng(48.1, 11.5), map.getCamera().target);
    assertEquals(18f, map.getMaxZoomPreference(), 0f);
    assertEquals(null, map.getMinZoomPreference());

    StreetViewPanoramaOptions street = roundTrip(new StreetViewPanoramaOptions().panoramaId("pano")
        .position(new LatLng(48.1, 11.5), 50).userNavigationEnabled(false).streetNamesEnabled(false),
        new StreetViewPanoramaOptionsCreator());
    assertEquals("pano", street.getPanoramaId());
    assertEquals(Integer.valueOf(50), street.getRadius());
    assertEquals(Boolean.FALSE, street.getUserNavigationEnabled());
    // Never set, yet both are read back as TRUE.
    assertEquals(Boolean.TRUE, street.getZoomGesturesEnabled());
    assertEquals(Boolean.TRUE, street.getPanningGesturesEnabled());
    assertEquals(Boolean.FALSE, street.getStreetNamesEnabled());

    MarkerOptions marker = roundTrip(new MarkerOptions().position(new LatLng(48.1, 11.5)).title("store")
        .anchor(0.5f, 1f).visible(false).flat(true).alpha(0.5f).zIndex(2f), new MarkerOptionsCreator());
    assertEquals(new LatLng(48.1, 11.5), marker.getPosition());
    assertEquals("store", marker.getTitle());
    assertEquals(null, marker.getSnippet());
    // The anchor's vertical part comes back as 1f, as set.
    assertEquals(1f, marker.getAnchorV(), 0f);
    assertEquals(false, marker.isVisible());
    assertEquals(true, marker.isFlat());
    assertEquals(0.5f, marker.getAlpha(), 0f);
    assertEquals(2f, marker.getZIndex(), 0f);

    WakeLockEvent lock = new WakeLockEvent(1000L, 7, "lock", 1, Arrays.asList("app"), "key", 2000L, 3, "host",
        "name", 0.5f, 60000L, "pkg", true);
    WakeLockEvent lockBack = roundTrip(lock, new WakeLockEventCreator());
    assertEquals(1000L, lockBack.getTimeMillis());
    assertEquals(7, lockBack.getEventType());
    assertEquals(lock.zzv(), lockBack.zzv());

    ServiceVersionInfo info = roundTrip(new ServiceVersionInfo(1, 12451000, 3, new Scope[] {new Scope("email")}),
        ServiceVersionInfo.CREATOR);
    assertEquals(12451000, info.getCallerVersion());
    assertEquals(3, info.getFlags());
    assertEquals(new Scope("email"), info.getDeprecatedScopes()[0]);

    // One array used for two fields, so the same values are written twice.
    byte[][] keys = {{1, 2}, {3}};
    ParcelablePayload payload = new ParcelablePayload("flags", new byte[] {9}, keys, null, new byte[0][], keys,
        new int[] {3, 1}, null);
    assertEquals(payload, roundTrip(payload, ParcelablePayload.CREATOR));
    // the arrays compare as sets of values: order doesn't count, null is empty
    assertEquals(payload, new ParcelablePayload("flags", new byte[] {9}, new byte[][] {{3}, {1, 2}}, new byte[0][],
        null, keys, new int[] {1, 3}, new byte[0][]));
    // One differing byte in the second field is enough to break equality.
    assertNotEquals(payload, new ParcelablePayload("flags", new byte[] {8}, keys, null, null, keys, new int[] {1, 3}, null));
  }
}
