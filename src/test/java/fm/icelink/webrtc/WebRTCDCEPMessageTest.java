package fm.icelink.webrtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The DCEP type dispatch that the reliable data channels' open/ack handshake rests on. */
public class WebRTCDCEPMessageTest {
  @Test
  public void typeByteAtThePositionPicksOpenOrAckAndAnythingElseIsNoMessage() {
    byte[] open = new WebRTCDCEPDataChannelOpen(ReliableChannelType.getDataChannelReliable(), "chat", "").getBytes();
    // Copying the message two bytes in checks that parseBytes reads the type byte at the given
    // offset, not at index 0.
    byte[] shifted = new byte[open.length + 2];
    System.arraycopy(open, 0, shifted, 2, open.length);
    WebRTCDCEPMessage parsed = WebRTCDCEPMessage.parseBytes(shifted, 2);
    assertTrue(parsed instanceof WebRTCDCEPDataChannelOpen);
    assertEquals(3, parsed.getMessageType());

    byte[] ack = new WebRTCDCEPDataChannelAck().getBytes();
    // An ack is just the single type byte 2.
    assertArrayEquals(new byte[] {2}, ack);
    assertTrue(WebRTCDCEPMessage.parseBytes(ack, 0) instanceof WebRTCDCEPDataChannelAck);

    // An unknown type byte and an offset past the end of the array both give null, not an
    // exception.
    assertNull(WebRTCDCEPMessage.parseBytes(new byte[] {9, 0}, 0));
    assertNull(WebRTCDCEPMessage.parseBytes(ack, 5));
  }
}
