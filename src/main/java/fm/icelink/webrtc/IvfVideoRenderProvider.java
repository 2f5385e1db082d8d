package fm.icelink.webrtc;

import app.strings.NativeBridge;

/**
 * Provides a default implementation of VideoRenderProvider for rendering VideoStreams to an IVF file.
 */
public class IvfVideoRenderProvider
    extends VideoRenderProvider
{
    /**
     * The codec must already be initialized or this throws. The recorder takes the codec's
     * encoding name, so any codec other than VP8 makes the recorder constructor throw.
     */
    public IvfVideoRenderProvider(String path, VideoCodec codec)
        throws Exception
    {
        if (!codec.getInitialized())
        {
            throw new Exception(NativeBridge.getString(16480));
        }

        _videoCodec = codec;
        _recorder = new IvfVideoRecorder(path, codec.getEncodingName(), codec.getClockRate());
    }

    private VideoCodec _videoCodec;
    /**
     * Gets the codec used to encode frames before writing them to the IVF file.
     */
    public VideoCodec getCodec()
    {
        return _videoCodec;
    }

    private IvfVideoRecorder _recorder;
    /**
     * Gets the IVF video recorder used to write frames to the IVF file.
     */
    public IvfVideoRecorder getRecorder()
    {
        return _recorder;
    }

    /**
     * Destroys the VideoRenderProvider instance.
     */
    @Override
    public void destroy()
        throws Exception
    {
        // Closing patches the header with the final dimensions and frame count.
        _recorder.close();
    }

    /**
     * Gets the VideoRenderProvider control.
     */
    @Override
    public Object getControl()
    {
        return null;
    }

    /**
     * Called before VideoStream begins rendering.
     */
    @Override
    public void initialize(VideoRenderInitializeArgs args)
        throws Exception
    {
        // The opened path may gain a numbered suffix, which getRecorder().getSuffix() reports.
        _recorder.open();
    }

    /**
     * Renders a VideoBuffer.
     */
    @Override
    public void render(VideoBuffer buffer)
    {
        // Frames the codec fails to encode come back null and are skipped.
        byte[] encodedFrame = buffer.encode(this.getCodec());
        if (encodedFrame != null)
        {
            _recorder.write(encodedFrame, buffer.getWidth(), buffer.getHeight(), buffer.getPresentationTimestamp());
        }
    }

}
