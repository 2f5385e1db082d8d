package fm.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

/** The device ends of the media path: the microphone capturer and the speaker renderer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class AndroidAudioDeviceTest {
  /**
   * Kept in fields so tearDown can stop them even when an assertion fails midway.
   */
  private AndroidCapturer capturer;
  private AndroidRenderer renderer;

  @After
  public void tearDown() {
    if (capturer != null) capturer.stop();
    if (renderer != null) renderer.destroy();
    // Drops the fake microphone so the next test doesn't read from it.
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void capturerDeliversWhatTheMicrophoneReadsInHundredMillisecondReads() throws Exception {
    // The microphone: a rising byte pattern.
    ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
      // Counts across reads, so the pattern carries on from one read to the next.
      int next;

      @Override
      public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        // The cast wraps at 256, so byte i of the stream is always (byte) i.
        for (int i = 0; i < size; i++) data[offset + i] = (byte) next++;
        return size;
      }
    });
    final CountDownLatch captured = new CountDownLatch(1);
    final byte[][] first = new byte[1][];
    capturer = new AndroidCapturer(null);
    capturer.setDesiredClockRate(8000);
    capturer.setDesiredChannels(1);
    capturer.initialize(new CaptureEvent() {
      public void onBufferCaptured(Buffer data) {
        if (first[0] == null) {
          // Copies only the window the buffer marks, from its index for its length.
          first[0] = java.util.Arrays.copyOfRange(data.getData(), data.getIndex(), data.getIndex() + data.getLength());
          captured.countDown();
        }
      }
      public void onDebugMessageLogged(String msg) {}
      public void onInfoMessageLogged(String msg) {}
      public void onWarnMessageLogged(String msg) {}
      public void onErrorMessageLogged(String msg) {}
    });

    assertTrue(capturer.start());
    assertEquals(8000, capturer.getClockRate());
    assertEquals(1, capturer.getChannels());
    // Waits up to 5 s for the first buffer, which must hold at least 8000 × 0.1 s × 2 bytes = 1600
    // bytes.
    assertTrue(captured.await(5, TimeUnit.SECONDS));
    // 100 ms of 16-bit mono at 8 kHz, unless the device's minimum buffer is larger.
    assertTrue(first[0].length >= 1600);
    // The first buffer must start at the pattern's start: no read was lost or reordered before it.
    for (int i = 0; i < first[0].length; i++) assertEquals((byte) i, first[0][i]);
  }

  @Test
  public void rendererPlaysQueuedPcmAfterTheLatencyAndDropsABufferThatDoesNotFit() throws Exception {
    final ByteArrayOutputStream played = new ByteArrayOutputStream();
    ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, audioData, format) -> {
      // Written on the audio thread and read by the test thread, so both sides lock on played.
      synchronized (played) {
        played.write(audioData, 0, audioData.length);
      }
    };
    // The listener is registered globally; the finally block removes it so later tests don't feed
    // it.
    ShadowAudioTrack.addAudioDataListener(listener);
    try {
      renderer = new AndroidRenderer();
      renderer.initialize(new RenderEvent() {
        public void onDebugMessageLogged(String msg) {}
        public void onInfoMessageLogged(String msg) {}
        public void onErrorMessageLogged(String msg) {}
      }, 8000, 1);
      assertEquals(8000, renderer.getClockRate());

      // 400 ms of buffer at 8 kHz mono is 6400 bytes: 7000 bytes of 7s can't fit and are dropped whole.
      renderer.render(buffer(7000, (byte) 7));
      // 200 ms (the latency) of 5s is played.
      renderer.render(buffer(3200, (byte) 5));

      long end = System.currentTimeMillis() + 5000;
      int fives = 0;
      int sevens = 0;
      // Polls every 50 ms, for up to 5 s, until all 3200 fives have been played; both counts are
      // recounted from the whole stream each pass.
      while (fives < 3200 && System.currentTimeMillis() < end) {
        Thread.sleep(50);
        synchronized (played) {
          fives = 0;
          sevens = 0;
          for (byte b : played.toByteArray()) {
            if (b == 5) fives++;
            if (b == 7) sevens++;
          }
        }
      }
      assertEquals(3200, fives);
      // No sevens at all shows the oversized buffer was dropped whole rather than cut to fit.
      assertEquals(0, sevens);
    } finally {
      ShadowAudioTrack.removeAudioDataListener(listener);
    }
  }

  /**
   * The buffer's window is the whole array.
   */
  private static Buffer buffer(int length, byte value) {
    byte[] data = new byte[length];
    java.util.Arrays.fill(data, value);
    Buffer buffer = new Buffer();
    buffer.setData(data);
    buffer.setIndex(0);
    buffer.setLength(length);
    return buffer;
  }
}
