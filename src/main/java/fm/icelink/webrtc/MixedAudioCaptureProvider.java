/*
 * Exposes an AudioMixer's combined output as an audio capture source. initialize builds the mixer
 * from the desired clock rate and channel count, with 20 as its third argument. start subscribes a
 * handler that re-raises each mixed frame through the base class, and stop halts the mixer and
 * unsubscribes that handler. initialize must run before start or stop, since both use the mixer it
 * creates, and destroy drops that reference.
 */
package fm.icelink.webrtc;

import fm.SingleAction;

import app.strings.NativeBridge;

public class MixedAudioCaptureProvider extends AudioCaptureProvider
{
    private void onMixerFrame(AudioBuffer frame)
    {
        super.raiseFrame(frame);
    }

    @Override
    public void destroy()
    {
        mixer = null;
    }

    @Override
    public String[] getDeviceNames()
    {
        return new String[] { this.getLabel() };
    }

    @Override
    public String getLabel()
    {
        return NativeBridge.getString(18274);
    }

    private AudioMixer mixer;
    /**
     * Kept so that stop can remove the same handler instance that start attached.
     */
    private SingleAction<AudioBuffer> onFrameHandler;
    public AudioMixer getMixer()
    {
        return mixer;
    }

    @Override
    public void initialize(AudioCaptureInitializeArgs args)
    {
        mixer = new AudioMixer(super.getDesiredClockRate(), super.getDesiredChannels(), 20);
    }

    @Override
    public boolean start()
    {
        final MixedAudioCaptureProvider provider = this;

        mixer.removeOnFrame(new SingleAction<AudioBuffer>()
        {
            @Override
            public void invoke(AudioBuffer arg)
            {
                try
                {
                    provider.onMixerFrame(arg);
                }
                catch (Exception ex)
                {
                }
            }
        });

        // Attach
        mixer.addOnFrame(onFrameHandler = new SingleAction<AudioBuffer>()
        {
            @Override
            public void invoke(AudioBuffer arg)
            {
                try
                {
                    // Any exception thrown while raising the frame is caught and dropped here, so
                    // it does not reach the mixer.
                    provider.onMixerFrame(arg);
                }
                catch (Exception ex)
                {
                }
            }
        });

        mixer.start();

        return true;
    }

    @Override
    public void stop()
    {
        mixer.stop();

        final MixedAudioCaptureProvider provider = this;

        if (onFrameHandler != null)
        {
            mixer.removeOnFrame(onFrameHandler);
        }
    }
}
