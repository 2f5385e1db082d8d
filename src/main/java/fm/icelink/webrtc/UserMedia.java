/*
 * Obtains local audio and video media: getMedia checks the request, fills in default capture and
 * render providers, builds a LocalMediaStream carrying the request and initializes it. Once
 * initialized, the stream is started with settings copied from the request, and the start handlers
 * turn the outcome into the request's success or failure callback, followed by its complete
 * callback. The request travels on the stream as a dynamic value and is removed after completion,
 * so each handler reads it back from the stream it receives. The device-name helpers return an
 * empty array when there is no provider.
 */
package fm.icelink.webrtc;

import fm.Global;
import fm.SingleAction;

import app.strings.NativeBridge;

public class UserMedia {

    /**
     * Key for storing the request on each stream; every call uses this same key but stores it on
     * its own new stream.
     */
    private static String _getMediaArgsKey = NativeBridge.getString(12523);

    public static String[] getAudioDeviceNames() {
        return getAudioDeviceNames(DefaultProviders.getAudioCaptureProvider());
    }

    public static String[] getAudioDeviceNames(AudioCaptureProvider audioCaptureProvider) {
        // An empty array rather than null when there is no provider, so callers can loop without a
        // null check.
        return (audioCaptureProvider == null) ? new String[] {} : audioCaptureProvider.getDeviceNames();
    }

    public static void getMedia(GetMediaArgs args) throws Exception {
        if (args == null) {
            throw new Exception(NativeBridge.getString(12524));
        }
        // A default capture provider is looked up only when audio is requested; if none exists,
        // getMedia throws before any stream is made.
        if (args.getAudio()) {
            if (args.getAudioCaptureProvider() == null) {
                args.setAudioCaptureProvider(DefaultProviders.getAudioCaptureProvider());
            }
            if (args.getAudioCaptureProvider() == null) {
                throw new Exception(NativeBridge.getString(12525));
            }
        }
        // Render provider factories are filled in whether or not audio or video is requested.
        if (args.getCreateAudioRenderProvider() == null) {
            args.setCreateAudioRenderProvider(DefaultProviders.getCreateAudioRenderProvider());
        }
        if (args.getVideo()) {
            if (args.getVideoCaptureProvider() == null) {
                // The default video capture provider is built with the request's preview scale.
                args.setVideoCaptureProvider(DefaultProviders.getVideoCaptureProvider(args.getDefaultVideoPreviewScale()));
            }
            if (args.getVideoCaptureProvider() == null) {
                throw new Exception(NativeBridge.getString(12526));
            }
        }
        if (args.getCreateVideoRenderProvider() == null) {
            args.setCreateVideoRenderProvider(DefaultProviders.getCreateVideoRenderProvider(args.getDefaultVideoScale()));
        }
        // The stream gets providers and default scales and source now; device numbers, frame rate
        // and size reach it later through LocalStartArgs in onLocalStreamInitialize.
        LocalMediaStream localStream = new LocalMediaStream();
        localStream.setAudioCaptureProvider(args.getAudioCaptureProvider());
        localStream.setVideoCaptureProvider(args.getVideoCaptureProvider());
        localStream.setCreateAudioRenderProvider(args.getCreateAudioRenderProvider());
        localStream.setCreateVideoRenderProvider(args.getCreateVideoRenderProvider());
        localStream.setDefaultVideoScale(args.getDefaultVideoScale());
        localStream.setDefaultVideoPreviewScale(args.getDefaultVideoPreviewScale());
        localStream.setDefaultVideoSource(args.getDefaultVideoSource());
        // Must be set before initialize, because the callbacks read the request back from the
        // stream rather than from args.
        localStream.setDynamicValue(_getMediaArgsKey, args);
        localStream.initialize(new SingleAction<LocalMediaStream>() {
            @Override
            public void invoke(LocalMediaStream localStream) {
                // Exceptions from building the start args or starting the stream are reported
                // through the failure callback; exceptions from the user's callbacks are swallowed.
                try {
                    onLocalStreamInitialize(localStream);
                }
                catch (Exception ex) {
                    try {
                        // Same report order as localStreamStartFailure: failure, then complete,
                        // then the key is removed.
                        GetMediaArgs mediaArgs = Global.tryCast(localStream.getDynamicValue(_getMediaArgsKey), GetMediaArgs.class);
                        raiseGetMediaFailure(mediaArgs, ex);
                        raiseGetMediaComplete(mediaArgs);
                        localStream.unsetDynamicValue(_getMediaArgsKey);
                    }
                    catch (Exception callbackEx) {
                    }
                }
            }
        });
    }

