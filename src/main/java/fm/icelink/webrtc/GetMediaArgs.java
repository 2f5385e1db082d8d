package fm.icelink.webrtc;

import fm.SingleAction;
import fm.SingleFunction;

/**
 * Request settings for getting local media, with video defaulting to 320x240 at 15 fps.
 */
public class GetMediaArgs extends BaseMediaArgs
{    
    private AudioCaptureProvider _audioCaptureProvider;
    private SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> _createAudioRenderProvider;
    private SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> _createVideoRenderProvider;
    private SingleAction<GetMediaCompleteArgs> _onComplete;
    private SingleAction<GetMediaFailureArgs> _onFailure;
    private SingleAction<GetMediaSuccessArgs> _onSuccess;
    private VideoCaptureProvider _videoCaptureProvider;

    /**
     * Creates a new instance of GetMediaArgs.
     */
    GetMediaArgs()
    {
        // Video defaults are set here so both constructors share them.
        super();
        super.setVideoWidth(320);
        super.setVideoHeight(240);
        super.setVideoFrameRate(15);
        super.setDefaultVideoScale(LayoutScale.Contain);
        super.setDefaultVideoPreviewScale(LayoutScale.Contain);
        super.setDefaultVideoSource(VideoSource.Camera);
    }

    /**
     * Creates a new instance of GetMediaArgs.
     */
    public GetMediaArgs(boolean audio, boolean video)
    {
        // Runs the defaults first, then applies the audio and video choice.
        this();
        super.setAudio(audio);
        super.setVideo(video);
    }

    /**
     * Gets the audio capture provider.
     */
    public AudioCaptureProvider getAudioCaptureProvider()
    {
        return _audioCaptureProvider;
    }
    /**
     * Gets the create audio render provider callback.
     */
    public SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> getCreateAudioRenderProvider()
    {
        return _createAudioRenderProvider;
    }
    /**
     * Gets the create video render provider callback.
     */
    public SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> getCreateVideoRenderProvider()
    {
        return _createVideoRenderProvider;
    }
    /**
     * Gets the media complete handler.
     */
    public SingleAction<GetMediaCompleteArgs> getOnComplete()
    {
        return _onComplete;
    }
    /**
     * Gets the media failure handler.
     */
    public SingleAction<GetMediaFailureArgs> getOnFailure()
    {
        return _onFailure;
    }
    /**
     * Gets the media success handler.
     */
    public SingleAction<GetMediaSuccessArgs> getOnSuccess()
    {
        return _onSuccess;
    }
    /**
     * Gets the video capture provider.
     */
    public VideoCaptureProvider getVideoCaptureProvider()
    {
        return _videoCaptureProvider;
    }

    /**
     * Sets the audio capture provider.
     */
    public void setAudioCaptureProvider(AudioCaptureProvider value)
    {
        _audioCaptureProvider = value;
    }
    /**
     * Sets the create audio render provider callback.
     */
    public void setCreateAudioRenderProvider(SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> value)
    {
        _createAudioRenderProvider = value;
    }
    /**
     * Sets the create video render provider callback.
     */
    public void setCreateVideoRenderProvider(SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> value)
    {
        _createVideoRenderProvider = value;
    }
    /**
     * Sets the media complete handler.
     */
    public void setOnComplete(SingleAction<GetMediaCompleteArgs> value)
    {
        _onComplete = value;
    }
    /**
     * Sets the media failure handler.
     */
    public void setOnFailure(SingleAction<GetMediaFailureArgs> value)
    {
        _onFailure = value;
    }
    /**
     * Sets the media success handler.
     */
    public void setOnSuccess(SingleAction<GetMediaSuccessArgs> value)
    {
        _onSuccess = value;
    }
    /**
     * Sets the video capture provider.
     */
    public void setVideoCaptureProvider(VideoCaptureProvider value)
    {
        _videoCaptureProvider = value;
    }
}
