package melrelio;

import app.strings.NativeBridge;

/**
 * Static bridge to native echo cancellation; every method after create takes the handle that
 * create returned.
 */
public class AudioProcessingLibrary {
    static {
        // Library names come from NativeBridge; both loads run once when the class initialises,
        // and a failed load fails initialisation, leaving every native method unusable.
        System.loadLibrary(NativeBridge.getString(13259));
        // Loaded second, after the first library, so the two loads keep this order.
        System.loadLibrary(NativeBridge.getString(13260));
    }

    /**
     * Creates chunk of echo free data read from microphone.
     *
     * @param peer       Pointer to native AEC instance.
     * @param data       Audio data read from microphone.
     * @param size       Number of bytes available in data.
     * @param outputSize Desired size of data to be returned.
     */
    public static native byte[] acousticEchoCancellerCapture(long peer, byte[] data, int size, int outputSize);

    /**
     * Creates a native AEC instance and returns a pointer to it.
     *
     * @param sampleRate Number of samples per second.
     * @param channels   Number of channels per sample.
     * @param packetSize Size of a sound packet.
     */
    public static native long acousticEchoCancellerCreate(int sampleRate, int channels, int packetSize);

    /**
     * Destroys a native AEC instance.
     *
     * @param peer Pointer to native AEC instance.
     */
    public static native void acousticEchoCancellerDestroy(long peer);

    /**
     * Adds data received from peer to audio buffer.
     *
     * @param peer Pointer to native AEC instance.
     * @param data Audio data received from peer.
     * @param size Size of data in bytes.
     */
    public static native void acousticEchoCancellerRender(long peer, byte[] data, int size, int count);
}
