package fm.icelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import fm.IntegerHolder;
import fm.SingleAction;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/**
 * Two peers in one process, each with an ICE agent built as Link.createAgent builds it (from a Conference's
 * settings and its streams; Link itself can't be made with the stand-in strings: fm.Guid needs hidden string
 * 15772 as a UUID). The controlling agent offers, the controlled one accepts and answers, the offerer accepts
 * the answer, and both gather a host candidate on loopback. The offer carries the self-signed certificate's
 * fingerprint with setup actpass, and the answerer takes the active (DTLS client) side.
 */
public class LinkLoopbackTest {

  /**
   * Builds one media stream per conference stream. Dynamic payload types start at 96, and
   * toICEMediaStream reports through next where the following stream starts, so two streams never
   * share a type.
   */
  private static ICEAgent agent(Conference c, boolean initiator, ICEAgentRole role) throws Exception {
    Stream[] streams = c.getStreams();
    ICEMediaStream[] mediaStreams = new ICEMediaStream[streams.length];
    int payloadType = 96;
    for (int i = 0; i < streams.length; i++) {
      IntegerHolder next = new IntegerHolder(0);
      mediaStreams[i] = Stream.toICEMediaStream(streams[i], payloadType, next, new TransportAddress[0], i);
      payloadType = next.getValue();
      // Each stream takes the conference's RTP port range.
      mediaStreams[i]._portMin = c.getRtpPortMin();
      mediaStreams[i]._portMax = c.getRtpPortMax();
    }
    return new ICEAgent(initiator, role, new TransportAddress[0], mediaStreams, null, null, null, c.getDtlsCertificate(),
        c.getDtlsCipherSuites(), c.getDtlsServerMinVersion(), c.getDtlsServerMaxVersion(), c.getDtlsClientVersion(),
        null, new String[] { "127.0.0.1" }, null, null, null, false, c.getEarlyCandidatesTimeout(), null, false, true, true,
        c.getDisableAutomaticReports(), c.getKeepAliveInterval(), c.getDeadStreamTimeout());
  }

  /**
   * Candidate lines are queued as the agent reports them, so the test can wait for them with a
   * timeout.
   */
  private static ICEAgent agent(boolean initiator, ICEAgentRole role, final LinkedBlockingQueue<String> candidates) throws Exception {
    // One audio stream carrying PCMU, static payload type 0, at 8000 Hz.
    Conference c = new Conference(new Stream(StreamType.Audio, new StreamFormat[] { new StreamFormat(0, "PCMU", 8000) }));
    ICEAgent agent = agent(c, initiator, role);
    agent.addOnCandidate(new SingleAction<ICEAgentCandidateArgs>() {
      public void invoke(ICEAgentCandidateArgs e) { candidates.add(e.getCandidate().getSdpCandidateAttribute()); }
    });
    return agent;
  }

  /**
   * Only a success callback is set, so a failed create shows up as the 10-second wait running out.
   */
  private static OfferAnswer create(ICEAgent agent) throws Exception {
    final AtomicReference<OfferAnswer> result = new AtomicReference<>();
    final CountDownLatch done = new CountDownLatch(1);
    ICECreateArgs args = new ICECreateArgs();
    args.setOnSuccess(new SingleAction<ICECreateSuccessArgs>() {
      public void invoke(ICECreateSuccessArgs e) { result.set(e.getOfferAnswer()); done.countDown(); }
    });
    agent.create(args);
    assertTrue("created", done.await(10, TimeUnit.SECONDS));
    return result.get();
  }

  /**
   * Same as create: a failed accept shows up as the 10-second wait running out.
   */
  private static void accept(ICEAgent agent, OfferAnswer offerAnswer) throws Exception {
    final CountDownLatch done = new CountDownLatch(1);
    ICEAcceptArgs args = new ICEAcceptArgs(offerAnswer);
    args.setOnSuccess(new SingleAction<ICEAcceptSuccessArgs>() {
      public void invoke(ICEAcceptSuccessArgs e) { done.countDown(); }
    });
    agent.accept(args);
    assertTrue("accepted", done.await(10, TimeUnit.SECONDS));
  }

  /**
   * Returns the first SDP line with the prefix, splitting on LF or CRLF. Returns null if no line
   * matches.
   */
  private static String line(String sdp, String prefix) {
    for (String l : sdp.split("\r?\n")) if (l.startsWith(prefix)) return l;
    return null;
  }

  @Test
  public void offerAndAnswerPassBetweenTwoAgentsThatGatherLoopbackHostCandidates() throws Exception {
    LinkedBlockingQueue<String> candidatesA = new LinkedBlockingQueue<>(), candidatesB = new LinkedBlockingQueue<>();
    ICEAgent a = agent(true, ICEAgentRole.Controlling, candidatesA);
    ICEAgent b = agent(false, ICEAgentRole.Controlled, candidatesB);
    try {
      OfferAnswer offer = create(a);
      // The controlled agent must accept the offer before it can create the answer, and the
      // offerer only finishes once it has accepted that answer.
      accept(b, offer);
      OfferAnswer answer = create(b);
      accept(a, answer);

      String offerSdp = offer.getSdpMessage(), answerSdp = answer.getSdpMessage();
      assertEquals("a=setup:actpass", line(offerSdp, "a=setup:"));
      assertEquals("a=setup:active", line(answerSdp, "a=setup:"));
      // each side announces the SHA-256 fingerprint of its own certificate: 32 bytes as hex pairs
      String fa = line(offerSdp, "a=fingerprint:"), fb = line(answerSdp, "a=fingerprint:");
      // Thirty-one "XX:" pairs plus a final pair make 32 bytes, the SHA-256 length, in uppercase
      // hex.
      assertTrue(fa, fa.matches("a=fingerprint:\\S+ ([0-9A-F]{2}:){31}[0-9A-F]{2}"));
      // The part after the first space is the fingerprint value. Each agent has its own
      // certificate, so the two values differ.
      assertTrue(!fa.substring(fa.indexOf(' ')).equals(fb.substring(fb.indexOf(' '))));
      assertNotNull(line(offerSdp, "a=ice-ufrag:"));

      for (LinkedBlockingQueue<String> q : java.util.Arrays.asList(candidatesA, candidatesB)) {
        String candidate = q.poll(10, TimeUnit.SECONDS);
        // Each agent must report, within 10 seconds, an RTP (component 1) UDP host candidate on
        // 127.0.0.1. A timeout gives null, which the message prints as "null".
        assertTrue(String.valueOf(candidate), candidate != null && candidate.matches("a=candidate:\\S+ 1 udp \\d+ 127\\.0\\.0\\.1 \\d+ typ host"));
      }
    } finally {
      // Both agents are disconnected even when an assertion fails, so their sockets don't outlive
      // the test.
      a.disconnect(new ICEDisconnectArgs("done"));
      b.disconnect(new ICEDisconnectArgs("done"));
    }
  }
}
