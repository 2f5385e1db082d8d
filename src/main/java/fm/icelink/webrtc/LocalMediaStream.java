package fm.icelink.webrtc;

import app.strings.NativeBridge;
import fm.ArrayExtensions;
import fm.Delegate;
import fm.Log;
import fm.SingleAction;
import fm.SingleFunction;
import fm.StringExtensions;

/**
 * Represents a local media stream.
 */
public class LocalMediaStream extends MediaStream
{
    private AudioCaptureProvider __audioCaptureProvider;

    /**
     * Gets the audio capture provider.
     * @return The audio capture provider.
    */
    public AudioCaptureProvider getAudioCaptureProvider()
    {
        return __audioCaptureProvider;
    }

    /**
     * Sets the audio capture provider.
     * @param audioCaptureProvider The audio capture provider.
    */
    public void setAudioCaptureProvider(AudioCaptureProvider audioCaptureProvider)
    {
        // The old provider is detached before the field is replaced, so its device-number events
        // stop reaching this stream's handlers. Passing null detaches the old provider and
        // attaches nothing.
        detachAudioEvents(__audioCaptureProvider);
        __audioCaptureProvider = audioCaptureProvider;
        attachAudioEvents(__audioCaptureProvider);
    }

    private VideoCaptureProvider __videoCaptureProvider;

    /**
     * Gets the video capture provider.
     * @return The video capture provider.
    */
    public VideoCaptureProvider getVideoCaptureProvider()
    {
        return __videoCaptureProvider;
    }

    /**
     * Sets the video capture provider.
     * @param videoCaptureProvider video capture provider.
    */
    public void setVideoCaptureProvider(VideoCaptureProvider videoCaptureProvider)
    {
        // The order matches the audio setter: detach the old provider, store the new one, then
        // attach the new one. Reordering would leave the old provider still forwarding events or
        // would detach the new one.
        detachVideoEvents(__videoCaptureProvider);
        __videoCaptureProvider = videoCaptureProvider;
        attachVideoEvents(__videoCaptureProvider);
    }

    private SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> _createAudioRenderProvider;

    /**
     * Gets a function that tells what audio render provider to use for this stream.
     * @return A function that tells what audio render provider to use for this stream.
    */
    public SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> getCreateAudioRenderProvider()
    {
        return _createAudioRenderProvider;
    }

    /**
     * Sets a function that tells what audio render provider to use for this stream.
     * @param createAudioRenderProvider A function that tells what audio render provider to use for this stream.
    */
    public void setCreateAudioRenderProvider(SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> createAudioRenderProvider)
    {
        _createAudioRenderProvider = createAudioRenderProvider;
    }

    private SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> _createVideoRenderProvider;

    /**
     * Gets a function that tells what video render provider to use for this stream.
     * @return A function that tells what video render provider to use for this stream.
    */
    public SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> getCreateVideoRenderProvider()
    {
        return _createVideoRenderProvider;
    }

    /**
     * Sets a function that tells what video render provider to use for this stream.
     * @param createVideoRenderProvider A function that tells what video render provider to use for this stream.
    */
    public void setCreateVideoRenderProvider(SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> createVideoRenderProvider)
    {
        _createVideoRenderProvider = createVideoRenderProvider;
    }

    private SingleAction<AudioDeviceNumberChangedArgs> _onAudioDeviceNumberChanged;

    /**
     * Adds an event handler for when the audio device number changes.
     * @param onAudioDeviceNumberChanged The event handler.
     * @return The event handler.
    */
    public SingleAction<AudioDeviceNumberChangedArgs> addOnAudioDeviceNumberChanged(SingleAction<AudioDeviceNumberChangedArgs> onAudioDeviceNumberChanged)
    {
        _onAudioDeviceNumberChanged = Delegate.combine(_onAudioDeviceNumberChanged, onAudioDeviceNumberChanged);
        return onAudioDeviceNumberChanged;
    }

    /**
     * Removes an event handler for when the audio device number changes.
     * @param onAudioDeviceNumberChanged The event handler.
    */
    public void removeOnAudioDeviceNumberChanged(SingleAction<AudioDeviceNumberChangedArgs> onAudioDeviceNumberChanged)
    {
        _onAudioDeviceNumberChanged = Delegate.remove(_onAudioDeviceNumberChanged, onAudioDeviceNumberChanged);
    }

