/*
 * Wraps a native Opus decoder handle: the constructor creates it, decode feeds packets through it,
 * and release frees it.
 */
package unnamed;

import aopus.OpusLibrary;

public class OpusDecoder {
    private long decoderHandle;

    /**
     * If creation throws, an IllegalStateException carrying the cause is thrown.
     */
    public OpusDecoder(int sampleRate, int numChannels, int bufferLength) {
        // Any failure from the native create call is rethrown unchecked, so no decoder object is
        // returned without a handle.
        try {
            this.decoderHandle = OpusLibrary.decoderCreate(sampleRate, numChannels, bufferLength);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void release() {
        // Errors while destroying are only printed, so release never throws.
        try {
            OpusLibrary.decoderDestroy(decoderHandle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * decodeFec is passed through to the library along with the handle and the packet.
     */
    public byte[] decode(byte[] packet, boolean decodeFec) {
        return OpusLibrary.decoderDecode2(decoderHandle, packet, decodeFec);
    }
}
