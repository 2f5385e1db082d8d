/*
 * Plays AudioBuffer frames through an Android renderer, resampling and channel-converting each
 * frame from the renderer's desired format to the format it actually uses. initialize must run
 * before render, since it initializes the renderer and creates the resampler; the log callbacks
 * forward to Log.
 */
package fm.icelink.webrtc;

import fm.Log;
import fm.audio.AndroidRenderer;
import fm.audio.Buffer;
import fm.audio.RenderEvent;

import app.strings.NativeBridge;

/**
 * Represents an Android audio render provider.
 */
public class AndroidAudioRenderProvider
    extends AudioRenderProvider
    implements RenderEvent
{

    private AndroidRenderer renderer;
    private Resampler resampler;

    /**
     * Creates an instance of the AndroidAudioRenderProvider.
     */
    public AndroidAudioRenderProvider()
    {
        renderer = new AndroidRenderer();
    }

    public static int getDefaultAudioStreamType() {
        return AndroidRenderer.getDefaultAudioStreamType();
    }

    public static void setDefaultAudioStreamType(int value) {
        AndroidRenderer.setDefaultAudioStreamType(value);
    }

    public void destroy()
    {
        renderer.destroy();
    }

    public int getAudioStreamType() {
        return renderer.getAudioStreamType();
    }

    public void initialize(AudioRenderInitializeArgs initializeArgs)
        throws Exception
    {
        // The renderer is initialized with this provider's clock rate and channels. A resampler,
        // converting from the desired rate to the renderer's actual one, exists only if the two
        // differ; for example, 8000 desired and 48000 actual gives Resampler(8000, 48000).
        renderer.initialize(this, getClockRate(), getChannels());
        if (renderer.getClockRate() != renderer.getDesiredClockRate())
        {
            resampler = new Resampler(renderer.getDesiredClockRate(), renderer.getClockRate());
        }
    }

    public void onDebugMessageLogged(String msg)
    {
        Log.debug(msg);
    }

    public void onErrorMessageLogged(String msg)
    {
        Log.error(msg);
    }

    public void onFatalMessageLogged(String msg)
    {
        Log.fatal(msg);
    }

    public void onInfoMessageLogged(String msg)
    {
        Log.info(msg);
    }

    public void onWarnMessageLogged(String msg)
    {
        Log.warn(msg);
    }

    public void render(AudioBuffer frame)
    {
        try
        {
            // Channel conversion goes from the renderer's desired count to its actual one; a false
            // result drops the frame after logging.
            boolean resampleAndConvertResult = Resampler.resampleAndConvert(frame, resampler, renderer.getDesiredChannels(), renderer.getChannels());
            if (resampleAndConvertResult)
            {
                // The Buffer takes the frame's data, index and length after conversion, so the
                // renderer receives the converted samples.
                Buffer buffer = new Buffer();
                buffer.setIndex(frame.getIndex());
                buffer.setLength(frame.getLength());
                buffer.setData(frame.getData());
                renderer.render(buffer);
            }
            else
            {
                Log.error(NativeBridge.decode(7502));
            }
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.decode(7503), ex);
        }
    }

    public void setAudioStreamType(int audioStreamType) {
        renderer.setAudioStreamType(audioStreamType);
    }

}