    public static String[] getVideoDeviceNames() {
        // Builds a default capture provider with Contain scaling just to list its device names.
        return getVideoDeviceNames(DefaultProviders.getVideoCaptureProvider(LayoutScale.Contain));
    }

    public static String[] getVideoDeviceNames(VideoCaptureProvider videoCaptureProvider) {
        return (videoCaptureProvider == null) ? new String[] {} : videoCaptureProvider.getDeviceNames();
    }

    /**
     * Failure, then complete, then the key is removed, so both user callbacks run while the
     * request is still on the stream.
     */
    private static void localStreamStartFailure(LocalStartFailureArgs args) {
        GetMediaArgs mediaArgs = Global.tryCast(args.getLocalStream().getDynamicValue(_getMediaArgsKey), GetMediaArgs.class);
        raiseGetMediaFailure(mediaArgs, args.getException());
        raiseGetMediaComplete(mediaArgs);
        args.getLocalStream().unsetDynamicValue(_getMediaArgsKey);
    }

    /**
     * Mirrors the failure path: success, then complete, then the key is removed.
     */
    private static void localStreamStartSuccess(LocalStartSuccessArgs args) {
        GetMediaArgs mediaArgs = Global.tryCast(args.getLocalStream().getDynamicValue(_getMediaArgsKey), GetMediaArgs.class);
        raiseGetMediaSuccess(mediaArgs, args.getLocalStream());
        raiseGetMediaComplete(mediaArgs);
        args.getLocalStream().unsetDynamicValue(_getMediaArgsKey);
    }

    /**
     * Copies capture settings from the request into start arguments; the success and failure
     * handlers swallow any exception they raise, including ones thrown by user callbacks.
     */
    private static void onLocalStreamInitialize(LocalMediaStream localStream) throws Exception {
        GetMediaArgs mediaArgs = Global.tryCast(localStream.getDynamicValue(_getMediaArgsKey), GetMediaArgs.class);
        LocalStartArgs startArgs = new LocalStartArgs();
        startArgs.setAudio(mediaArgs.getAudio());
        startArgs.setAudioDeviceNumber(mediaArgs.getAudioDeviceNumber());
        startArgs.setVideo(mediaArgs.getVideo());
        startArgs.setVideoDeviceNumber(mediaArgs.getVideoDeviceNumber());
        startArgs.setVideoFrameRate(mediaArgs.getVideoFrameRate());
        startArgs.setVideoHeight(mediaArgs.getVideoHeight());
        startArgs.setVideoWidth(mediaArgs.getVideoWidth());
        startArgs.setDefaultVideoScale(mediaArgs.getDefaultVideoScale());
        startArgs.setDefaultVideoPreviewScale(mediaArgs.getDefaultVideoPreviewScale());
        startArgs.setDefaultVideoSource(mediaArgs.getDefaultVideoSource());
        startArgs.setOnSuccess(new SingleAction<LocalStartSuccessArgs>() {
            @Override
            public void invoke(LocalStartSuccessArgs localStartSuccessArgs) {
                try {
                    localStreamStartSuccess(localStartSuccessArgs);
                }
                catch (Exception ex) {
                }
            }
        });
        startArgs.setOnFailure(new SingleAction<LocalStartFailureArgs>() {
            @Override
            public void invoke(LocalStartFailureArgs localStartFailureArgs) {
                try {
                    localStreamStartFailure(localStartFailureArgs);
                }
                catch (Exception ex) {
                }
            }
        });
        // An exception thrown here goes back to the initialize callback in getMedia, which reports
        // it as a failure.
        localStream.start(startArgs);
    }

