/*
 * Video capture provider that captures nothing: the lifecycle methods are empty, start reports
 * success, and the device list holds only its label.
 */
package fm.icelink.webrtc;

import app.strings.NativeBridge;

public class NullVideoCaptureProvider extends VideoCaptureProvider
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
    public int getFrontDeviceNumber()
    {
        // Front and rear both report device 0, the single listed device.
        return 0;
    }

    @Override
    public String getLabel()
    {
        return NativeBridge.getString(4204);
    }

    @Override
    public Object getPreviewControl()
    {
        // There is no preview surface, so callers get null.
        return null;
    }

    @Override
    public int getRearDeviceNumber()
    {
        return 0;
    }

    @Override
    public void initialize(VideoCaptureInitializeArgs args)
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
