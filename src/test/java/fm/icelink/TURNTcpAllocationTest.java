/*
 * Checks that a TCP relay allocation built on two virtual sockets sharing one in-memory network
 * can reach a bound peer. The test binds a peer socket and a relay socket, gives the relay socket
 * to the allocation, connects to the peer's address, and waits on a latch that only the success
 * callback releases.
 */
package fm.icelink;

import static org.junit.Assert.assertTrue;

import fm.SingleAction;
import fm.TcpConnectArgs;
import fm.TcpConnectSuccessArgs;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** A TCP relay allocation on a virtual network connects to a peer through its virtual socket. */
public class TURNTcpAllocationTest {

  @Test
  public void connectsThroughTheVirtualSocket() throws Exception {
    VirtualNetwork network = new VirtualNetwork();
    VirtualTcpSocket peer = new VirtualTcpSocket(new VirtualAdapter("10.0.0.2", network));
    peer.bind("10.0.0.2", 5000);
    VirtualTcpSocket relay = new VirtualTcpSocket(new VirtualAdapter("10.0.0.1", network));
    relay.bind("10.0.0.1", 6000);
    TURNTcpAllocation allocation = new TURNTcpAllocation(new byte[12], null, relay,
        new TransportAddress("10.0.0.3", 7000), "user", "realm", 600, new SingleAction<TURNSocketAcceptedArgs>(), null);

    // A count of one means the single success callback releases it; if no success arrives, await
    // returns false after five seconds and the assertion fails.
    final CountDownLatch connected = new CountDownLatch(1);
    TcpConnectArgs args = new TcpConnectArgs("10.0.0.2", 5000, null);
    args.setOnSuccess(new SingleAction<TcpConnectSuccessArgs>() {
      public void invoke(TcpConnectSuccessArgs e) { connected.countDown(); }
    });
    allocation.connect(args);
    assertTrue(connected.await(5, TimeUnit.SECONDS));
    // This runs only after a successful connect has been asserted.
    allocation.refresh(0);
  }
}
