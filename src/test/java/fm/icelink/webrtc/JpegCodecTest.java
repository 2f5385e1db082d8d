/*
 * Under Robolectric, encodes one uniform 16x16 YV12 frame with JpegCodec and checks that encode
 * returns bytes and not null.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JPEG video codec on Android, encoding a captured YV12 frame for sending. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class JpegCodecTest {
  @Test
  public void aFrameEncodesToJpegBytes() {
    // 16 * 16 * 3 / 2 = 384 bytes: a 256-byte full-size Y plane plus two 64-byte quarter-size
    // chroma planes.
    byte[] yv12 = new byte[16 * 16 * 3 / 2];
    Arrays.fill(yv12, (byte) 0x80);
    assertNotNull(new JpegCodec().encode(new VideoBuffer(16, 16, new VideoPlane(yv12))));
  }
}