    /**
     * Each raise method copies the request's shared fields into fresh args and calls the user
     * callback only when one is set; without a callback it does nothing.
     */
    private static void raiseGetMediaComplete(GetMediaArgs args) {
        if (args.getOnComplete() != null) {
            GetMediaCompleteArgs completeArgs = new GetMediaCompleteArgs();
            completeArgs.setDynamicProperties(args.getDynamicProperties());
            completeArgs.setAudio(args.getAudio());
            completeArgs.setAudioDeviceNumber(args.getAudioDeviceNumber());
            completeArgs.setVideo(args.getVideo());
            completeArgs.setVideoDeviceNumber(args.getVideoDeviceNumber());
            completeArgs.setVideoFrameRate(args.getVideoFrameRate());
            completeArgs.setVideoHeight(args.getVideoHeight());
            completeArgs.setVideoWidth(args.getVideoWidth());
            args.getOnComplete().invoke(completeArgs);
        }
    }

    private static void raiseGetMediaFailure(GetMediaArgs args, Exception exception) {
        if (args.getOnFailure() != null) {
            GetMediaFailureArgs failureArgs = new GetMediaFailureArgs();
            failureArgs.setDynamicProperties(args.getDynamicProperties());
            failureArgs.setAudio(args.getAudio());
            failureArgs.setAudioDeviceNumber(args.getAudioDeviceNumber());
            failureArgs.setVideo(args.getVideo());
            failureArgs.setVideoDeviceNumber(args.getVideoDeviceNumber());
            failureArgs.setVideoFrameRate(args.getVideoFrameRate());
            failureArgs.setVideoHeight(args.getVideoHeight());
            failureArgs.setVideoWidth(args.getVideoWidth());
            // Only the failure args carry an exception, from starting the stream or from building
            // its start args.
            failureArgs.setException(exception);
            args.getOnFailure().invoke(failureArgs);
        }
    }

    private static void raiseGetMediaSuccess(GetMediaArgs args, LocalMediaStream localStream) {
        if (args.getOnSuccess() != null) {
            AudioCaptureProvider audioCaptureProvider = localStream.getAudioCaptureProvider();
            VideoCaptureProvider videoCaptureProvider = localStream.getVideoCaptureProvider();
            GetMediaSuccessArgs successArgs = new GetMediaSuccessArgs();
            successArgs.setDynamicProperties(args.getDynamicProperties());
            successArgs.setAudio(args.getAudio());
            successArgs.setAudioDeviceNumber(args.getAudioDeviceNumber());
            successArgs.setVideo(args.getVideo());
            successArgs.setVideoDeviceNumber(args.getVideoDeviceNumber());
            successArgs.setVideoFrameRate(args.getVideoFrameRate());
            successArgs.setVideoHeight(args.getVideoHeight());
            successArgs.setVideoWidth(args.getVideoWidth());
            successArgs.setLocalStream(localStream);
            // Preview control and device labels come from the stream's providers and are null when
            // the matching provider is absent.
            successArgs.setLocalVideoControl((videoCaptureProvider == null) ? null : videoCaptureProvider.getPreviewControl());
            successArgs.setAudioDeviceLabel((audioCaptureProvider == null) ? null : audioCaptureProvider.getLabel());
            successArgs.setVideoDeviceLabel((videoCaptureProvider == null) ? null : videoCaptureProvider.getLabel());
            args.getOnSuccess().invoke(successArgs);
        }
    }

}
