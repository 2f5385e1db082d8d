package fm.icelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The receiver report and payload-specific feedback rules that RTCP between linked peers rests on. */
public class RTCPPacketRulesTest {
  private static RTCPReportBlock block(long ssrc, int lost) {
    RTCPReportBlock b = new RTCPReportBlock();
    b.setSynchronizationSource(ssrc);
    b.setFractionLost(0);
    b.setCumulativeNumberOfPacketsLost(lost);
    b.setExtendedHighestSequenceNumberReceived(1000);
    b.setInterarrivalJitter(3);
    b.setLastSenderReportTimestamp(0);
    b.setDelaySinceLastSenderReport(0);
    return b;
  }

  @Test
  public void receiverReportCarriesItsSourceAndEveryReportBlock() {
    RTCPRrPacket rr = new RTCPRrPacket(0x01020304L);
    rr.setReportBlocks(new RTCPReportBlock[] {block(7, 2), block(8, 5)});
    RTCPPacket[] parsed = RTCPPacket.parseBytes(RTCPPacket.getBytesMultiple(new RTCPPacket[] {rr}));

    assertEquals(1, parsed.length);
    RTCPRrPacket back = (RTCPRrPacket) parsed[0];
    assertEquals(0x01020304L, back.getSynchronizationSource());
    assertEquals(2, back.getReportBlocks().length);
    assertEquals(8, back.getReportBlocks()[1].getSynchronizationSource());
    assertEquals(5, back.getReportBlocks()[1].getCumulativeNumberOfPacketsLost());
    assertEquals(7, back.getReportBlock().getSynchronizationSource());
  }

  @Test
  public void receiverReportReadsOnlyTheBlocksItsPayloadHolds() {
    byte[] bytes = new RTCPRrPacket(9).getBytes();
    // Claim three report blocks in the count field while the payload holds none.
    bytes[0] = (byte) (bytes[0] | 3);
    RTCPRrPacket back = (RTCPRrPacket) RTCPPacket.parseBytes(bytes)[0];
    assertEquals(9, back.getSynchronizationSource());
    assertEquals(0, back.getReportBlocks().length);
  }

  @Test
  public void payloadSpecificFeedbackIsTypedByItsFormat() {
    assertSame(RTCPPliPacket.class, RTCPPsPacket.createPacket((byte) 1).getClass());
    assertSame(RTCPSliPacket.class, RTCPPsPacket.createPacket((byte) 2).getClass());
    assertSame(RTCPRpsiPacket.class, RTCPPsPacket.createPacket((byte) 3).getClass());
    assertSame(RTCPAfbPacket.class, RTCPPsPacket.createPacket((byte) 15).getClass());
    assertEquals(null, RTCPPsPacket.createPacket((byte) 9));

    RTCPPliPacket pli = new RTCPPliPacket();
    pli.setPacketSenderSynchronizationSource(11);
    pli.setMediaSourceSynchronizationSource(22);
    RTCPPacket back = RTCPPacket.parseBytes(pli.getBytes())[0];
    assertSame(RTCPPliPacket.class, back.getClass());
    assertEquals(22, ((RTCPPliPacket) back).getMediaSourceSynchronizationSource());
  }
}
