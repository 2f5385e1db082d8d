/*
 * Each test starts a UDP responder on loopback in a daemon thread, runs ServerCheck with callbacks
 * that fill AtomicReferences and release a latch, then compares the result with what the responder
 * recorded. The responder thread writes the senders map while the test thread reads it, hence the
 * concurrent map. challengeAgain is set before the responder starts. The responder has three
 * modes: a plain binding answer, a 400 binding error, and a password mode that challenges allocate
 * requests with 401 until one is signed. startResponder must run before check, and the After
 * method closes the socket, which ends the responder thread.
 */
package fm.icelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fm.SingleAction;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

/**
 * The STUN check of a server (ServerCheck): binding requests go out from each local address to a
 * STUN responder on loopback, and the mapped address in the answer is reported as the public one.
 */
public class ServerCheckTest {
  private DatagramSocket responder;
  /** Source port of each request the responder got, to the source address. */
  private final Map<Integer, String> senders = new ConcurrentHashMap<>();
  /** When set, a wrongly signed allocate request is challenged again instead of refused. */
  private volatile boolean challengeAgain;

  /** Answers each binding request with the sender's address, or with a 400 error when told. */
  private int startResponder(boolean answerWithError) throws Exception {
    return startResponder(answerWithError, null);
  }

  /**
   * With a password, allocate requests are challenged (401 with NONCE and REALM) until one is
   * signed with the long-term key of that password; a wrongly signed one gets 400.
   */
  private int startResponder(boolean answerWithError, String password) throws Exception {
    // Port 0 lets the operating system pick a free port, which is returned to the test below.
    responder = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
    Thread t = new Thread(() -> {
      try {
        while (true) {
          // A fresh 2048-byte buffer each round; receive sets the packet length, and copyOf trims
          // the data to that length before parsing.
          DatagramPacket p = new DatagramPacket(new byte[2048], 2048);
          responder.receive(p);
          STUNMessage request = STUNMessage.parseBytes(Arrays.copyOf(p.getData(), p.getLength()));
          String ip = p.getAddress().getHostAddress();
          // Recorded before answering, so the public port later reported by the check can be
          // looked up here; a reused port overwrites its earlier entry.
          senders.put(p.getPort(), ip);
          STUNMessage response = new STUNBindingResponse(request.getTransactionId(), !answerWithError);
          if (password != null) {
            STUNMessageIntegrityAttribute integrity = request.getMessageIntegrity();
            // An unsigned request gets a 401 with a nonce tied to the sender's port plus a realm,
            // which the client must use to sign its retry.
            if (integrity == null) {
              response = new STUNAllocateResponse(request.getTransactionId(), false);
              response.setErrorCode(new STUNErrorCodeAttribute(401, "Unauthorized"));
              response.setNonce(new STUNNonceAttribute("nonce-" + p.getPort()));
              response.setRealm(new STUNRealmAttribute("test-realm"));
            } else if (integrity.isValid(STUN.createLongTermKey(request.getUsername().getValue(), request.getRealm().getValue(), password))
                && request.getNonce().getValue().equals("nonce-" + p.getPort())) {
              // Accepted only if the integrity matches the long-term key built from the request's
              // username and realm and the responder's password, and the nonce matches the sender:
              // a request from port 50000 must carry "nonce-50000".
              response = new STUNAllocateResponse(request.getTransactionId(), true);
              response.setXorMappedAddress(new STUNXorMappedAddressAttribute(ip, p.getPort(), request.getTransactionId()));
            } else {
              response = new STUNAllocateResponse(request.getTransactionId(), false);
              // A wrong signature gets 400, or a repeated 401 with the same nonce and realm when
              // challengeAgain is set.
              response.setErrorCode(new STUNErrorCodeAttribute(challengeAgain ? 401 : 400, "Bad"));
              response.setNonce(new STUNNonceAttribute("nonce-" + p.getPort()));
              response.setRealm(new STUNRealmAttribute("test-realm"));
            }
          } else if (answerWithError) {
            // The error answer carries no mapped address, which is the case the check must treat
            // as a failure.
            response.setErrorCode(new STUNErrorCodeAttribute(400, "Bad"));
          } else {
            response.setXorMappedAddress(new STUNXorMappedAddressAttribute(ip, p.getPort(), request.getTransactionId()));
          }
          byte[] b = response.getBytes();
          // Each answer goes back to the address and port the request came from.
          responder.send(new DatagramPacket(b, b.length, p.getAddress(), p.getPort()));
        }
      } catch (Exception closed) {
      }
    });
    // Daemon, so a responder blocked in receive never keeps the JVM alive.
    t.setDaemon(true);
    t.start();
    return responder.getLocalPort();
  }

  @After
  public void stopResponder() {
    // Closing the socket makes the blocked receive throw; the empty catch then lets the responder
    // thread end.
    responder.close();
  }

