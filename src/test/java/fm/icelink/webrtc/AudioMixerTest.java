/*
 * Adds two sources to an AudioMixer, queues one frame for each, and checks that the first sample
 * of the first mixed frame is the sum of the two first samples.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertEquals;

import fm.SingleAction;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** The audio mixer that mixes the streams of a conference into one 16-bit PCM frame. */
public class AudioMixerTest {
  private static AudioBuffer frame(int firstSample) {
    // 160 bytes hold 80 16-bit samples. Only the first sample is written; the rest stay zero, so
    // only the first mixed sample carries a sum.
    byte[] data = new byte[160];
    SoundUtility.writePcmShort((short) firstSample, data, 0);
    return new AudioBuffer(data);
  }

  @Test
  public void twoSourcesMixToTheSumOfTheirSamples() throws Exception {
    AudioMixer mixer = new AudioMixer(8000, 1, 10);
    mixer.addSource("a", 0, 4);
    mixer.addSource("b", 0, 4);
    mixer.addSourceFrame("a", frame(1000));
    mixer.addSourceFrame("b", frame(300));
    // The frame handler runs on the mixer's side, so the results pass through a blocking queue and
    // the test polls it with a 5-second limit.
    final ArrayBlockingQueue<Short> firstSamples = new ArrayBlockingQueue<Short>(100);
    mixer.addOnFrame(new SingleAction<AudioBuffer>() {
      public void invoke(AudioBuffer mixed) {
        firstSamples.offer(SoundUtility.readPcmShort(mixed.getData(), mixed.getIndex()));
      }
    });

    mixer.start();
    try {
      // 1000 + 300 = 1300, which fits in a signed 16-bit sample, so no clipping is involved in the
      // expected value.
      assertEquals(Short.valueOf((short) 1300), firstSamples.poll(5, TimeUnit.SECONDS));
    } finally {
      mixer.stop();
    }
  }
}
