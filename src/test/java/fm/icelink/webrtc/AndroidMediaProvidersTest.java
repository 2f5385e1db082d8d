package fm.icelink.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The speaker end that a media stream gets when none is given (DefaultProviders on Android, as
 * UserMedia.getMedia fills it in), initialized and fed as AudioStream does: what it is handed plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class AndroidMediaProvidersTest {
  @Test
  public void theDefaultRenderProviderPlaysTheFramesItIsHanded() throws Exception {
    final ByteArrayOutputStream played = new ByteArrayOutputStream();
    // Collects every byte any shadowed AudioTrack writes. Guarded by played because the polling
    // loop below reads it while writes may still come in.
    ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
      synchronized (played) { played.write(data, 0, data.length); }
    };
    ShadowAudioTrack.addAudioDataListener(speaker);
    AudioRenderProvider render = DefaultProviders.getCreateAudioRenderProvider().invoke(null);
    try {
      assertTrue(render instanceof AndroidAudioRenderProvider);
      AudioRenderInitializeArgs args = new AudioRenderInitializeArgs();
      args.setClockRate(8000);
      args.setChannels(1);
      render.initializeInternal(args);
      // 200 ms of 16-bit mono at 8 kHz (the renderer's latency), in two frames.
      byte[] pcm = new byte[3200];
      // Values run from 1 to 127 and are never 0, so they survive the zero filter below and can't
      // be mistaken for silence.
      for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (1 + i % 127);
      render.renderInternal(new AudioBuffer(Arrays.copyOfRange(pcm, 0, 1600), 0, 1600));
      render.renderInternal(new AudioBuffer(Arrays.copyOfRange(pcm, 1600, 3200), 0, 1600));

      // The speaker gets silence (zeros) around it.
      ByteArrayOutputStream heard = new ByteArrayOutputStream();
      // Polls for up to 5 seconds, rebuilding the non-zero bytes each time, until all 3200 have
      // been played.
      for (long end = System.currentTimeMillis() + 5000; heard.size() < 3200 && System.currentTimeMillis() < end; ) {
        Thread.sleep(50);
        heard.reset();
        synchronized (played) { for (byte b : played.toByteArray()) if (b != 0) heard.write(b); }
      }
      byte[] out = heard.toByteArray();
      assertEquals(3200, out.length);
      // Every byte must arrive in the order it was sent.
      for (int i = 0; i < 3200; i++) assertEquals("byte " + i, pcm[i], out[i]);
    } finally {
      // The renderer is destroyed and the listener removed even on failure, so later tests don't
      // collect this track's output.
      render.destroy();
      ShadowAudioTrack.removeAudioDataListener(speaker);
    }
  }
}
