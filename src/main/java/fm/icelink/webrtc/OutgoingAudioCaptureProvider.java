package fm.icelink.webrtc;

import app.strings.NativeBridge;

/**
 * Capture provider with no device behind it. Frames arrive only through addFrame, so start always
 * succeeds and stop and destroy do nothing.
 */
public class OutgoingAudioCaptureProvider extends AudioCaptureProvider
{
	/*
	 * Container class for the outgoing audio capture component.
	 */
	public OutgoingAudioCaptureProvider()
	{
		
	}
	
	/*
	 * Adds a frame to be captured.
	 */
	public void addFrame(AudioBuffer frame)
	{
		super.raiseFrame(frame);
	}

	/*
	 * Adds a frame to be captured.
	 */
	public void addFrame(AudioBuffer frame, String[] participantIds)
	{
		// Passes the participant ids on with the frame.
		raiseFrame(frame, participantIds);
	}
	
	public void destroy()
	{

	}
	
	public String[] getDeviceNames()
	{
		// Returns null rather than an empty array because there are no devices; callers must check
		// for null.
		return null;
	}
	
	public String getLabel()
	{
		return NativeBridge.getString(1857);
	}

	public void initialize(AudioCaptureInitializeArgs initializeArgs)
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
