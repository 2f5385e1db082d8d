/*
 * Records an audio stream to an Ogg file. The constructor requires an already initialized codec
 * and creates a recorder from its encoding name, clock rate and channels. initialize opens the
 * recorder, and render converts each frame to the capture format, encodes it and writes every
 * encoded packet. destroy closes the file.
 */
package fm.icelink.webrtc;

import fm.Log;

import app.strings.NativeBridge;

public class OggAudioRenderProvider extends AudioRenderProvider
{
    public OggAudioRenderProvider(String fileName, AudioCodec codec) throws Exception
    {
        if(!codec.getInitialized()) { throw new Exception(NativeBridge.getString(17213)); }
        this.codec = codec;
        this.recorder = new OggAudioRecorder(fileName, codec.getEncodingName(), codec.getClockRate(), codec.getChannels());
    }

    @Override
    public void destroy() throws Exception
    {
        recorder.close();
    }

    /**
     * Stays null when the render clock rate already equals the capture clock rate, and render
     * passes it to resampleAndConvert as it is.
     */
    private Resampler resampler;

    private AudioCodec codec;
    public AudioCodec getCodec()
    {
        return codec;
    }

    private OggAudioRecorder recorder;
    public OggAudioRecorder getRecorder()
    {
        return recorder;
    }

    @Override
    public void initialize(AudioRenderInitializeArgs args) throws Exception
    {
        if (super.getClockRate() != AudioCodec.getCaptureClockRate())
        {
            resampler = new Resampler(super.getClockRate(), AudioCodec.getCaptureClockRate());
        }

        recorder.open();
    }

    @Override
    public void render(AudioBuffer frame) throws Exception
    {
        boolean resampled = Resampler.resampleAndConvert(frame, resampler,
            super.getChannels(), AudioCodec.getCaptureChannels());

        if (resampled == false)
        {
            Log.error(NativeBridge.getString(17214));
            return;
        }

        // encode may return several packets or null, and when it returns null nothing is written
        // for this frame.
        byte[][] encodedFrames = frame.encode(this.getCodec());

        if (encodedFrames != null)
        {
            for (byte[] encodedFrame : encodedFrames)
            {
                recorder.write(encodedFrame);
            }
        }
    }
}
