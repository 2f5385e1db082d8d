/*
 * Builds local media streams for fanning out received media. One receive stream is made at
 * construction, with null capture providers and render factories that always hand back the same
 * two incoming render providers owned by this object. Each getSendMediaStream call makes a new
 * pair of outgoing capture providers and registers them with those shared render providers, for
 * each kind enabled at construction, so every send stream is linked to the one receive side. A
 * disconnect handler unregisters a send stream's capture provider again. Send streams render into
 * null providers.
 */
package fm.icelink.webrtc;

import fm.Log;
import fm.SingleAction;
import fm.SingleFunction;

import app.strings.NativeBridge;

public class Distributor
{
    /**
     * Created once per Distributor and returned by every receive audio render factory call; each
     * send stream's outgoing audio capture provider is registered on this same instance.
     */
    private IncomingAudioRenderProvider _receiveAudioRenderProvider;

    private IncomingVideoRenderProvider _receiveVideoRenderProvider;

    /**
     * The render providers and the flags must be assigned before createReceiveMediaStream runs,
     * because its factories return those fields and later calls read the flags.
     */
    public Distributor(boolean audio, boolean video)
    throws Exception
    {
        _receiveAudioRenderProvider = new IncomingAudioRenderProvider();
        _receiveVideoRenderProvider = new IncomingVideoRenderProvider();

        __audio = audio;
        __video = video;
        // The receive stream is built once, here; every later getReceiveMediaStream call returns
        // this same object.
        __receiveMediaStream = createReceiveMediaStream();
    }

    private boolean __audio;
    public boolean getAudio()
    {
        return __audio;
    }

    private LocalMediaStream __receiveMediaStream;
    public LocalMediaStream getReceiveMediaStream()
    {
        return __receiveMediaStream;
    }

    private boolean __video;
    public boolean getVideo()
    {
        return __video;
    }

    /**
     * Ignores args and returns the shared instance, so however many times the factory is called,
     * rendering always lands in one provider.
     */
    private AudioRenderProvider createReceiveAudioRenderProvider(CreateAudioRenderProviderArgs args)
    {
        return _receiveAudioRenderProvider;
    }

    private LocalMediaStream createReceiveMediaStream()
    throws Exception
    {
        // Captured as a final local so the anonymous callbacks below can reach the private
        // helpers.
        final Distributor distributor = this;

        // Both flags are false whatever audio and video were set to, and the null capture
        // providers supply no local media.
        GetMediaArgs args = new GetMediaArgs(false, false);
        args.setAudioCaptureProvider(new NullAudioCaptureProvider());
        args.setVideoCaptureProvider(new NullVideoCaptureProvider());
        // Any exception thrown by the helper is caught and the factory returns null instead.
        args.setCreateAudioRenderProvider(
            new SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider>() {
                public AudioRenderProvider invoke(CreateAudioRenderProviderArgs arg) {
                    AudioRenderProvider ret = null;
                    try {
                        ret = distributor.createReceiveAudioRenderProvider(arg);
                    } catch(Exception e) {
                    }
                    return ret;
                }
            }
        );
        args.setCreateVideoRenderProvider(
            new SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider>() {
                public VideoRenderProvider invoke(CreateVideoRenderProviderArgs arg) {
                    VideoRenderProvider ret = null;
                    try {
                        ret = distributor.createReceiveVideoRenderProvider(arg);
                    } catch(Exception e) {
                    }
                    return ret;
                }
            }
        );
        // A failure only logs an error; the stream value then comes from whatever DistributorMedia
        // holds, which stays null if its success callback never ran.
        args.setOnFailure(
            new SingleAction<GetMediaFailureArgs>() {
                public void invoke(GetMediaFailureArgs arg) {
                    try {
                        distributor.getReceiveMediaStreamFailure(arg);
                    } catch(Exception e) {
                    }
                }
            }
        );

        // A new DistributorMedia is used per request because it keeps the resulting stream in an
        // instance field.
        DistributorMedia media = new DistributorMedia();
        return media.getMedia(args);
    }

    private VideoRenderProvider createReceiveVideoRenderProvider(CreateVideoRenderProviderArgs args)
    {
        return _receiveVideoRenderProvider;
    }

    /**
     * A new null render provider per call; send streams are not rendered locally.
     */
    private AudioRenderProvider createSendAudioRenderProvider(CreateAudioRenderProviderArgs args)
    {
        return new NullAudioRenderProvider();
    }

    private VideoRenderProvider createSendVideoRenderProvider(CreateVideoRenderProviderArgs args)
    {
        return new NullVideoRenderProvider();
    }

    private void getReceiveMediaStreamFailure(GetMediaFailureArgs args)
    {
        Log.error(NativeBridge.lookupString(4775));
    }

