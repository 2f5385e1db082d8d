/*
 * Adds two remote views for one peer to a LayoutManager, then removes all remote views and checks
 * that the container is left empty.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.EventQueue;
import org.junit.Test;

/** A layout manager (here the desktop one) placing the remote video views of a call in their container. */
public class BaseLayoutManagerTest {
  @Test
  public void removingAllRemoteControlsRemovesEveryControlOfAPeer() throws Exception {
    Container container = new Container();
    LayoutManager manager = new LayoutManager(container);
    manager.addRemoteVideoControl("peer", new Container());
    manager.addRemoteVideoControl("peer", new Container());
    // invokeAndWait with an empty task returns only after everything queued on the AWT event
    // thread before it has run, so layout work posted by the adds is done before the removal.
    EventQueue.invokeAndWait(() -> { });

    manager.removeRemoteVideoControls();
    // Waits again so any work posted by the removal has run before the component count is read.
    EventQueue.invokeAndWait(() -> { });
    assertEquals(0, container.getComponentCount());
  }
}
