package fm.icelink.webrtc;

import fm.Delegate;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.NullableInteger;
import fm.SingleAction;
import fm.StringExtensions;

import app.strings.NativeBridge;

/**
 * Represents an audio capture provider.
 */
public abstract class AudioCaptureProvider extends CaptureProvider
{
	/**
	 * Creates a new instance of the audio capture provider.
	 */
	protected AudioCaptureProvider()
	{

	}

	private SingleAction<AudioDeviceNumberChangedArgs> _onDeviceNumberChanged;

	/**
	 * Occurs when the capture device number changes.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioDeviceNumberChangedArgs> addOnDeviceNumberChanged(SingleAction<AudioDeviceNumberChangedArgs> value)
	{
		_onDeviceNumberChanged = Delegate.combine(_onDeviceNumberChanged, value);
		return value;
	}

	private SingleAction<AudioCaptureDisconnectedArgs> _onDisconnected;

	/**
	 * Occurs when the capture provider is disconnected.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioCaptureDisconnectedArgs> addOnDisconnected(SingleAction<AudioCaptureDisconnectedArgs> value)
	{
		_onDisconnected = Delegate.combine(_onDisconnected, value);
		return value;
	}

	private SingleAction<AudioFrameCapturedArgs> _onFrame;

	/**
	 * Occurs when an audio frame is captured.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioFrameCapturedArgs> addOnFrame(SingleAction<AudioFrameCapturedArgs> value)
	{
		_onFrame = Delegate.combine(_onFrame, value);
		return value;
	}

	private SingleAction<AudioCaptureLevelArgs> _onLevel;

	/**
	 * Occurs when an audio level measurement is made.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioCaptureLevelArgs> addOnLevel(SingleAction<AudioCaptureLevelArgs> value)
	{
		_onLevel = Delegate.combine(_onLevel, value);
		return value;
	}

	private SingleAction<AudioCaptureMutedArgs> _onMuted;

	/**
	 * Occurs when the capture provider is muted.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioCaptureMutedArgs> addOnMuted(SingleAction<AudioCaptureMutedArgs> value)
	{
		_onMuted = Delegate.combine(_onMuted, value);
		return value;
	}

	private SingleAction<AudioCaptureUnmutedArgs> _onUnmuted;

	/**
	 * Occurs when the capture provider is unmuted.
	 * @param value The delegate to add.
	 */
	public SingleAction<AudioCaptureUnmutedArgs> addOnUnmuted(SingleAction<AudioCaptureUnmutedArgs> value)
	{
		_onUnmuted = Delegate.combine(_onUnmuted, value);
		return value;
	}

	/**
	 * Destroys the capture provider.
	 */
	public abstract void destroy() throws Exception;

	private boolean __destroyed = false;
	private Object __destroyedLock = new Object();

	/**
	 * Destroys the capture provider internally.
	 */
	boolean destroyInternal() throws Exception
	{
		boolean result = true;

		// The flag is set before destroy() so that a second caller returns false even if destroy()
		// throws.
		synchronized(__destroyedLock)
		{
			if (__destroyed)
			{
				return false;
			}

			__destroyed = true;

			destroy();
		}

		// The disconnected event fires outside the lock, so handlers can call back into this
		// provider without deadlocking.
		SingleAction<AudioCaptureDisconnectedArgs> onDisconnected = _onDisconnected;
		if (onDisconnected != null)
		{
			AudioCaptureDisconnectedArgs args = new AudioCaptureDisconnectedArgs();
			args.setCaptureProvider(this);

			onDisconnected.invoke(args);
		}

		return result;
	}

	private int __desiredChannels;

	/**
	 * Retrieves the desired number of channels.
	 * @return The desired number of channels.
	 */
	public int getDesiredChannels()
	{
		return __desiredChannels;
	}

	private int __desiredClockRate;

	/**
	 * Retrieves the desired sound clockrate.
	 * @return The desired sound clockrate.
	 */
	public int getDesiredClockRate()
	{
		return __desiredClockRate;
	}

	private NullableInteger __desiredDeviceNumber = new NullableInteger();

	/**
	 * Retrieves the desired audio device number.
	 * @return The desired audio device number.
	 */
	public NullableInteger getDesiredDeviceNumber()
	{
		return __desiredDeviceNumber;
	}

