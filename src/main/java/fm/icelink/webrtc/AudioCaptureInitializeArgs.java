package fm.icelink.webrtc;

import fm.NullableInteger;
import fm.Serializable;

/**
 * Provides initialization args for audio capture providers.
 */
public class AudioCaptureInitializeArgs extends Serializable
{
	/**
	 * Generates a new instance from its JSON representation.
	 * @param json The JSON representation.
	 * @return The deserialized instance.
	 */
	public static AudioCaptureInitializeArgs fromJson(String json) throws Exception
	{
		// Deserialization is delegated to Serializer.
		return Serializer.deserializeAudioCaptureInitializeArgs(json);
	}

	/**
	 * Converts an instance to a JSON representation.
	 * @param audioCaptureInitializeArgs The native representation.
	 * @return The JSON representation.
	 */
	public static String toJson(AudioCaptureInitializeArgs audioCaptureInitializeArgs)
	{
		return Serializer.serializeAudioCaptureInitializeArgs(audioCaptureInitializeArgs);
	}

	/**
	 * Creates a new instance of args.
	 */
	public AudioCaptureInitializeArgs()
	{
		// Both device numbers start as empty NullableInteger instances, not null, so readers can
		// check for a value without checking for null first.
		_deviceNumber = new NullableInteger();
		_videoDeviceNumber = new NullableInteger();
	}

	private int _channels;

	/**
	 * Retrieves the number of channels.
	 * @return The number of channels.
	 */
	public int getChannels()
	{
		return _channels;
	}

	private int _clockRate;

	/**
	 * Retrieves the sound clockrate.
	 * @return The sound clockrate.
	 */
	public int getClockRate()
	{
		return _clockRate;
	}

	private NullableInteger _deviceNumber;

	/**
	 * Retrieves the audio device number.
	 * @return The audio device number.
	 */
	public NullableInteger getDeviceNumber()
	{
		return _deviceNumber;
	}

	private LocalMediaStream _localStream;

	/**
	 * Retrieves the associated stream.
	 * @return The associated stream.
	 */
	public LocalMediaStream getLocalStream()
	{
		return _localStream;
	}

	private boolean _video;

	/**
	 * Retrieves a value indicating whether to capture video as well.
	 * @return A value indicating whether to capture video as well.
	 */
	public boolean getVideo()
	{
		return _video;
	}

	private int _videoClockRate;

	/**
	 * Retrieves the video clockrate.
	 * @return The video clockrate.
	 */
	public int getVideoClockRate()
	{
		return _videoClockRate;
	}

	private NullableInteger _videoDeviceNumber;

	/**
	 * Retrieves the video device number.
	 * @return The video device number.
	 */
	public NullableInteger getVideoDeviceNumber()
	{
		return _videoDeviceNumber;
	}

	private int _videoFrameRate;

	/**
	 * Retrieves the video capture frame rate.
	 * @return The video capture frame rate.
	 */
	public int getVideoFrameRate()
	{
		return _videoFrameRate;
	}

	private int _videoHeight;

	/**
	 * Retrieves the video capture height.
	 * @return The video capture height.
	 */
	public int getVideoHeight()
	{
		return _videoHeight;
	}

	private int _videoWidth;

	/**
	 * Retrieves the video capture width.
	 * @return The video capture width.
	 */
	public int getVideoWidth()
	{
		return _videoWidth;
	}

	/**
	 * Updates the number of channels.
	 * @param channels The new number of channels.
	 */
	public void setChannels(int channels)
	{
		_channels = channels;
	}

	/**
	 * Updates the sound clockrate.
	 * @param clockRate The new sound clockrate.
	 */
	public void setClockRate(int clockRate)
	{
		_clockRate = clockRate;
	}

	/**
	 * Updates the audio device number.
	 * @param deviceNumber The new audio device number.
	 */
	public void setDeviceNumber(NullableInteger deviceNumber)
	{
		_deviceNumber = deviceNumber;
	}

	/**
	 * Updates the associated stream.
	 * @param localStream The new associated stream.
	 */
	public void setLocalStream(LocalMediaStream localStream)
	{
		_localStream = localStream;
	}

	/**
	 * Updates a value indicating whether to capture video as well.
	 * @param video The new value indicating whether to capture video as well.
	 */
	public void setVideo(boolean video)
	{
		_video = video;
	}

	/**
	 * Updates the video clockrate.
	 * @param videoClockRate The new video clockrate.
	 */
	public void setVideoClockRate(int videoClockRate)
	{
		_videoClockRate = videoClockRate;
	}

	/**
	 * Updates the video device number.
	 * @param videoDeviceNumber The new video device number.
	 */
	public void setVideoDeviceNumber(NullableInteger videoDeviceNumber)
	{
		_videoDeviceNumber = videoDeviceNumber;
	}

	/**
	 * Updates the video capture frame rate.
	 * @param videoFrameRate The new video capture frame rate.
	 */
	public void setVideoFrameRate(int videoFrameRate)
	{
		_videoFrameRate = videoFrameRate;
	}

	/**
	 * Updates the video capture height.
	 * @param videoHeight The new video capture height.
	 */
	public void setVideoHeight(int videoHeight)
	{
		_videoHeight = videoHeight;
	}

	/**
	 * Updates the video capture width.
	 * @param videoWidth The new video capture width.
	 */
	public void setVideoWidth(int videoWidth)
	{
		_videoWidth = videoWidth;
	}

	/**
	 * Serializes the instance to a JSON representation.
	 */
	public String toJson()
	{
		return AudioCaptureInitializeArgs.toJson(this);
	}
}
