package fm.icelink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fm.DoubleAction;
import fm.EmptyAction;
import fm.SingleAction;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

/**
 * The SCTP association of a data channel (ICESctpManager, as ICEComponent.doDtls sets it up) between two
 * components whose DTLS hop is a direct hand-over of each packet to the peer's manager (the ICE/DTLS path to
 * it needs hidden strings with their meaning). The client initiates (INIT, INIT ACK with the state cookie,
 * COOKIE ECHO, COOKIE ACK), both sides come up, and messages go each way: a short one, and one of 3000 bytes
 * that travels as several DATA chunks and is put back together; each send is acknowledged by a SACK.
 */
public class ICESctpAssociationTest {
  /**
   * Fields, so close runs even when an assertion fails.
   */
  private ICESctpManager client, server;

  /** A component whose DTLS hop hands each SCTP packet to the peer's manager, in order. */
  private final class Hop extends ICEComponent {
    /**
     * One thread runs the hand-overs in send order, and off the sender's thread, so a reply is
     * never handled inside the send that caused it.
     */
    private final ExecutorService lane = Executors.newSingleThreadExecutor();
    /**
     * Set after both managers exist, since each needs the other.
     */
    ICESctpManager peer;
    Hop() { super(1); }
    @Override void encryptAndSendWithDTLS(final byte[] data) {
      lane.submit(new Runnable() { public void run() {
        // submit keeps the exception in its Future, so a failing packet shows up as a timed-out
        // wait rather than a stack trace.
        try { peer.processIncomingSCTPPacket(data, data.length); } catch (Exception ex) { throw new RuntimeException(ex); }
      } });
    }
  }

  private static EmptyAction count(final CountDownLatch latch) {
    return new EmptyAction() { public void invoke() { latch.countDown(); } };
  }

  private static void collect(ICESctpManager m, final String side, final LinkedBlockingQueue<String> into, final LinkedBlockingQueue<byte[]> payloads) {
    m.setOnSCTPMessage(new DoubleAction<SCTPMessage, Integer>() {
      public void invoke(SCTPMessage message, Integer streamId) {
        // Side, stream id, payload type and length in one string, so one assertion checks them
        // all.
        into.add(side + " " + streamId + " " + message.getPayloadType() + " " + message.getPayload().length);
        payloads.add(message.getPayload());
      }
    });
  }

  private static SendSCTPArgs send(byte[] payload, long payloadType, int channel, final CountDownLatch acked) {
    SCTPMessage message = new SCTPMessage(payload);
    message.setPayloadType(payloadType);
    // The channel given here is the stream id the receiver reports, as the assertions below
    // expect.
    SendSCTPArgs args = new SendSCTPArgs(null, channel, message);
    args.setOnSuccess(new SingleAction<SendSCTPSuccessArgs>() { public void invoke(SendSCTPSuccessArgs e) { acked.countDown(); } });
    return args;
  }

  @After
  public void close() {
    if (client != null) client.close();
    if (server != null) server.close();
  }

  @Test
  public void associationComesUpAndCarriesMessagesEachWay() throws Exception {
    Hop clientHop = new Hop(), serverHop = new Hop();
    // up needs one count from each side; failed stays at 1 as long as neither side fails.
    CountDownLatch up = new CountDownLatch(2), failed = new CountDownLatch(1);
    client = new ICESctpManager(clientHop, 16, 16, 131072L, count(up), count(failed));
    server = new ICESctpManager(serverHop, 16, 16, 131072L, count(up), count(failed));
    // Only the client initiates; the server is marked as such before either side opens.
    server._sctpIsServer = true;
    clientHop.peer = server;
    serverHop.peer = client;
    LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
    LinkedBlockingQueue<byte[]> payloads = new LinkedBlockingQueue<>();
    collect(client, "client", received, payloads);
    collect(server, "server", received, payloads);
    // Both sides open before the client initiates, so the first packet finds the server open.
    assertTrue(server.open());
    assertTrue(client.open());
    client.initiate();
    assertTrue("association up on both sides", up.await(10, TimeUnit.SECONDS));
    assertEquals(1, failed.getCount());

    // Counts both sends; SACKs may come after delivery, so they are only checked at the end.
    CountDownLatch acked = new CountDownLatch(2);
    client.sendData(send("to the server".getBytes(), 51, 3, acked));
    // 13 is the byte length of "to the server"; poll gives null on timeout, which fails the
    // comparison.
    assertEquals("server 3 51 13", received.poll(10, TimeUnit.SECONDS));
    assertEquals("to the server", new String(payloads.take()));

    byte[] big = new byte[3000];
    // Values vary with position, so the array check compares content and order, not just length.
    for (int i = 0; i < big.length; i++) big[i] = (byte) (i * 7);
    server.sendData(send(big, 53, 5, acked));
    assertEquals("client 5 53 3000", received.poll(10, TimeUnit.SECONDS));
    assertArrayEquals(big, payloads.take());
    assertTrue("both sends acknowledged", acked.await(10, TimeUnit.SECONDS));
  }

  @Test
  public void sendingBeforeTheAssociationIsUpFails() throws Exception {
    // Never opened or initiated; the null callbacks are not needed for this check.
    client = new ICESctpManager(new Hop(), 1, 1, 131072L, null, null);
    final CountDownLatch failed = new CountDownLatch(1);
    SendSCTPArgs args = new SendSCTPArgs(null, 0, new SCTPMessage("early".getBytes()));
    args.setOnFailure(new SingleAction<SendSCTPFailureArgs>() { public void invoke(SendSCTPFailureArgs e) { failed.countDown(); } });
    client.sendData(args);
    // Already 0 right after sendData: the failure is reported before sendData returns.
    assertEquals(0, failed.getCount());
  }
}
