/*
 * Feeds rendered audio into a shared AudioMixer as one named source. initialize registers the
 * source with the renderer's clock rate and channels, render pushes each frame under that id, and
 * destroy removes the source. If no id is given, a new GUID string is used.
 */
package fm.icelink.webrtc;

import fm.Guid;
import fm.Log;

import app.strings.NativeBridge;

public class MixedAudioRenderProvider extends AudioRenderProvider
{
    public MixedAudioRenderProvider(AudioMixer mixer)
    {
        this(mixer, Guid.newGuid().toString());
    }

    public MixedAudioRenderProvider(AudioMixer mixer, String mixerSourceId)
    {
        this.mixer = mixer;
        this.mixerSourceId = mixerSourceId;
    }

    @Override
    public void destroy()
    {
        mixer.removeSource(mixerSourceId);
    }

    private AudioMixer mixer;
    public AudioMixer getMixer()
    {
        return mixer;
    }

    private String mixerSourceId;
    public String getMixerSourceId()
    {
        return mixerSourceId;
    }

    @Override
    public void initialize(AudioRenderInitializeArgs args) throws Exception
    {
        mixer.addSource(mixerSourceId, super.getClockRate(), super.getChannels());
    }

    @Override
    public void render(AudioBuffer frame) throws Exception
    {
        try
        {
            mixer.addSourceFrame(mixerSourceId, frame);
        }
        catch (Exception ex)
        {
            // Mixer errors are logged and not rethrown, so render returns normally.
            Log.error(NativeBridge.getString(17493), ex);
        }
    }
}
