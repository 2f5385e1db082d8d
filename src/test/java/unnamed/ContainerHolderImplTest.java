/*
 * Exercises ContainerHolderImpl with a store and a tag-manager service written as anonymous
 * classes that log only the calls under test into one shared list. The first test checks, through
 * that log, that refresh and release reach them in order. The second sends a message through a
 * RefreshHandler built on a lambda callback and checks that the callback receives the holder the
 * handler was built with, then the message's object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A container holder works on its store, service and container until it is released. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class ContainerHolderImplTest {

  @Test
  public void refreshAndReleaseReachTheStoreAndTheService() {
    final List<String> calls = new ArrayList<>();
    ContainerStore store = new ContainerStore() {
      public void refresh() { calls.add("refresh"); }
      public void setVersion(String version) { }
      public String getVersion() { return null; }
      public void recordCacheHit() { }
      public ContainerHolder getHolder(String containerId) { return null; }
    };
    TagManagerService service = new TagManagerService() {
      public void unregister(ContainerHolder holder) { calls.add("unregister"); }
      public void onEvent(String value) { }
    };
    ContainerHolderImpl holder = new ContainerHolderImpl(null, new Container(), store, service);
    // The stub store's getVersion returns null, so reading back "7" passes only if the holder
    // answers from something other than that method.
    holder.setContainerVersion("7");
    assertEquals("7", holder.getContainerVersion());
    holder.refresh();
    holder.release();
    // The expected order is refresh reaching the store, then release reaching the service's
    // unregister; the stubs' other methods log nothing.
    assertEquals(Arrays.asList("refresh", "unregister"), calls);
  }

  @Test
  public void anUpdateMessageReachesTheCallbackWithItsHolder() {
    final List<Object> updates = new ArrayList<>();
    // The store and service are null, which keeps this test on the handler path; the holder serves
    // only as the value the callback must receive.
    ContainerHolderImpl holder = new ContainerHolderImpl(null, new Container(), null, null);
    RefreshHandler handler = new RefreshHandler((h, version) -> { updates.add(h); updates.add(version); }, holder);
    // handleMessage is called directly rather than posted, so the callback runs on this thread
    // before the assertion.
    handler.handleMessage(handler.obtainMessage(1, "8"));
    assertEquals(Arrays.asList(holder, "8"), updates);
  }
}
