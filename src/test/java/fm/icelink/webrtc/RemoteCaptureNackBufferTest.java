/*
 * Writes RTP packets to RemoteCaptureNackBuffer out of order and across the 16-bit sequence wrap,
 * then reads them back by sequence number and timestamp. The tests check which reads return a
 * packet and that no NACK is built where none is due.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import fm.Holder;
import fm.icelink.RTCPGenericNackPacket;
import fm.icelink.RTPPacket;
import org.junit.Test;

/** The remote video's NACK buffer, as RemoteVideoCaptureProvider writes received packets to it and reads them back. */
public class RemoteCaptureNackBufferTest {
  private static RTPPacket packet(int sequenceNumber) {
    // Every packet has the same timestamp, 9000, which is also what the reads pass.
    RTPPacket p = new RTPPacket(new byte[] {1});
    p.setSequenceNumber(sequenceNumber);
    p.setTimestamp(9000);
    return p;
  }

  @Test
  public void aLatePacketDoesNotMoveTheHighestIndexBack() throws Exception {
    RemoteCaptureNackBuffer buffer = new RemoteCaptureNackBuffer("video", 64);
    buffer.write(packet(100));
    buffer.write(packet(102));
    // Packet 101 arrives after 102. Reading 102 must still find it and must leave the NACK holder
    // empty, because the late packet fills the gap instead of pulling the highest index back.
    buffer.write(packet(101));

    Holder<RTCPGenericNackPacket> nack = new Holder<RTCPGenericNackPacket>(null);
    assertNotNull(buffer.read(102, 9000, nack));
    assertNull(nack.getValue());
  }

  @Test
  public void aLatePacketFromBeforeTheFirstWrapIsDroppedAndNothingIsNackedEarly() throws Exception {
    RemoteCaptureNackBuffer buffer = new RemoteCaptureNackBuffer("video", 64);
    buffer.write(packet(5));
    // 65534 is 7 behind 5 modulo 65536 (65536 - 65534 + 5 = 7), so it counts as a late packet from
    // before the wrap, not as a jump forward.
    buffer.write(packet(65534));
    buffer.write(packet(6));

    Holder<RTCPGenericNackPacket> nack = new Holder<RTCPGenericNackPacket>(null);
    assertNotNull(buffer.read(6, 9000, nack));
    // Packet 7 was never written, so the read returns null, and no NACK may be built for a gap the
    // late 65534 could otherwise suggest.
    assertNull(buffer.read(7, 9000, nack));
    assertNull(nack.getValue());
  }
}
