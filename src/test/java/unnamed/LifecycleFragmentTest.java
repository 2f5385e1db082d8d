package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class LifecycleFragmentTest {
  private final List<String> calls = new ArrayList<>();

  private LifecycleCallback recorder() {
    // Logs each lifecycle hook it receives, in order. There is no onPause, so pausing leaves no
    // entry.
    return new LifecycleCallback(null) {
      @Override public void onCreate(Bundle bundle) { calls.add("create"); }
      @Override public void onStart() { calls.add("start"); }
      @Override public void onResume() { calls.add("resume"); }
      @Override public void onStop() { calls.add("stop"); }
      @Override public void onDestroy() { calls.add("destroy"); }
    };
  }

  @Test
  public void callbackAddedLateCatchesUpAndThenFollowsTheActivity() {
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    ActivityLifecycleFragment fragment = ActivityLifecycleFragment.getFragment(controller.get());
    // Once the main looper has run, a second lookup for the same activity finds this fragment
    // instead of adding another.
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(fragment, ActivityLifecycleFragment.getFragment(controller.get()));

    LifecycleCallback callback = recorder();
    fragment.addCallback("maps", callback);
    // The activity is already resumed, so a late callback is replayed create, start and resume in
    // order, on the main looper.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("create", "start", "resume"), calls);
    assertSame(callback, fragment.getCallbackOrNull("maps", LifecycleCallback.class));

    // From here the callback follows the activity's own transitions.
    controller.pause().stop().destroy();
    assertEquals(Arrays.asList("create", "start", "resume", "stop", "destroy"), calls);
  }

  @Test(expected = IllegalArgumentException.class)
  public void aKeyTakesOneCallback() {
    // Even a fragment attached to no activity rejects a second callback under the same key.
    ActivityLifecycleFragment fragment = new ActivityLifecycleFragment();
    fragment.addCallback("maps", recorder());
    fragment.addCallback("maps", recorder());
  }
}
