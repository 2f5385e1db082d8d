/*
 * Passes one hand-built VP8 key-frame header to Vp8Padep's width and height readers and checks
 * that each returns the size encoded in the header.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The frame size that the VP8 receive side reads from a key frame's header. */
public class Vp8PadepTest {
  @Test
  public void keyFrameGivesItsWidthAndHeight() {
    // Frame tag with the key-frame bit clear, start code, then 320 and 240 as 14-bit little-endian sizes.
    byte[] keyFrame = {0x10, 0x02, 0x00, (byte) 0x9d, 0x01, 0x2a, 0x40, 0x01, (byte) 0xf0, 0x00};
    // Both getters read the same array, so width and height come from one header and not from
    // separate frames.
    assertEquals(320, Vp8Padep.getWidth(keyFrame));
    assertEquals(240, Vp8Padep.getHeight(keyFrame));
  }
}
