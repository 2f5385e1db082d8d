/*
 * Audio capture provider that yields no frames: initialize, start, stop and destroy do nothing,
 * start reports success, and its one device name is its own label.
 */
package fm.icelink.webrtc;

import app.strings.NativeBridge;

public class NullAudioCaptureProvider extends AudioCaptureProvider
{
    @Override
    public void destroy()
    {
    }

    @Override
    public String[] getDeviceNames()
    {
        return new String[] { this.getLabel() };
    }

    @Override
    public String getLabel()
    {
        return NativeBridge.getString(17041);
    }

    @Override
    public void initialize(AudioCaptureInitializeArgs args)
    {

    }

    @Override
    public boolean start()
    {
        return true;
    }

    @Override
    public void stop()
    {

    }
}
