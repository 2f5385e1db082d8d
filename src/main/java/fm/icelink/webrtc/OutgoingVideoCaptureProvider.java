package fm.icelink.webrtc;

import app.strings.NativeBridge;

/**
 * Video capture provider with no device. The application pushes frames through addFrame, so start
 * always returns true and there is no preview control.
 */
public class OutgoingVideoCaptureProvider extends VideoCaptureProvider
{
	/*
	 * Container class for the outgoing video capture component.
	 */
	public OutgoingVideoCaptureProvider()
	{
		
	}
	
	/*
	 * Adds a frame to be captured.
	 */
	public void addFrame(VideoBuffer frame)
	{
		super.raiseFrame(frame);
	}
	
	/*
	 * Adds a frame to be captured.
	 */
	public void addFrame(VideoBuffer frame, String[] participantIds)
	{
		raiseFrame(frame, participantIds);
	}
	
	public void destroy()
	{

	}
	
	public String[] getDeviceNames()
	{
		return null;
	}
	
	/**
	 * Both device numbers are 0 because no camera is involved.
	 */
	public int getFrontDeviceNumber() {
		return 0;
	}
	
	public int getRearDeviceNumber() {
		return 0;
	}

	public String getLabel()
	{
		return NativeBridge.getString(569);
	}
	
	public Object getPreviewControl()
	{
		return null;
	}

	public void initialize(VideoCaptureInitializeArgs initializeArgs)
	{

	}
	
	public boolean start()
	{
		return true;
	}

	public void stop()
	{

	}
}
