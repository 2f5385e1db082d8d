package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ServiceAvailabilityCacheTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Integer> checked = new ArrayList<>();

  /**
   * The client answers only the two calls the cache is expected to make. Any other call throws, so
   * the test fails if the cache asks for more.
   */
  private static Api.Client client(boolean needsPlayServices, int minApk) {
    return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[] {Api.Client.class},
        (proxy, method, args) -> {
          switch (method.getName()) {
            case "requiresGooglePlayServices": return needsPlayServices;
            case "getMinApkVersion": return minApk;
            default: throw new UnsupportedOperationException(method.getName());
          }
        });
  }

  @Test
  public void availabilityIsCheckedOncePerVersionAndANewerOneCoversOlder() {
    ServiceAvailabilityCache cache = new ServiceAvailabilityCache(new AvailabilityChecker() {
      @Override public int checkAvailability(Context context, int minApkVersion) {
        checked.add(minApkVersion);
        // Versions above 2000 report that an update is needed, and all others report success.
        return minApkVersion > 2000 ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
      }
    });

    // A client that needs no Play services gets 0 without reaching the checker; 5000 never shows
    // up in the checked list.
    assertEquals(0, cache.getAvailabilityCode(context, client(false, 5000)));
    assertEquals(0, cache.getAvailabilityCode(context, client(true, 1500)));
    assertEquals(0, cache.getAvailabilityCode(context, client(true, 1500)));
    // 1500 is available, so anything older is too, without asking
    assertEquals(0, cache.getAvailabilityCode(context, client(true, 1000)));
    // 3000 is newer than the 1500 known to work, so the checker is asked again.
    assertEquals(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, cache.getAvailabilityCode(context, client(true, 3000)));
    assertEquals(Arrays.asList(1500, 3000), checked);
  }
}
