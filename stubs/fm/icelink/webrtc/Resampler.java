// Stand-in for fm.icelink.webrtc.Resampler of the WebRTC SDK (not in the first commit): converts 16-bit
// little-endian PCM between clock rates (linear interpolation) and between mono and stereo, in place on an
// AudioBuffer. Written from its callers (AudioCodec, the Android, Sound and Ogg audio providers).
package fm.icelink.webrtc;

public class Resampler
{
    private final int inputClockRate;
    private final int outputClockRate;

    public Resampler(int inputClockRate, int outputClockRate)
    {
        this.inputClockRate = inputClockRate;
        this.outputClockRate = outputClockRate;
    }

    /**
     * Brings the buffer from inputChannels to outputChannels (1 or 2) and, with a resampler, to its output
     * clock rate. False when the channel counts can't be converted or the data is not whole samples.
     */
    public static boolean resampleAndConvert(AudioBuffer buffer, Resampler resampler, int inputChannels, int outputChannels)
    {
        if (inputChannels != outputChannels && !((inputChannels == 1 || inputChannels == 2) && (outputChannels == 1 || outputChannels == 2)))
        {
            return false;
        }
        if (inputChannels == 2 && outputChannels == 1 && !buffer.convertStereoToMono())
        {
            return false;
        }
        if (resampler != null && !resampler.resample(buffer, outputChannels == 1 ? 1 : inputChannels))
        {
            return false;
        }
        return !(inputChannels == 1 && outputChannels == 2) || buffer.convertMonoToStereo();
    }

    private boolean resample(AudioBuffer buffer, int channels)
    {
        int frameBytes = 2 * channels;
        if (buffer.getLength() % frameBytes != 0)
        {
            return false;
        }
        if (inputClockRate == outputClockRate)
        {
            return true;
        }
        byte[] data = buffer.getData();
        int index = buffer.getIndex();
        int inFrames = buffer.getLength() / frameBytes;
        int outFrames = (int)((long)inFrames * outputClockRate / inputClockRate);
        byte[] out = new byte[outFrames * frameBytes];
        for (int f = 0; f < outFrames; f++)
        {
            double position = (double)f * inputClockRate / outputClockRate;
            int i0 = (int)position;
            int i1 = Math.min(i0 + 1, inFrames - 1);
            double t = position - i0;
            for (int c = 0; c < channels; c++)
            {
                short s0 = SoundUtility.readPcmShort(data, index + i0 * frameBytes + 2 * c);
                short s1 = SoundUtility.readPcmShort(data, index + i1 * frameBytes + 2 * c);
                SoundUtility.writePcmShort((short)Math.round(s0 + (s1 - s0) * t), out, f * frameBytes + 2 * c);
            }
        }
        buffer.setData(out);
        buffer.setIndex(0);
        buffer.setLength(out.length);
        return true;
    }
}
