/*
 * Serialises RTCP packets with getBytes or getBytesMultiple, parses them back with
 * RTCPPacket.parseBytes and checks that their fields survive. Other tests feed the parsers
 * malformed input: a source description chunk cut off after an item type, a buffer with under four
 * bytes left, and a report count larger than the payload holds. The parsers must then return a
 * partial result or null rather than throw. SCTP TSN wrap-around and the factory that types
 * payload-specific feedback by its format number are checked alongside.
 */
package fm.icelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fm.IntegerHolder;
import org.junit.Test;

/**
 * The receiver report, source description and payload-specific feedback rules that RTCP between linked peers rests
 * on, and the TSN arithmetic of the SCTP association beside it.
 */
public class RTCPPacketRulesTest {
  /**
   * Only the SSRC and the lost count vary between blocks; every other field is fixed, so a
   * mismatch points at those two.
   */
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
    // getBytesMultiple writes the array into one compound buffer and parseBytes splits it back, so
    // one packet in must give one packet out.
    RTCPPacket[] parsed = RTCPPacket.parseBytes(RTCPPacket.getBytesMultiple(new RTCPPacket[] {rr}));

    assertEquals(1, parsed.length);
    RTCPRrPacket back = (RTCPRrPacket) parsed[0];
    assertEquals(0x01020304L, back.getSynchronizationSource());
    assertEquals(2, back.getReportBlocks().length);
    assertEquals(8, back.getReportBlocks()[1].getSynchronizationSource());
    assertEquals(5, back.getReportBlocks()[1].getCumulativeNumberOfPacketsLost());
    // getReportBlock() yields the first block (SSRC 7), not the last one.
    assertEquals(7, back.getReportBlock().getSynchronizationSource());
  }

  @Test
  public void sourceDescriptionChunkEndingInAnItemTypeKeepsNoItem() {
    // SSRC 5, then an item type byte with no length byte after it.
    RTCPSourceDescriptionChunk c = RTCPSourceDescriptionChunk.parseBytes(new byte[] {0, 0, 0, 5, 1}, 0, new IntegerHolder(0));
    // The four bytes 0,0,0,5 read as SSRC 5; the dangling type byte is dropped instead of causing
    // an exception.
    assertEquals(5, c.getSynchronizationSource());
    assertEquals(0, c.getSourceDescriptionItems().length);
  }

  @Test
  public void sourceDescriptionChunkWithFewerThanFourBytesLeftIsNone() {
    // The holder carries the parse position in and out of parseBytes.
    IntegerHolder position = new IntegerHolder(0);
    // Starting at offset 8 of a ten-byte array leaves two bytes, fewer than an SSRC needs, so no
    // chunk is returned.
    assertNull(RTCPSourceDescriptionChunk.parseBytes(new byte[] {0, 0, 0, 5, 0, 0, 0, 0, 7, 7}, 8, position));
    // The position ends at the start offset 8, not at its initial 0 and not past the array.
    assertEquals(8, position.getValue());
  }

  @Test
  public void receiverReportReadsOnlyTheBlocksItsPayloadHolds() {
    // An RR with SSRC 9 and no blocks serialises to just its header and SSRC.
    byte[] bytes = new RTCPRrPacket(9).getBytes();
    // Claim three report blocks in the count field while the payload holds none.
    bytes[0] = (byte) (bytes[0] | 3);
    // The count sits in the low five bits of the first header byte, so OR-ing 3 into a count of 0
    // yields 3 and leaves the other bits as they were.
    RTCPRrPacket back = (RTCPRrPacket) RTCPPacket.parseBytes(bytes)[0];
    assertEquals(9, back.getSynchronizationSource());
    // The parsed packet keeps its SSRC and has zero blocks, so the count field alone doesn't make
    // the parser read past the payload.
    assertEquals(0, back.getReportBlocks().length);
  }

  /**
   * One item of type 1, the CNAME item, with the given text.
   */
  private static RTCPSourceDescriptionChunk chunk(long ssrc, String cname) {
    RTCPSourceDescriptionItem item = new RTCPSourceDescriptionItem();
    item.setType((byte) 1);
    item.setText(cname);
    RTCPSourceDescriptionChunk c = new RTCPSourceDescriptionChunk();
    c.setSynchronizationSource(ssrc);
    c.setSourceDescriptionItems(new RTCPSourceDescriptionItem[] {item});
    return c;
  }

  @Test
  public void sourceDescriptionChunkEndsAtItsNullItemSoTheNextSourceIsItsOwnChunk() {
    RTCPSdesPacket sdes = new RTCPSdesPacket();
    sdes.setSourceDescriptionChunks(new RTCPSourceDescriptionChunk[] {chunk(1, "a"), chunk(2, "b")});
    RTCPSdesPacket back = (RTCPSdesPacket) RTCPPacket.parseBytes(RTCPPacket.getBytesMultiple(new RTCPPacket[] {sdes}))[0];

    // The two chunks stay separate: the first chunk's item list stops at its terminating null
    // item, so SSRC 2 isn't read as an item of chunk 1.
    assertEquals(2, back.getSourceDescriptionChunks().length);
    assertEquals(1, back.getSourceDescriptionChunks()[0].getSourceDescriptionItems().length);
    assertEquals("a", back.getSourceDescriptionChunks()[0].getSourceDescriptionItems()[0].getText());
    assertEquals(2, back.getSourceDescriptionChunks()[1].getSynchronizationSource());
    assertEquals("b", back.getSourceDescriptionChunks()[1].getSourceDescriptionItems()[0].getText());
  }

  @Test
  public void tsnStepsBackWrappingOnlyBelowZero() {
    // TSNs are 32-bit unsigned values held in a long: 1 steps back to 0, 0 wraps to 4294967295
    // (2^32 − 1), and incrementing that wraps to 0.
    assertEquals(0L, SCTPAuxilary.decrementTSN(1));
    assertEquals(4294967295L, SCTPAuxilary.decrementTSN(0));
    assertEquals(0L, SCTPAuxilary.incrementTSN(4294967295L));
  }

  @Test
  public void payloadSpecificFeedbackIsTypedByItsFormat() {
    // Format 1 gives PLI, 2 gives SLI, 3 gives RPSI and 15 gives AFB; an unmapped format such as 9
    // gives null.
    assertSame(RTCPPliPacket.class, RTCPPsPacket.createPacket((byte) 1).getClass());
    assertSame(RTCPSliPacket.class, RTCPPsPacket.createPacket((byte) 2).getClass());
    assertSame(RTCPRpsiPacket.class, RTCPPsPacket.createPacket((byte) 3).getClass());
    assertSame(RTCPAfbPacket.class, RTCPPsPacket.createPacket((byte) 15).getClass());
    assertEquals(null, RTCPPsPacket.createPacket((byte) 9));

    RTCPPliPacket pli = new RTCPPliPacket();
    pli.setPacketSenderSynchronizationSource(11);
    pli.setMediaSourceSynchronizationSource(22);
    // parseBytes dispatches payload-specific feedback by its format, so a PLI comes back typed as
    // RTCPPliPacket with its media source 22 intact.
    RTCPPacket back = RTCPPacket.parseBytes(pli.getBytes())[0];
    assertSame(RTCPPliPacket.class, back.getClass());
    assertEquals(22, ((RTCPPliPacket) back).getMediaSourceSynchronizationSource());
  }
}