	/**
	 * Retrieves the available device names.
	 * @return The available device names.
	 */
	public abstract String[] getDeviceNames();

	private int __deviceNumber;

	/**
	 * Retrieves the audio device number.
	 * @return The audio device number.
	 */
	public int getDeviceNumber()
	{
		return __deviceNumber;
	}

	/**
	 * Retrieves a value indicating whether this capture provider has been destroyed.
	 * @return A value indicating whether this capture provider has been destroyed.
	 */
	public boolean getIsDestroyed()
	{
		synchronized(__destroyedLock)
		{
			return __destroyed;
		}
	}

	private boolean __initialized = false;
	private Object __initializedLock = new Object();

	/**
	 * Retrieves a value indicating whether this capture provider has been initialized.
	 * @return A value indicating whether this capture provider has been initialized.
	 */
	public boolean getIsInitialized()
	{
		synchronized(__initializedLock)
		{
			return __initialized;
		}
	}

	private boolean __muted;
	private Object __mutedLock = new Object();

	/**
	 * Retrieves a value indicating whether audio capture is muted.
	 * @return A value indicating whether audio capture is muted.
	 */
	public boolean getIsMuted()
	{
		// Read without __mutedLock, so a caller may see a value just before a concurrent mute or
		// unmute changes it.
		return __muted;
	}

	private boolean __running = false;
	private Object __runningLock = new Object();

	/**
	 * Retrieves a value indicating whether audio capture is currently running.
	 * @return A value indicating whether audio capture is currently running.
	 */
	public boolean getIsRunning()
	{
		synchronized(__runningLock)
		{
			return __running;
		}
	}

	/**
	 * Retrieves the label for this capture provider.
	 */
	public abstract String getLabel();

	private String[] __targetPeerIds = null;

	/**
	 * Retrieves the target peer identifiers.
	 * @return The target peer identifiers.
	 */
	public String[] getTargetPeerIds()
	{
		return __targetPeerIds;
	}

	private float __volume = 1.0f;

	/**
	 * Retrieves the volume. If not 1, the audio frames will be manipulated to change the volume.
	 * @return The volume. If not 1, the audio frames will be manipulated to change the volume.
	 */
	public float getVolume()
	{
		return __volume;
	}

	/**
	 * Initializes this capture provider.
	 * @param args The initialization args.
	 */
	public abstract void initialize(AudioCaptureInitializeArgs args) throws Exception;

	/**
	 * Initializes this capture provider internally.
	 */
	boolean initializeInternal(AudioCaptureInitializeArgs args) throws Exception
	{
		boolean result = false;

		synchronized(__initializedLock)
		{
			// Only the first call stores the desired settings and runs initialize; later calls
			// return false and leave them unchanged.
			if (!__initialized)
			{
				__initialized = true;
				// Clearing this here makes the first frame after initialize carry no reset flag.
				__resetTimestamp = false;
				__desiredDeviceNumber = args.getDeviceNumber();
				__desiredClockRate = args.getClockRate();
				__desiredChannels = args.getChannels();

				initialize(args);

				result = true;
			}

			return result;
		}
	}

	/**
	 * Mutes the capture provider.
	 */
	public boolean mute()
	{
		boolean result = true;

		// The lock only covers the flag; the event fires outside it, and only once per change to
		// the muted state.
		synchronized(__mutedLock)
		{
			if (__muted)
			{
				return false;
			}

			__muted = true;
		}

		SingleAction<AudioCaptureMutedArgs> onMuted = _onMuted;
		if (onMuted != null)
		{
			AudioCaptureMutedArgs args = new AudioCaptureMutedArgs();
			args.setCaptureProvider(this);

			onMuted.invoke(args);
		}

		return result;
	}

	/**
	 * Raises a new audio buffer for the target peer identifiers.
	 * @param buffer The buffer.
	 */
	protected void raiseFrame(AudioBuffer buffer)
	{
		raiseFrame(buffer, getTargetPeerIds());
	}

