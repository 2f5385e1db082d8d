package fm.icelink.webrtc;

import fm.Serializable;

/**
    Arguments for the VideoRenderProvider.Initialize method.
*/
public class VideoRenderInitializeArgs extends Serializable {
	
	public static VideoRenderInitializeArgs fromJson(String value) throws Exception {
		return Serializer.deserializeVideoRenderInitializeArgs(value);
	}
	
	public static String toJson(VideoRenderInitializeArgs obj) {
		return Serializer.serializeVideoRenderInitializeArgs(obj);
	}
	
	private int _clockRate;
	/**
	    Gets the clock rate.
	*/
	public int getClockRate() {
		return _clockRate;
	}
	
	private LocalMediaStream _localStream;
	/**
	    Gets the local media stream.
	*/
	public LocalMediaStream getLocalStream() {
		return _localStream;
	}
	
	private MediaStream _remoteStream;
	/**
	    Gets the remote media stream.
	*/
	public MediaStream getRemoteStream() {
		return _remoteStream;
	}
	
	/**
	    Sets the clock rate.
	*/
	public void setClockRate(int value) {
		_clockRate = value;
	}
	
	/**
	    Sets the local media stream.
	*/
	public void setLocalStream(LocalMediaStream value) {
		_localStream = value;
	}
	
	/**
	    Sets the remote media stream.
	*/
	public void setRemoteStream(MediaStream value) {
		_remoteStream = value;
	}
	
	/**
	 * Instance form of the static toJson, so callers holding an instance need not pass it.
	 */
	public String toJson() {
		return toJson(this);
	}
	
}