    private void raiseOnAudioDeviceNumberChanged(AudioDeviceNumberChangedArgs args)
    {
        // The delegate is copied to a local first, so a concurrent add or remove cannot turn it
        // null between the check and the invoke.
        SingleAction<AudioDeviceNumberChangedArgs> onAudioDeviceNumberChanged = _onAudioDeviceNumberChanged;
        if (onAudioDeviceNumberChanged != null)
        {
            onAudioDeviceNumberChanged.invoke(args);
        }
    }

    private SingleAction<VideoDeviceNumberChangedArgs> _onVideoDeviceNumberChanged;

    /**
     * Adds an event handler for when the video device number changes.
     * @param onVideoDeviceNumberChanged The event handler.
     * @return The event handler.
    */
    public SingleAction<VideoDeviceNumberChangedArgs> addOnVideoDeviceNumberChanged(SingleAction<VideoDeviceNumberChangedArgs> onVideoDeviceNumberChanged)
    {
        _onVideoDeviceNumberChanged = Delegate.combine(_onVideoDeviceNumberChanged, onVideoDeviceNumberChanged);
        return onVideoDeviceNumberChanged;
    }

    /**
     * Removes an event handler for when the video device number changes.
     * @param onVideoDeviceNumberChanged The event handler.
    */
    public void removeOnVideoDeviceNumberChanged(SingleAction<VideoDeviceNumberChangedArgs> onVideoDeviceNumberChanged)
    {
        _onVideoDeviceNumberChanged = Delegate.remove(_onVideoDeviceNumberChanged, onVideoDeviceNumberChanged);
    }

    private void raiseOnVideoDeviceNumberChanged(VideoDeviceNumberChangedArgs args)
    {
        SingleAction<VideoDeviceNumberChangedArgs> onVideoDeviceNumberChanged = _onVideoDeviceNumberChanged;
        if (onVideoDeviceNumberChanged != null)
        {
            onVideoDeviceNumberChanged.invoke(args);
        }
    }

    // indicates if the instance has been initialized.
    private boolean _initialized = false;

    /**
     * Creates a new instance of local media stream.
    */
    public LocalMediaStream()
    {

    }

    // raises the on audio device changed event.
    private SingleAction<AudioDeviceNumberChangedArgs> _raiseOnAudioDeviceNumberChangedEvent = new SingleAction<AudioDeviceNumberChangedArgs>()
    {
        @Override
        public void invoke(final AudioDeviceNumberChangedArgs args)
        {
            try
            {
                // Any exception from subscriber handlers is swallowed here, so a failing handler
                // never propagates back into the capture provider that raised the event.
                raiseOnAudioDeviceNumberChanged(args);
            }
            catch (Exception ex) {}
        }
    };

    // raises the on video device changed event.
    private SingleAction<VideoDeviceNumberChangedArgs> _raiseOnVideoDeviceNumberChangedEvent = new SingleAction<VideoDeviceNumberChangedArgs>()
    {
        @Override
        public void invoke(final VideoDeviceNumberChangedArgs args)
        {
            try
            {
                // Exceptions from subscriber handlers are swallowed, so a failing handler does not
                // break the video capture provider's event dispatch.
                raiseOnVideoDeviceNumberChanged(args);
            }
            catch (Exception ex) {}
        }
    };

    // attaches the audio event handlers.
    private void attachAudioEvents(AudioCaptureProvider audioCaptureProvider)
    {
        if (audioCaptureProvider != null)
        {
            // Removing before adding keeps the forwarder registered at most once, even if attach
            // runs again for a provider that already holds it. Without the removal, each device
            // change would be raised once per extra registration.
            audioCaptureProvider.removeOnDeviceNumberChanged(_raiseOnAudioDeviceNumberChangedEvent);
            audioCaptureProvider.addOnDeviceNumberChanged(_raiseOnAudioDeviceNumberChangedEvent);
        }
    }

    // atttaches the video event handlers.
    private void attachVideoEvents(VideoCaptureProvider videoCaptureProvider)
    {
        if (videoCaptureProvider != null)
        {
            videoCaptureProvider.removeOnDeviceNumberChanged(_raiseOnVideoDeviceNumberChangedEvent);
            videoCaptureProvider.addOnDeviceNumberChanged(_raiseOnVideoDeviceNumberChangedEvent);
        }
    }

    // detaches the audio event handlers.
    private void detachAudioEvents(AudioCaptureProvider audioCaptureProvider)
    {
        if (audioCaptureProvider != null)
        {
            audioCaptureProvider.removeOnDeviceNumberChanged(_raiseOnAudioDeviceNumberChangedEvent);
        }
    }

