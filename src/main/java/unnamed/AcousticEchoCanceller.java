/*
 * Wraps one native echo-canceller instance from AudioProcessingLibrary, identified by the long
 * handle the constructor obtains; render, capture and destroy all pass that handle back. finalize
 * calls destroy, so garbage collection releases the native instance if the caller did not.
 */
package unnamed;

import melrelio.AudioProcessingLibrary;

public class AcousticEchoCanceller {
    private long handle;

    /**
     * If native creation throws, the exception is passed on, so no canceller is handed out with
     * handle 0.
     */
    public AcousticEchoCanceller(int sampleRate, int channels, int maxDelayMs) {
        try {
            handle = AudioProcessingLibrary.acousticEchoCancellerCreate(sampleRate, channels, maxDelayMs);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void destroy() {
        try {
            // Exceptions from native destruction are printed rather than thrown, so finalize does
            // not fail here.
            AudioProcessingLibrary.acousticEchoCancellerDestroy(handle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void render(byte[] buffer, int offset, int size) {
        AudioProcessingLibrary.acousticEchoCancellerRender(handle, buffer, offset, size);
    }

    public byte[] capture(byte[] buffer, int offset, int size) {
        return AudioProcessingLibrary.acousticEchoCancellerCapture(handle, buffer, offset, size);
    }

    @Override
    protected void finalize() {
        destroy();
    }
}
