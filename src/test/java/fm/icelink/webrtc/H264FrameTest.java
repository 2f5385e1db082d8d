package fm.icelink.webrtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The H.264 receive side: a frame's RTP payloads, in any arrival order, assemble into the Annex B frame that was sent. */
public class H264FrameTest {
  @Test
  public void fragmentedFrameAssemblesInSequenceOnceNoPacketIsMissing() throws Exception {
    byte[] idr = new byte[3000];
    // Values run from 1 to 200, so the slice has no zero bytes and can't hold a start code that
    // would split it.
    for (int i = 0; i < idr.length; i++) idr[i] = (byte) (i % 200 + 1);
    idr[0] = 0x65; // NAL header: IDR slice
    // A 4-byte start code, a 3-byte SPS (header 0x67), another 4-byte start code, then the IDR
    // slice.
    byte[] sent = new byte[4 + 3 + 4 + idr.length];
    System.arraycopy(new byte[] {0, 0, 0, 1, 0x67, 0x42, 0x1F, 0, 0, 0, 1}, 0, sent, 0, 11);
    System.arraycopy(idr, 0, sent, 11, idr.length);

    H264Packet[] sentPackets = H264Packet.packetize(sent, 1);
    H264Packet[] received = new H264Packet[sentPackets.length];
    for (int i = 0; i < sentPackets.length; i++) {
      received[i] = H264Packet.parseBytes(sentPackets[i].getBytes());
      // Sequence numbers and the last-packet mark are set on the parsed copies, the way they
      // arrive from RTP.
      received[i].setSequenceNumber(100 + i);
      received[i].setLast(i == sentPackets.length - 1);
    }
    assertTrue(received.length > 2);

    // The frame starts from the last packet, and the rest arrive out of order. It stays incomplete
    // until the one missing packet, the second to last, is added.
    H264Frame frame = new H264Frame(received[received.length - 1]);
    for (int i = 0; i < received.length - 2; i++) frame.add(received[i]);
    assertFalse(frame.getIsComplete());
    frame.add(received[received.length - 2]);
    assertTrue(frame.getIsComplete());
    // The assembled frame matches the input byte for byte, start codes included.
    assertArrayEquals(sent, frame.assemble());
  }
}
