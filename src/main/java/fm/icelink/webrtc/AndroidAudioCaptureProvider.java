/*
 * Adapts an Android audio capturer to the AudioCaptureProvider contract, passing configuration
 * getters and setters, static defaults and log callbacks straight through to the capturer or Log.
 * Both initialize and start copy the desired device number, clock rate and channel count into the
 * capturer. start also records the device the capturer opened and creates a resampler when its
 * clock rate differs from the desired one. Each captured buffer then arrives in onBufferCaptured,
 * where it is wrapped as an AudioBuffer, resampled and channel-converted, and raised as a frame.
 */
package fm.icelink.webrtc;

import android.content.Context;

import fm.Log;
import fm.audio.AndroidCapturer;
import fm.audio.Buffer;
import fm.audio.CaptureEvent;

import app.strings.NativeBridge;

public class AndroidAudioCaptureProvider
    extends AudioCaptureProvider
    implements CaptureEvent
{

    private AndroidCapturer capturer;
    private Resampler resampler;

    /* constructors */
    public AndroidAudioCaptureProvider(Context context) {
    	
    	// A failing capturer constructor is only logged, leaving capturer null.
    	try
    	{
            capturer = new AndroidCapturer(context);
    	}
    	catch (Exception ex)
    	{
    		Log.error(NativeBridge.decode(3014), ex);
    	}

    }

    public static int getDefaultAudioSource() {
        return AndroidCapturer.getDefaultAudioSource();
    }

    public static boolean getDefaultUseAcousticEchoCanceler() {
        return AndroidCapturer.getDefaultUseAcousticEchoCanceler();
    }

    public static boolean getDefaultUseAutomaticGainControl() {
        return AndroidCapturer.getDefaultUseAutomaticGainControl();
    }

    public static boolean getDefaultUseNoiseSuppressor() {
        return AndroidCapturer.getDefaultUseNoiseSuppressor();
    }

    public static void setDefaultAudioSource(int audioSource) {
        AndroidCapturer.setDefaultAudioSource(audioSource);
    }

    public static void setDefaultUseAcousticEchoCanceler(boolean useAcousticEchoCanceler) {
        AndroidCapturer.setDefaultUseAcousticEchoCanceler(useAcousticEchoCanceler);
    }

    public static void setDefaultUseAutomaticGainControl(boolean useAutomaticGainControl) {
        AndroidCapturer.setDefaultUseAutomaticGainControl(useAutomaticGainControl);
    }

    public static void setDefaultUseNoiseSuppressor(boolean useNoiseSuppressor) {
        AndroidCapturer.setDefaultUseNoiseSuppressor(useNoiseSuppressor);
    }

    public void destroy()
    {
        capturer.destroy();
    }

    public int getAudioSource() {
        return capturer.getAudioSource();
    }

    /**
     * Only the capturer's current label is reported, so the array always has exactly one entry.
     */
    public String[] getDeviceNames()
    {
        return new String[] { getLabel() };
    }

    public String getLabel()
    {
        return capturer.getLabel();
    }

    public boolean getUseAcousticEchoCanceler() {
        return capturer.getUseAcousticEchoCanceler();
    }

    public boolean getUseAutomaticGainControl() {
        return capturer.getUseAutomaticGainControl();
    }

    public boolean getUseNoiseSuppressor() {
        return capturer.getUseNoiseSuppressor();
    }

    public void initialize(AudioCaptureInitializeArgs initializeArgs)
    {
        // An absent desired device number is passed to the capturer as -1.
        capturer.setDesiredDeviceNumber(getDesiredDeviceNumber().getHasValue() ? getDesiredDeviceNumber().getValue() : -1);
        capturer.setDesiredClockRate(getDesiredClockRate());
        capturer.setDesiredChannels(getDesiredChannels());
        // Registers this provider as the capturer's event target, so onBufferCaptured and the log
        // callbacks receive its output.
        capturer.initialize(this);
    }

    public void onBufferCaptured(Buffer data)
    {
        try
        {
            // The frame wraps the buffer's data with its index and length, and carries over its
            // reset timestamp value.
            AudioBuffer frame = new AudioBuffer(data.getData(), data.getIndex(), data.getLength());
            frame.setResetTimestamp(data.getResetTimestamp());
            // Converts from the capturer's actual channel count to the desired one, also
            // resampling when start created a resampler; on a false result the frame is logged and
            // dropped instead of raised.
            boolean resampleAndConvertResult = Resampler.resampleAndConvert(frame, resampler, capturer.getChannels(), getDesiredChannels());
            if (resampleAndConvertResult)
            {
                raiseFrame(frame);
            }
            else
            {
                Log.error(NativeBridge.decode(3015));
            }
        }
        catch (Exception ex)
        {
            // Exceptions are logged here, so none propagates back into the capturer's callback.
            Log.error(NativeBridge.decode(3016), ex);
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

    public void setAudioSource(int audioSource) {
        capturer.setAudioSource(audioSource);
    }

    public void setUseAcousticEchoCanceler(boolean useAcousticEchoCanceler) {
        capturer.setUseAcousticEchoCanceler(useAcousticEchoCanceler);
    }

    public void setUseAutomaticGainControl(boolean useAutomaticGainControl) {
        capturer.setUseAutomaticGainControl(useAutomaticGainControl);
    }

    public void setUseNoiseSuppressor(boolean useNoiseSuppressor) {
        capturer.setUseNoiseSuppressor(useNoiseSuppressor);
    }

    public boolean start()
        throws Exception
    {
        // The desired settings are reapplied here, so changes made after initialize take effect on
        // this start.
        capturer.setDesiredDeviceNumber(getDesiredDeviceNumber().getHasValue() ? getDesiredDeviceNumber().getValue() : -1);
        capturer.setDesiredClockRate(getDesiredClockRate());
        capturer.setDesiredChannels(getDesiredChannels());
        boolean startCaptureResult = capturer.start();
        if (startCaptureResult)
        {
            setDeviceNumber(capturer.getDeviceNumber());
            // A resampler is created only on a mismatch, converting from the rate the device
            // opened at to the desired rate; a device at 44100 with 48000 desired, for example,
            // gets Resampler(44100, 48000). When the rates match, resampler keeps its earlier
            // value, which is null if none was ever made.
            if (capturer.getClockRate() != capturer.getDesiredClockRate())
            {
                resampler = new Resampler(capturer.getClockRate(), capturer.getDesiredClockRate());
            }
        }
        return startCaptureResult;
    }

    public void stop() {
        capturer.stop();
    }

}