    private void getSendMediaStreamFailure(GetMediaFailureArgs args)
    {
        Log.error(NativeBridge.lookupString(4776));
    }

    /**
     * Each call yields a separate stream with its own outgoing capture providers; calling it twice
     * registers two providers on the shared render providers.
     */
    public LocalMediaStream getSendMediaStream()
    throws Exception
    {
        final Distributor distributor = this;

        // Both providers are always created and passed into the media args, but each is registered
        // with the shared render provider only when its kind is enabled.
        final OutgoingAudioCaptureProvider audioCaptureProvider = new OutgoingAudioCaptureProvider();
        final OutgoingVideoCaptureProvider videoCaptureProvider = new OutgoingVideoCaptureProvider();

        if (getAudio())
        {
            // Registered before the stream is requested, so the link exists as soon as the stream
            // does.
            _receiveAudioRenderProvider.addOutgoingCaptureProvider(audioCaptureProvider);

            audioCaptureProvider.removeOnDisconnected(
                new SingleAction<AudioCaptureDisconnectedArgs>() {
                    public void invoke(AudioCaptureDisconnectedArgs arg) {
                        try {
                            distributor.onSendAudioCaptureProviderDisconnected(arg);
                        } catch(Exception e) {
                        }
                    }
                }
            );
            // On disconnect the handler removes this capture provider from the shared render
            // provider, so a closed send stream no longer stays registered.
            audioCaptureProvider.addOnDisconnected(
                new SingleAction<AudioCaptureDisconnectedArgs>() {
                    public void invoke(AudioCaptureDisconnectedArgs arg) {
                        try {
                            distributor.onSendAudioCaptureProviderDisconnected(arg);
                        } catch(Exception e) {
                        }
                    }
                }
            );
        }

        if (getVideo())
        {
            _receiveVideoRenderProvider.addOutgoingCaptureProvider(videoCaptureProvider);

            videoCaptureProvider.removeOnDisconnected(
                new SingleAction<VideoCaptureDisconnectedArgs>() {
                    public void invoke(VideoCaptureDisconnectedArgs arg) {
                        try {
                            distributor.onSendVideoCaptureProviderDisconnected(arg);
                        } catch(Exception e) {
                        }
                    }
                }
            );
            videoCaptureProvider.addOnDisconnected(
                new SingleAction<VideoCaptureDisconnectedArgs>() {
                    public void invoke(VideoCaptureDisconnectedArgs arg) {
                        try {
                            distributor.onSendVideoCaptureProviderDisconnected(arg);
                        } catch(Exception e) {
                        }
                    }
                }
            );
        }

        // Unlike the receive stream, the flags here follow the audio and video values given to the
        // constructor.
        GetMediaArgs args = new GetMediaArgs(getAudio(), getVideo());
        args.setAudioCaptureProvider(audioCaptureProvider);
        args.setVideoCaptureProvider(videoCaptureProvider);
        args.setCreateAudioRenderProvider(
            new SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider>() {
                public AudioRenderProvider invoke(CreateAudioRenderProviderArgs arg) {
                    AudioRenderProvider ret = null;
                    try {
                        ret = distributor.createSendAudioRenderProvider(arg);
                    } catch(Exception e) {
                    }
                    return ret;
                }
            }
        );
        args.setCreateVideoRenderProvider(
            new SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider>() {
                public VideoRenderProvider invoke(CreateVideoRenderProviderArgs arg) {
                    VideoRenderProvider ret = null;
                    try {
                        ret = distributor.createSendVideoRenderProvider(arg);
                    } catch(Exception e) {
                    }
                    return ret;
                }
            }
        );
        args.setOnFailure(
            new SingleAction<GetMediaFailureArgs>() {
                public void invoke(GetMediaFailureArgs arg) {
                    try {
                        distributor.getSendMediaStreamFailure(arg);
                    } catch(Exception e) {
                    }
                }
            }
        );

        DistributorMedia media = new DistributorMedia();
        return media.getMedia(args);
    }

    /**
     * Assumes the event's capture provider is an OutgoingAudioCaptureProvider; any other type
     * makes the cast throw, and the calling wrapper catches it, leaving nothing removed.
     */
    private void onSendAudioCaptureProviderDisconnected(AudioCaptureDisconnectedArgs args)
    {
        OutgoingAudioCaptureProvider captureProvider = (OutgoingAudioCaptureProvider)args.getCaptureProvider();
        _receiveAudioRenderProvider.removeOutgoingCaptureProvider(captureProvider);
    }

    private void onSendVideoCaptureProviderDisconnected(VideoCaptureDisconnectedArgs args)
    {
        OutgoingVideoCaptureProvider captureProvider = (OutgoingVideoCaptureProvider)args.getCaptureProvider();
        _receiveVideoRenderProvider.removeOutgoingCaptureProvider(captureProvider);
    }
}