	/**
	 * Raises a new audio buffer for the specified peers.
	 * @param buffer The buffer.
	 */
	protected void raiseFrame(AudioBuffer buffer, String[] peerIds)
	{
		// If we have an unencoded buffer, manipulate the raw frames.
		if (!buffer.getEncoded() && buffer.getLength() % 2 == 0)
		{
			// If we're muted, zero-out the frame data.
			if (getIsMuted())
			{
				// Zeroing happens in the caller's array, so the buffer's owner sees the silence
				// too.
				buffer.mute();
			}
			else if (getVolume() != 1f) // If we're not muted, check if we need to manipulate the volume.
			{
				// Loop through each sample, adjusting the volume.
				for (int x = buffer.getIndex(); x < buffer.getIndex() + buffer.getLength(); x += 2)
				{
					// Convert the short sample to float so we can adjust volume.
					short shortSample = SoundUtility.readPcmShort(buffer.getData(), x);
					// Volume is not capped at an upper value, so 2.0 doubles 20000 to 40000, which
					// the clamp below holds at 32767.
					float floatSample = ((float)shortSample) * getVolume();

					// Clamp the values to prevent under/overflow.
					if (floatSample > 32767f)
					{
						floatSample = 32767f;
					}
					if (floatSample < -32768f)
					{
						floatSample = -32768f;
					}

					SoundUtility.writePcmShort((short)floatSample, buffer.getData(), x);
				}
			}

			SingleAction<AudioCaptureLevelArgs> onLevel = _onLevel;
			if (onLevel != null)
			{
				// Get volume level measurement.
				double volume = 0;
				// The level is computed after volume and mute are applied, so a muted frame
				// reports 0. A zero-length buffer divides 0 by 0 and gives NaN.
				int volumeSampleCount = buffer.getLength() / 2;

				// Loop through each sample, checking volume.
				for (int x = buffer.getIndex(); x < buffer.getIndex() + buffer.getLength(); x += 2)
				{
					volume += MathAssistant.pow(AudioBuffer.floatFromShort(SoundUtility.readPcmShort(buffer.getData(), x)), 2.0);
				}

				// Calculate the RMS.
				volume = MathAssistant.sqrt(volume / volumeSampleCount);

				// Raise the event.
				AudioCaptureLevelArgs args = new AudioCaptureLevelArgs();
				args.setCaptureProvider(this);
				args.setLevel(volume);

				onLevel.invoke(args);
			}
		}

		// The flag set by a restart is passed on to the next frame only and then cleared, so one
		// buffer carries the reset.
		buffer.setResetTimestamp(buffer.getResetTimestamp() || __resetTimestamp);
		__resetTimestamp = false;

		// If we have an action for this, notify the consumer.
		SingleAction<AudioFrameCapturedArgs> onFrame = _onFrame;
		if (onFrame != null)
		{
			AudioFrameCapturedArgs args = new AudioFrameCapturedArgs();
			args.setCaptureProvider(this);
			args.setBuffer(buffer);
			args.setPeerIds(peerIds);

			onFrame.invoke(args);
		}
	}

	/**
	 * Occurs when the capture device number changes.
	 * @param value The delegate to remove.
	 */
	public void removeOnDeviceNumberChanged(SingleAction<AudioDeviceNumberChangedArgs> value)
	{
		_onDeviceNumberChanged = Delegate.remove(_onDeviceNumberChanged, value);
	}

	/**
	 * Occurs when the capture provider is disconnected.
	 * @param value The delegate to remove.
	 */
	public void removeOnDisconnected(SingleAction<AudioCaptureDisconnectedArgs> value)
	{
		_onDisconnected = Delegate.remove(_onDisconnected, value);
	}

	/**
	 * Occurs when an audio frame is captured.
	 * @param value The delegate to remove.
	 */
	public void removeOnFrame(SingleAction<AudioFrameCapturedArgs> value)
	{
		_onFrame = Delegate.remove(_onFrame, value);
	}

	/**
	 * Occurs when an audio level measurement is made.
	 * @param value The delegate to remove.
	 */
	public void removeOnLevel(SingleAction<AudioCaptureLevelArgs> value)
	{
		_onLevel = Delegate.remove(_onLevel, value);
	}

	/**
	 * Occurs when the capture provider is muted.
	 * @param value The delegate to remove.
	 */
	public void removeOnMuted(SingleAction<AudioCaptureMutedArgs> value)
	{
		_onMuted = Delegate.remove(_onMuted, value);
	}