  private CheckServerArgs check(int port, AtomicReference<CheckServerSuccessArgs> success, AtomicReference<CheckServerFailureArgs> failure) throws Exception {
    return check(port, null, success, failure);
  }

  private CheckServerArgs check(int port, String password, AtomicReference<CheckServerSuccessArgs> success, AtomicReference<CheckServerFailureArgs> failure) throws Exception {
    // Count 1, released by whichever callback fires first.
    CountDownLatch done = new CountDownLatch(1);
    CheckServerArgs args = new CheckServerArgs("127.0.0.1", port);
    // Relay credentials are set only when a password is given, matching the responder's password
    // mode.
    if (password != null) {
      args.setRelayUsername("alice");
      args.setRelayPassword(password);
    }
    args.setTimeout(4000);
    args.setOnSuccess(new SingleAction<CheckServerSuccessArgs>() {
      public void invoke(CheckServerSuccessArgs e) {
        success.set(e);
        done.countDown();
      }
    });
    args.setOnFailure(new SingleAction<CheckServerFailureArgs>() {
      public void invoke(CheckServerFailureArgs e) {
        failure.set(e);
        done.countDown();
      }
    });
    new ServerCheck(args).check();
    // await returns false on timeout, so a check that never reports fails with "no result" instead
    // of hanging the test.
    assertTrue("no result", done.await(10, TimeUnit.SECONDS));
    return args;
  }

  @Test
  public void bindingAnswerGivesTheAddressThatTheServerSawTheRequestFrom() throws Exception {
    int port = startResponder(false);
    AtomicReference<CheckServerSuccessArgs> success = new AtomicReference<>();
    AtomicReference<CheckServerFailureArgs> failure = new AtomicReference<>();
    check(port, success, failure);

    assertNull(failure.get());
    CheckServerSuccessArgs e = success.get();
    assertEquals("127.0.0.1", e.getServerIPAddress());
    assertEquals(port, e.getServerPort());
    // The public port is the source port the responder saw, so its recorded address must equal the
    // reported public address.
    assertEquals(senders.get(e.getPublicPort()), e.getPublicIPAddress());
  }

  @Test
  public void answerWithoutAMappedAddressFailsTheCheck() throws Exception {
    int port = startResponder(true);
    AtomicReference<CheckServerSuccessArgs> success = new AtomicReference<>();
    AtomicReference<CheckServerFailureArgs> failure = new AtomicReference<>();
    check(port, success, failure);

    assertNull(success.get());
    assertNotNull(failure.get().getException());
    // A non-empty senders map shows the requests reached the responder, so the failure comes from
    // the error answer and not from silence.
    assertTrue(senders.size() > 0);
  }

  @Test
  public void everySocketIsClosedOnceTheCheckHasItsResult() throws Exception {
    int port = startResponder(true);
    check(port, new AtomicReference<>(), new AtomicReference<>());

    assertTrue(senders.size() > 0);
    // Binding a new socket to each recorded port and address throws if the check left that socket
    // open; closing it right away releases the port again.
    for (Map.Entry<Integer, String> sender : senders.entrySet()) {
      new DatagramSocket(sender.getKey(), InetAddress.getByName(sender.getValue())).close();
    }
  }

  @Test
  public void relayCheckAnswersTheChallengeWithASignedAllocateRequest() throws Exception {
    int port = startResponder(false, "secret");
    AtomicReference<CheckServerSuccessArgs> success = new AtomicReference<>();
    AtomicReference<CheckServerFailureArgs> failure = new AtomicReference<>();
    check(port, "secret", success, failure);

    assertNull(failure.get());
    assertEquals(senders.get(success.get().getPublicPort()), success.get().getPublicIPAddress());
    // The relay username set in check comes back in the success result.
    assertEquals("alice", success.get().getRelayUsername());
  }

  @Test
  public void relayCheckWithTheWrongPasswordFails() throws Exception {
    int port = startResponder(false, "secret");
    AtomicReference<CheckServerSuccessArgs> success = new AtomicReference<>();
    AtomicReference<CheckServerFailureArgs> failure = new AtomicReference<>();
    // The wrong password produces a bad signature, and the responder answers 400, which must end
    // in a failure with an exception.
    check(port, "guess", success, failure);

    assertNull(success.get());
    assertNotNull(failure.get().getException());
  }

  @Test
  public void relayCheckThatIsChallengedAgainFailsAsUnauthorized() throws Exception {
    // Read by the responder thread on each wrongly signed request; set before startResponder so
    // even the first retry sees it.
    challengeAgain = true;
    int port = startResponder(false, "secret");
    AtomicReference<CheckServerSuccessArgs> success = new AtomicReference<>();
    AtomicReference<CheckServerFailureArgs> failure = new AtomicReference<>();
    check(port, "guess", success, failure);

    assertNull(success.get());
    // A 401 repeated after a signed retry must surface as STUNUnauthorizedException specifically,
    // not as any other failure.
    assertTrue(failure.get().getException() instanceof STUNUnauthorizedException);
  }
}
