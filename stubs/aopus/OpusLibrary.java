// Stand-in for the app's native Opus codec library (its .so is not part of the first commit and no
// served package brings one): the decoder can't be had, so creating one fails with
// UnsupportedOperationException, which OpusDecoder rethrows as an IllegalStateException; there is
// then no decoder to run.
package aopus;

public final class OpusLibrary {
    private OpusLibrary() {
    }

    public static long decoderCreate(int sampleRate, int channels, int bufferLength) {
        throw new UnsupportedOperationException("No native Opus codec in this build");
    }

    public static void decoderDestroy(long handle) {
        throw new UnsupportedOperationException("No native Opus codec in this build");
    }

    public static byte[] decoderDecode2(long handle, byte[] packet, boolean decodeFec) {
        throw new UnsupportedOperationException("No native Opus codec in this build");
    }
}