	/**
	 * Occurs when the capture provider is unmuted.
	 * @param value The delegate to remove.
	 */
	public void removeOnUnmuted(SingleAction<AudioCaptureUnmutedArgs> value)
	{
		_onUnmuted = Delegate.remove(_onUnmuted, value);
	}

	/**
	 * Updates the audio device number.
	 * @param value The new audio device number.
	 */
	protected void setDeviceNumber(int value)
	{
		int lastDeviceNumber = __deviceNumber;
		__deviceNumber = value;

		SingleAction<AudioDeviceNumberChangedArgs> onDeviceNumberChanged = _onDeviceNumberChanged;
		if (onDeviceNumberChanged != null)
		{
			AudioDeviceNumberChangedArgs args = new AudioDeviceNumberChangedArgs();
			args.setCaptureProvider(this);
			args.setLastDeviceNumber(lastDeviceNumber);
			args.setDeviceNumber(value);

			onDeviceNumberChanged.invoke(args);
		}
	}

	/**
	 * Updates the target peer identifiers.
	 * @param value The new target peer identifiers.
	 */
	public void setTargetPeerIds(String[] value)
	{
		__targetPeerIds = value;
	}

	/**
	 * Updates the volume. If not 1, the audio frames will be manipulated to change the volume.
	 * @param value The new volume. If not 1, the audio frames will be manipulated to change the volume.
	 */
	public void setVolume(float value)
	{
		// Negative values become 0, which silences the frames through the volume loop.
		__volume = MathAssistant.max(value, 0.0f);
	}

	/**
	 * Starts the capture provider.
	 */
	public abstract boolean start() throws Exception;

	private volatile boolean __wasRunning;
	private volatile boolean __resetTimestamp;

	/**
	 * Starts the capture provider internally.
	 */
	boolean startInternal() throws Exception
	{
		synchronized(__runningLock)
		{
			if (__running)
			{
				return false;
			}

			// The running flag is set before start(), and cleared again if start() throws or
			// returns false.
			__running = true;

			// Restarting after an earlier stop asks the next frame to reset its timestamp, for
			// example after a pause.
			if (__wasRunning)
			{
				__resetTimestamp = true;
			}

			boolean started = false;
			try
			{
				started = start();
			}
			finally
			{
				__running = started;
			}
			return started;
		}
	}

	/**
	 * Stops the capture provider.
	 */
	public abstract void stop() throws Exception;

	/**
	 * Stops the capture provider internally.
	 */
	boolean stopInternal() throws Exception
	{
		boolean result = false;

		synchronized(__runningLock)
		{
			if (__running)
			{
				__running = false;

				stop();

				// Recorded only after stop() returns, so a stop that throws does not flag a
				// timestamp reset.
				__wasRunning = true;
				result = true;
			}

			return result;
		}
	}

	/**
	 * Switches the capture provider to the specified device number.
	 * @param value The new audio device number.
	 */
	public boolean switchToDeviceNumber(int value)
	{
		// The new number is stored as the desired device; the actual device number changes only
		// when the subclass calls setDeviceNumber.
		if (value != __deviceNumber)
		{
			try
			{
				stopInternal();
				__desiredDeviceNumber = new NullableInteger(value);
				return startInternal();
			}
			catch (Exception ex)
			{
				// Failures are logged and reported as false rather than thrown to the caller.
				Log.error(StringExtensions.format(NativeBridge.getString(16955), IntegerExtensions.toString(Integer.valueOf(value))), ex);

				return false;
			}
		}
		else
		{
			return true;
		}
	}

	/**
	 * Unmutes the capture provider.
	 */
	public boolean unmute()
	{
		boolean result = false;

		synchronized(__mutedLock)
		{
			if (!__muted)
			{
				return result;
			}

			__muted = false;
		}

		SingleAction<AudioCaptureUnmutedArgs> onUnmuted = _onUnmuted;
		if (onUnmuted != null)
		{
			AudioCaptureUnmutedArgs args = new AudioCaptureUnmutedArgs();
			args.setCaptureProvider(this);

			onUnmuted.invoke(args);
		}

		return true;
	}
}
