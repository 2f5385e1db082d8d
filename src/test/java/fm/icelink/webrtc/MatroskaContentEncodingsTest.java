package fm.icelink.webrtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Reading a Content Encodings element: Content Encoding children kept in order, other children skipped. */
public class MatroskaContentEncodingsTest {
  @Test
  public void keepsContentEncodingChildrenSkipsOthersAndLeavesNoneAsNull() {
    // 0x6240 is the Content Encoding ID. A size byte 0x8n gives a size of n, so 0x82 means 2
    // bytes, 0x81 means 1 and 0x80 means 0.
    byte[] inner = {
      0x62, 0x40, (byte) 0x82, 1, 2,   // Content Encoding, 2 bytes
      (byte) 0xEC, (byte) 0x81, 9,     // another element (1-byte ID), 1 byte: skipped
      0x62, 0x40, (byte) 0x81, 3       // Content Encoding, 1 byte
    };
    MatroskaContentEncodings encodings = new MatroskaContentEncodings(inner);
    assertEquals(2, encodings.getContentEncodings().length);
    assertArrayEquals(new byte[] {1, 2}, encodings.getContentEncodings()[0].getInnerBytes());
    assertArrayEquals(new byte[] {3}, encodings.getContentEncodings()[1].getInnerBytes());

    // With no Content Encoding child, the result is null, not an empty array.
    assertNull(new MatroskaContentEncodings(new byte[] {(byte) 0xEC, (byte) 0x80}).getContentEncodings());
  }
}
