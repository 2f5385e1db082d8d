package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.ActivityKind;
import com.adjust.sdk.ActivityPackage;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Adjust package handler as SdkFactory builds it: PackageSender queues a package and hands it to
 * its request sender (PackageRequestSender). The tracking server's address is a hidden string, so the
 * request can't go out: the package comes back to the queue's listener as a failure to retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class PackageQueueTest {

  @Test
  public void queuedPackageGoesToItsSenderAndComesBackForRetry() throws Exception {
    BlockingQueue<AdjustActivityRecord> heard = new LinkedBlockingQueue<>();
    ResultListener listener = new ResultListener() {
      // Records may arrive from another thread, so they go into a blocking queue the test waits
      // on.
      @Override public void onInput(AdjustActivityRecord record) { heard.add(record); }
      @Override public void onSelection(TransferModelFactory factory) { }
      @Override public void onToggle(boolean isChecked) { }
      @Override public void onError(UriHolder holder) { }
    };
    ActivityPackage event = new ActivityPackage(ActivityKind.EVENT);
    event.setPath("/event");
    event.setParameters(Collections.singletonMap("event_token", "abc123"));

    // startPaused true leaves the handler running (the flag is stored inverted)
    ActivityHandler handler = SdkFactory.getSdkHandler(listener, RuntimeEnvironment.getApplication(), true);
    // The package is queued before onResume, and the test expects it to go out after.
    handler.sendPackage(event);
    handler.onResume();

    // Waits at most 10 seconds. On timeout, poll gives null and the instanceof check below fails.
    AdjustActivityRecord record = heard.poll(10, TimeUnit.SECONDS);
    assertTrue(record instanceof AdjustActivityData);
    assertEquals(ActivityKind.EVENT, record.kind);
    assertTrue("the package stays queued for another try", record.willRetry);
    // The failure record that comes back carries no parameters.
    assertNull(record.parameters);
  }
}