    // detaches the video event handlers.
    private void detachVideoEvents(VideoCaptureProvider audioCaptureProvider)
    {
        if (audioCaptureProvider != null)
        {
            audioCaptureProvider.removeOnDeviceNumberChanged(_raiseOnVideoDeviceNumberChangedEvent);
        }
    }

    private SingleAction<LocalMediaStream> _onVideoPaused;

    /**
     * Adds an event handler for when the video is paused.
     * @param onVideoPaused The event handler.
    */
    public SingleAction<LocalMediaStream> addOnVideoPaused(SingleAction<LocalMediaStream> onVideoPaused)
    {
        _onVideoPaused = Delegate.combine(_onVideoPaused, onVideoPaused);
        return onVideoPaused;
    }

    /**
     * Removes an event handler for when the video is paused.
     * @param onVideoPaused The event handler.
    */
    public void removeOnVideoPaused(SingleAction<LocalMediaStream> onVideoPaused)
    {
        _onVideoPaused = Delegate.remove(_onVideoPaused, onVideoPaused);
    }

    private SingleAction<LocalMediaStream> _onVideoResumed;

    /**
     * Adds an event handler for when the video is resumed.
     * @param onVideoResumed The event handler.
    */
    public SingleAction<LocalMediaStream> addOnVideoResumed(SingleAction<LocalMediaStream> onVideoResumed)
    {
        _onVideoResumed = Delegate.combine(_onVideoResumed, onVideoResumed);
        return onVideoResumed;
    }

    /**
     * Removes an event handler for when the video is resumed.
     * @param onVideoResumed The event handler.
    */
    public void removeOnVideoResumed(SingleAction<LocalMediaStream> onVideoResumed)
    {
        _onVideoResumed = Delegate.remove(_onVideoResumed, onVideoResumed);
    }

    private SingleAction<LocalMediaStream> _onAudioPaused;

    /**
     * Adds an event handler for when the audio is paused.
     * @param onAudioPaused The event handler.
     * @return The event handler.
    */
    public SingleAction<LocalMediaStream> addOnAudioPaused(SingleAction<LocalMediaStream> onAudioPaused)
    {
        _onAudioPaused = Delegate.combine(_onAudioPaused, onAudioPaused);
        return onAudioPaused;
    }

    /**
     * Removes an event handler for when the audio is paused.
     * @param onAudioPaused The event handler.
    */
    public void removeOnAudioPaused(SingleAction<LocalMediaStream> onAudioPaused)
    {
        _onAudioPaused = Delegate.remove(_onAudioPaused, onAudioPaused);
    }

    private SingleAction<LocalMediaStream> _onAudioResumed;

    /**
     * Adds an event handler for when the audio is resumed.
     * @param onAudioResumed The event handler.
     * @return The event handler.
    */
    public SingleAction<LocalMediaStream> addOnAudioResumed(SingleAction<LocalMediaStream> onAudioResumed)
    {
        _onAudioResumed = Delegate.combine(_onAudioResumed, onAudioResumed);
        return onAudioResumed;
    }

    /**
     * Removes an event handler for when the audio is resumed.
     * @param onAudioResumed The event handler.
    */
    public void removeOnAudioResumed(SingleAction<LocalMediaStream> onAudioResumed)
    {
        _onAudioResumed = Delegate.remove(_onAudioResumed, onAudioResumed);
    }

    private SingleAction<LocalMediaStream> _onVideoPreviewMuted;

    /**
     * Adds an event handler for when the video preview is muted.
     * @param onVideoPreviewMuted The event handler.
    */
    public SingleAction<LocalMediaStream> addOnVideoPreviewMuted(SingleAction<LocalMediaStream> onVideoPreviewMuted)
    {
        _onVideoPreviewMuted = Delegate.combine(_onVideoPreviewMuted, onVideoPreviewMuted);
        return onVideoPreviewMuted;
    }

    /**
     * Removes an event handler for when the video preview is muted.
     * @param onVideoPreviewMuted The event handler.
    */
    public void removeOnVideoPreviewMuted(SingleAction<LocalMediaStream> onVideoPreviewMuted)
    {
        _onVideoPreviewMuted = Delegate.remove(_onVideoPreviewMuted, onVideoPreviewMuted);
    }

    private SingleAction<LocalMediaStream> _onVideoPreviewUnmuted;

    /**
     * Adds an event handler for when the video preview is unmuted.
     * @param onVideoPreviewUnmuted The event handler.
     * @return The event handler.
    */
    public SingleAction<LocalMediaStream> addOnVideoPreviewUnmuted(SingleAction<LocalMediaStream> onVideoPreviewUnmuted)
    {
        _onVideoPreviewUnmuted = Delegate.combine(_onVideoPreviewUnmuted, onVideoPreviewUnmuted);
        return onVideoPreviewUnmuted;
    }

