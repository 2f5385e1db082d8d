/*
 * Checks that a provider whose start() fails can be started through startInternal once start()
 * succeeds. A failed start must not leave the provider marked as running.
 */
package fm.icelink.webrtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Starting an audio capture provider through the stream's start path, when the device is not ready at first. */
public class AudioCaptureProviderTest {
  @Test
  public void aFailedStartLeavesTheProviderStoppedSoALaterStartRuns() throws Exception {
    // A one-element array lets the anonymous provider read a flag that the test changes later.
    final boolean[] deviceReady = {false};
    AudioCaptureProvider provider = new AudioCaptureProvider() {
      public void destroy() { }
      public String[] getDeviceNames() { return new String[0]; }
      public String getLabel() { return null; }
      public void initialize(AudioCaptureInitializeArgs args) { }
      public boolean start() { return deviceReady[0]; }
      public void stop() { }
    };

    assertFalse(provider.startInternal());
    // After a failed start the provider is not running, so the next startInternal is not skipped
    // as already started.
    assertFalse(provider.getIsRunning());
    deviceReady[0] = true;
    assertTrue(provider.startInternal());
  }
}
