/*
 * Checks the order in which JitterBuffer hands back packets across the 16-bit sequence wrap, and
 * that it refuses a packet older than one already released, using packets that carry only an RTP
 * sequence number.
 */
package fm.icelink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The receive jitter buffer: RTP packets leave in sequence order, and old ones are dropped. */
public class JitterBufferTest {
  /**
   * Only the sequence number is set, because ordering and dropping are all these tests look at.
   */
  private static JitterBufferPacket packet(int sequenceNumber) {
    RTPPacket rtp = new RTPPacket();
    rtp.setSequenceNumber(sequenceNumber);
    JitterBufferPacket p = new JitterBufferPacket();
    p.setPacket(rtp);
    return p;
  }

  @Test
  public void packetsAcrossTheSequenceWrapLeaveInSendingOrder() {
    JitterBuffer buffer = new JitterBuffer(10);
    buffer.addPacket(packet(65534));
    buffer.addPacket(packet(65535));
    // 0 follows 65535 because RTP sequence numbers are 16-bit and wrap, so it must leave last even
    // though it is the smallest.
    buffer.addPacket(packet(0));

    assertEquals(65534, buffer.removePacket().getPacket().getSequenceNumber());
    assertEquals(65535, buffer.removePacket().getPacket().getSequenceNumber());
    assertEquals(0, buffer.removePacket().getPacket().getSequenceNumber());
  }

  @Test
  public void emptyReadsSeparatedByAReleaseStillDropAnOldPacket() {
    JitterBuffer buffer = new JitterBuffer(2);
    // Reading an empty buffer gives null rather than failing.
    assertNull(buffer.removePacket());
    buffer.addPacket(packet(10));
    assertEquals(10, buffer.removePacket().getPacket().getSequenceNumber());
    assertNull(buffer.removePacket());
    assertNull(buffer.removePacket());

    // 5 is older than the released 10, so it is refused even after two more empty reads.
    assertFalse(buffer.addPacket(packet(5)));
  }
}