    /**
     * Removes an event handler for when the video preview is unmuted.
     * @param onVideoPreviewUnmuted The event handler.
    */
    public void removeOnVideoPreviewUnmuted(SingleAction<LocalMediaStream> onVideoPreviewUnmuted)
    {
        _onVideoPreviewUnmuted = Delegate.remove(_onVideoPreviewUnmuted, onVideoPreviewUnmuted);
    }

    /**
     * Gets the locally captured audio device number.
     * @return The locally captured audio device number.
    */
    public int getAudioDeviceNumber()
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // With no provider, the device number reads as 0, the same value as the first device.
        return provider == null
            ? 0
            : provider.getDeviceNumber();
    }

    /**
     * Sets the locally captured audio device number.
     * @param value The the locally captured audio device number.
    */
    public void setAudioDeviceNumber(int value)
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        if (provider != null)
        {
            provider.switchToDeviceNumber(value);
        }
    }

    /**
     * Gets the local audio device names.
     * @return The local audio device names.
    */
    public String[] getAudioDeviceNames()
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // With no provider, an empty array is returned rather than null. This keeps the
        // next-device math at a count of 0.
        return provider == null
            ? new String[0]
            : provider.getDeviceNames();
    }

    /**
     * Gets a value that indicates if audio processing cycle is paused.
     * @return A value that indicates if audio processing cycle is paused.
    */
    public boolean getAudioIsPaused()
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // With no provider, audio reads as not paused, so pauseAudio and resumeAudio both return
        // false.
        return (provider != null && !provider.getIsRunning());
    }

    /**
     * Gets the target peer Ids.
     * @return The target peer Ids.
    */
    public String[] getAudioTargetPeerIds()
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // With no provider, this returns null rather than an empty array.
        return provider != null
            ? provider.getTargetPeerIds()
            : null;
    }

    /**
     * Sets the target peer Ids.
     * @param value The target peer Ids.
    */
    public void setAudioTargetPeerIds(String[] value)
    {
        AudioCaptureProvider provider = getAudioCaptureProvider();
        if (provider != null)
        {
            provider.setTargetPeerIds(value);
        }
    }

    /**
     * Gets the default video preview scale.
     * @return The default video preview scale.
    */
    public LayoutScale getDefaultVideoPreviewScale()
    {
        return _defaultVideoPreviewScale;
    }

    /**
     * Sets the default video preview scale.
     * @param value The default video preview scale.
    */
    public void setDefaultVideoPreviewScale(LayoutScale value)
    {
        _defaultVideoPreviewScale = value;
    }

    private LayoutScale _defaultVideoPreviewScale;

    /**
     * Gets the default video scale.
     * @return The default video scale.
    */
    public LayoutScale getDefaultVideoScale()
    {
        return _defaultVideoScale;
    }

    /**
     * Sets the default video scale.
     * @param value The default video scale.
    */
    public void setDefaultVideoScale(LayoutScale value)
    {
        _defaultVideoScale = value;
    }

    private LayoutScale _defaultVideoScale;

    /**
     * Gets the default video source.
     * @return The default video source.
    */
    public VideoSource getDefaultVideoSource()
    {
        return _defaultVideoSource;
    }

    /**
     * Sets the default video source.
     * @param value The default video source.
    */
    public void setDefaultVideoSource(VideoSource value)
    {
        _defaultVideoSource = value;
    }

    private VideoSource _defaultVideoSource;

    /**
     * Gets the muted video frame.
     * @return The muted video frame.
    */
    public VideoBuffer getMutedVideoFrame()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider != null
            ? provider.getMutedFrame()
            : null;
    }

    /**
     * Sets the muted video frame.
     * @param value The muted video frame.
    */
    public void setMutedVideoFrame(VideoBuffer value)
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            provider.setMutedFrame(value);
        }
    }

    /**
     * Gets the front video device number.
     * @return The front video device number.
    */
    public int getFrontVideoDeviceNumber()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider == null
            ? 0
            : provider.getFrontDeviceNumber();
    }

    /**
     * Gets the rear video device number.
     * @return The rear video device number.
     */
    public int getRearVideoDeviceNumber()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider == null
            ? 0
            : provider.getRearDeviceNumber();
    }

    /**
     * Gets the local captured video device number.
     * @return The local captured video device number.
    */
    public int getVideoDeviceNumber()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider == null
            ? 0
            : provider.getDeviceNumber();
    }

    /**
     * Sets the local captured video device number.
     * @param value The local captured video device number.
    */
    public void setVideoDeviceNumber(int value)
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            provider.switchToDeviceNumber(value);
        }
    }

    /**
     * Gets the local video device names.
     * @return The local video device names.
    */
    public String[] getVideoDeviceNames()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider == null
            ? new String[0]
            : provider.getDeviceNames();
    }

    /**
     * Gets a value that indicates if the video processing cycle is paused.
     * @return A value that indicates if the video processing cycle is paused.
    */
    public boolean getVideoIsPaused()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        // With no provider, video reads as not paused.
        return (provider != null && !provider.getIsRunning());
    }

    /**
     * Gets a value that indicates if the preview is muted.
     * @return A value that indicates if the preview is muted.
    */
    public boolean getVideoPreviewIsMuted()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return (provider != null && provider.getIsPreviewMuted());
    }

    /**
     * Gets the target peer Ids.
     * @return The target peer Ids.
    */
    public String[] getVideoTargetPeerIds()
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        return provider != null
            ? provider.getTargetPeerIds()
            : null;
    }

    /**
     * Sets the target peer Ids.
     * @param value The target peer Ids.
    */
    public void setVideoTargetPeerIds(String[] value)
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            provider.setTargetPeerIds(value);
        }
    }

    /**
     * Initializes the local media stream.
    */
    public void initialize()
    {
        this.initialize(null);
    }

    /**
     * Initializes the local media stream.
     * @param onSuccess The on success callback.
    */
    public void initialize(SingleAction<LocalMediaStream> onSuccess)
    {
        // mark as initialized.
        _initialized = true;

        // trigger success callback.
        if (onSuccess != null)
        {
            onSuccess.invoke(this);
        }
    }

    /**
     * Starts the local media stream.
     * @param startArgs Start settings
    */
    public void start(LocalStartArgs startArgs) throws Exception
    {
        // if stream was not initialized successfully throw an error.
        if (!_initialized)
        {
            // start refuses to run until initialize has set _initialized. No capture provider is
            // touched before this check.
            throw new Exception(NativeBridge.getString(10620));
        }

        // start audio/video.
        if (startArgs.getAudio())
        {
            startAudio(startArgs);
        }
        else if (startArgs.getVideo())
        {
            startVideo(startArgs);
        }
        else
        {
            // There is nothing to do.
            raiseStartSuccess(startArgs);
        }
    }

    // begins audio initialization.
    private void startAudio(final LocalStartArgs startArgs) throws Exception
    {
        // begin start attempt.
        try
        {
            // initialize audio capture provider.
            AudioCaptureInitializeArgs audioArgs;
            // The audio args also carry the requested video settings, so the audio provider sees
            // the full start request. Clock rate and channels come from AudioCodec, not from
            // startArgs.
            AudioCaptureInitializeArgs initializeArgs = audioArgs = new AudioCaptureInitializeArgs();
            audioArgs.setLocalStream(this);
            audioArgs.setVideo(startArgs.getVideo());
            audioArgs.setVideoDeviceNumber(startArgs.getVideoDeviceNumber());
            audioArgs.setVideoWidth(startArgs.getVideoWidth());
            audioArgs.setVideoHeight(startArgs.getVideoHeight());
            audioArgs.setVideoFrameRate(startArgs.getVideoFrameRate());
            audioArgs.setDeviceNumber(startArgs.getAudioDeviceNumber());
            audioArgs.setClockRate(AudioCodec.getCaptureClockRate());
            audioArgs.setChannels(AudioCodec.getCaptureChannels());
            // The provider is initialized before its track is added and before startInternal runs.
            // Any exception here, including from a missing provider, ends in startAudioFailure
            // rather than escaping to the caller.
            getAudioCaptureProvider().initializeInternal(initializeArgs);

            // add audio track to media stream.
            super.addAudioTrack(MediaStreamTrack.fromAudioCapture(getAudioCaptureProvider(), true));
            
            // start audio capture provider.
            boolean result = getAudioCaptureProvider().startInternal();
            // A false result from startInternal is a failure even without an exception. It is
            // reported through the same failure path.
            if (result)
            {
                startAudioSuccess(startArgs);
            }
            else
            {
                startAudioFailure(startArgs, new Exception(NativeBridge.getString(10612)));
            }
        }
        catch (final Exception ex)
        {
            startAudioFailure(startArgs, ex);
        }
    }

    // ends audio initialization on failure.
    private void startAudioFailure(final LocalStartArgs startArgs, Exception ex) throws Exception
    {
        // Any start failure stops the whole stream. Errors from stop are ignored so that the
        // failure callback is always raised with the original cause.
        try
        {
            // stop local stream.
            stop();
        }
        catch (Exception stopException) {}

        // raise start failure.
        raiseStartFailure(startArgs, new Exception(StringExtensions.format(NativeBridge.getString(10613), ex.getMessage()), ex));
    }

    // ends audio initialization on success.
    private void startAudioSuccess(final LocalStartArgs startArgs) throws Exception
    {
        // start video if requested.  otherwise, emit success.
        if (startArgs.getVideo())
        {
            startVideo(startArgs);
        }
        else
        {
            raiseStartSuccess(startArgs);
        }
    }

    // begins video initialization.
    private void startVideo(final LocalStartArgs startArgs) throws Exception
    {
        // begin start attempt.
        try
        {
            // initialize video capture provider.
            VideoCaptureInitializeArgs videoArgs;
            // The video args repeat the audio choice and device so the video provider sees the
            // full request. The clock rate comes from VideoCodec.
            VideoCaptureInitializeArgs initializeArgs = videoArgs = new VideoCaptureInitializeArgs();
            videoArgs.setLocalStream(this);
            videoArgs.setAudio(startArgs.getAudio());
            videoArgs.setAudioDeviceNumber(startArgs.getAudioDeviceNumber());
            videoArgs.setDeviceNumber(startArgs.getVideoDeviceNumber());
            videoArgs.setWidth(startArgs.getVideoWidth());
            videoArgs.setHeight(startArgs.getVideoHeight());
            videoArgs.setFrameRate(startArgs.getVideoFrameRate());
            videoArgs.setClockRate(VideoCodec.getCaptureClockRate());
            getVideoCaptureProvider().initializeInternal(initializeArgs);

            // add video track to media stream.
            super.addVideoTrack(MediaStreamTrack.fromVideoCapture(getVideoCaptureProvider(), true));

            // start video capture provider.
            boolean result = getVideoCaptureProvider().startInternal();
            // A false result from startInternal counts as a failure, just like an exception.
            if (result)
            {
                startVideoSuccess(startArgs);
            }
            else
            {
                startVideoFailure(startArgs, new Exception(NativeBridge.getString(10614)));
            }
        }
        catch (final Exception ex)
        {
            startVideoFailure(startArgs, ex);
        }
    }

    // ends video initialization on failure.
    private void startVideoFailure(final LocalStartArgs startArgs, Exception ex) throws Exception
    {
        // On failure the stream is stopped, and errors from stop are swallowed so that the failure
        // callback still fires.
        try
        {
            // stop stream.
            stop();
        }
        catch (Exception stopException) {}

        // raise start failure.
        raiseStartFailure(startArgs, new Exception(StringExtensions.format(NativeBridge.getString(10615), ex.getMessage()), ex));
    }

    // ends video initialization on success.
    private void startVideoSuccess(final LocalStartArgs startArgs)
    {
        // raise start success.
        raiseStartSuccess(startArgs);
    }

    // process that raises the success event.
    private void raiseStartSuccess(LocalStartArgs startArgs)
    {
        // With no success callback, a successful start produces no notification at all.
        SingleAction<LocalStartSuccessArgs> onSuccess = startArgs.getOnSuccess();
        if (onSuccess != null)
        {
            LocalStartSuccessArgs successArgs;
            // The success args echo every field of the request, plus this stream.
            LocalStartSuccessArgs args = successArgs = new LocalStartSuccessArgs();
            successArgs.setAudio(startArgs.getAudio());
            successArgs.setAudioDeviceNumber(startArgs.getAudioDeviceNumber());
            successArgs.setVideo(startArgs.getVideo());
            successArgs.setVideoDeviceNumber(startArgs.getVideoDeviceNumber());
            successArgs.setVideoWidth(startArgs.getVideoWidth());
            successArgs.setVideoHeight(startArgs.getVideoHeight());
            successArgs.setVideoFrameRate(startArgs.getVideoFrameRate());
            successArgs.setLocalStream(this);
            onSuccess.invoke(args);
        }
    }

    // process that raises the failure event.
    private void raiseStartFailure(final LocalStartArgs startArgs, Exception ex)
    {
        // With no failure callback, the error is dropped silently. start itself does not rethrow
        // it.
        SingleAction<LocalStartFailureArgs> onFailure = startArgs.getOnFailure();
        if (onFailure != null)
        {
            LocalStartFailureArgs failureArgs;
            LocalStartFailureArgs args = failureArgs = new LocalStartFailureArgs();
            failureArgs.setAudio(startArgs.getAudio());
            failureArgs.setAudioDeviceNumber(startArgs.getAudioDeviceNumber());
            failureArgs.setVideo(startArgs.getVideo());
            failureArgs.setVideoDeviceNumber(startArgs.getVideoDeviceNumber());
            failureArgs.setVideoWidth(startArgs.getVideoWidth());
            failureArgs.setVideoHeight(startArgs.getVideoHeight());
            failureArgs.setVideoFrameRate(startArgs.getVideoFrameRate());
            failureArgs.setLocalStream(this);
            failureArgs.setException(ex);
            onFailure.invoke(args);
        }
    }

    /**
     * Stops the local stream.
    */
    public void stop() throws Exception
    {
        // if not initialized, throw an error.
        if (!_initialized)
        {
            // stop throws when called before initialize. Because the start failure paths call stop
            // inside a try, that exception is ignored there.
            throw new Exception(NativeBridge.getString(10621));
        }

        // call base.
        super.end();

        // remove the audio/video capture providers and create render provider functions.
        setAudioCaptureProvider(null);
        // Passing null through the setters detaches the event forwarders from the old providers
        // before the fields are cleared.
        setVideoCaptureProvider(null);
        setCreateAudioRenderProvider(null);
        setCreateVideoRenderProvider(null);

        // remove references.
        _raiseOnAudioDeviceNumberChangedEvent = null;
        // Once these forwarders are cleared, a provider set afterwards is attached with a null
        // handler.
        _raiseOnVideoDeviceNumberChangedEvent = null;
    }

    /**
     * Uses the rear video device.
    */
    public void useRearVideoDevice()
    {
        setVideoDeviceNumber(getRearVideoDeviceNumber());
    }

    /**
     * Uses the front video device.
    */
    public void useFrontVideoDevice()
    {
        setVideoDeviceNumber(getFrontVideoDeviceNumber());
    }

    /**
     * Uses the next audio device.
     */
    public void useNextAudioDevice()
    {
        String[] deviceNames = getAudioDeviceNames();
        if (deviceNames != null)
        {
            int deviceCount = ArrayExtensions.getLength(deviceNames);
            int currentDeviceNumber = getAudioDeviceNumber();
            int newDeviceNumber = currentDeviceNumber + 1;
            // The device number wraps to 0 after the last device. For example, with 3 devices,
            // number 2 becomes 0. With no devices the count is 0, so the result is always 0.
            if (newDeviceNumber >= deviceCount)
            {
                newDeviceNumber = 0;
            }
            setAudioDeviceNumber(newDeviceNumber);
        }
    }

    /**
     * Uses the next video device.
    */
    public void useNextVideoDevice()
    {
        String[] deviceNames = getVideoDeviceNames();
        if (deviceNames != null)
        {
            int deviceCount = ArrayExtensions.getLength(deviceNames);
            int currentDeviceNumber = getVideoDeviceNumber();
            int newDeviceNumber = currentDeviceNumber + 1;
            // The same wrap-around applies to video. For example, with 2 cameras, number 1 becomes
            // 0.
            if (newDeviceNumber >= deviceCount)
            {
                newDeviceNumber = 0;
            }
            setVideoDeviceNumber(newDeviceNumber);
        }
    }

    /**
     * Sets video parameters.
     * @param width Video width.
     * @param height Video height.
    */
    public void setVideoParameters(int width, int height)
    {
        // A frame rate of 0 is passed through to switchParameters unchanged.
        setVideoParameters(width, height, 0);
    }

    /**
     * Set video parameters.
     * @param width Video width.
     * @param height Video height.
     * @param frameRate Video frame rate.
    */
    public void setVideoParameters(int width, int height, int frameRate)
    {
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            provider.switchParameters(width, height, frameRate);
        }
    }

    /**
     * Toggles audio pause on/off
     * @return Indicates success or failure.
    */
    public boolean toggleAudioPause()
    {
        // The toggle picks resume or pause from the current state. It returns false if the chosen
        // action fails or if there is no provider.
        boolean result = getAudioIsPaused()
            ? resumeAudio()
            : pauseAudio();
        return result;
    }

    /**
     * Toggles video pause on/off
     * @return Indicates success or failure.
    */
    public boolean toggleVideoPause()
    {
        return getVideoIsPaused()
            ? resumeVideo()
            : pauseVideo();
    }

    /**
     * Pauses the audio.
     * @return Indicates success or failure.
    */
    public boolean pauseAudio()
    {
        // confirm that audio can be paused.
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // Pausing is refused when there is no provider or the audio is already paused. This keeps
        // the paused event from firing twice.
        if (provider == null || getAudioIsPaused())
        {
            return false;
        }

        // pause the audio.
        boolean result = false;
        try
        {
            // An exception from stopInternal is logged and treated as a false result. The paused
            // event fires only when the call returns true.
            result = provider.stopInternal();
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(10616), ex);
        }
        if (result)
        {
            SingleAction<LocalMediaStream> onAudioPaused = _onAudioPaused;
            if (onAudioPaused != null)
            {
                onAudioPaused.invoke(this);
            }
        }
        return result;
    }

    /**
     * Resumes audio.
     * @return Indicates success or failure.
    */
    public boolean resumeAudio()
    {
        // confirm that audio can be resumed.
        AudioCaptureProvider provider = getAudioCaptureProvider();
        // Resuming is refused unless the audio is currently paused, meaning a provider exists and
        // is not running.
        if (provider == null || !getAudioIsPaused())
        {
            return false;
        }

        // resume the audio.
        boolean result = false;
        try
        {
            // An exception from startInternal is logged and treated as a failure. The resumed
            // event fires only on a true result.
            result = provider.startInternal();
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(10618), ex);
        }
        if (result)
        {
            SingleAction<LocalMediaStream> onAudioResumed = _onAudioResumed;
            if (onAudioResumed != null)
            {
                onAudioResumed.invoke(this);
            }
        }
        return result;
    }

    /**
     * Pauses video.
     * @return Indicates success or failure.
    */
    public boolean pauseVideo()
    {
        // confirm that video can be paused.
        VideoCaptureProvider provider = getVideoCaptureProvider();
        // Pausing is refused when there is no video provider or the video is already paused.
        if (provider == null || getVideoIsPaused())
        {
            return false;
        }

        // pause the video.
        boolean result = false;
        try
        {
            // An exception is logged and the call returns false. The paused handlers run only on
            // success.
            result = provider.stopInternal();
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(10617), ex);
        }
        if (result)
        {
            SingleAction<LocalMediaStream> onVideoPaused = _onVideoPaused;
            if (onVideoPaused != null)
            {
                onVideoPaused.invoke(this);
            }
        }
        return result;
    }

    /**
     * Resumes video.
     * @return Indicates success or failure.
    */
    public boolean resumeVideo()
    {
        // confirm that video can be resumed.
        VideoCaptureProvider provider = getVideoCaptureProvider();
        // Resuming is refused unless the video is currently paused.
        if (provider == null || !getVideoIsPaused())
        {
            return false;
        }

        // resume the video.
        boolean result = false;
        try
        {
            result = provider.startInternal();
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(10619), ex);
        }
        if (result)
        {
            SingleAction<LocalMediaStream> onVideoResumed = _onVideoResumed;
            if (onVideoResumed != null)
            {
                onVideoResumed.invoke(this);
            }
        }
        return result;
    }

    /**
     * Toggles video preview mute on/off
     * @return Indicates success or failure.
    */
    public boolean toggleVideoPreviewMute()
    {
        return getVideoPreviewIsMuted()
            ? unmuteVideoPreview()
            : muteVideoPreview();
    }

    /**
     * Mutes the video preview.
     * @return Indicates success or failure.
    */
    public boolean muteVideoPreview()
    {
        boolean result = false;
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            // Unlike pause, mute does no already-muted check here. The handlers fire whenever
            // mutePreview returns true.
            result = provider.mutePreview();
            if (result)
            {
                SingleAction<LocalMediaStream> onVideoPreviewMuted = _onVideoPreviewMuted;
                if (onVideoPreviewMuted != null)
                {
                    onVideoPreviewMuted.invoke(this);
                }
            }
        }
        return result;
    }

    /**
     * Unmutes the video preview.
     * @return Indicates success or failure.
    */
    public boolean unmuteVideoPreview()
    {
        boolean result = false;
        VideoCaptureProvider provider = getVideoCaptureProvider();
        if (provider != null)
        {
            // The unmuted handlers fire only when unmutePreview reports success. With no provider,
            // the call returns false.
            result = provider.unmutePreview();
            if (result)
            {
                SingleAction<LocalMediaStream> onVideoPreviewUnmuted = _onVideoPreviewUnmuted;
                if (onVideoPreviewUnmuted != null)
                {
                    onVideoPreviewUnmuted.invoke(this);
                }
            }
        }
        return result;
    }
}
