/*
 * Converts this package's capture, render, local-start and data-channel argument objects to and
 * from strings. Each public deserialize method passes fm.Serializer two things: one of the create
 * factories, and a per-property callback that matches a property name against a key from
 * NativeBridge.strings and sets the matching field. Each public serialize method passes it a
 * callback that fills a HashMap with one serialized value per key. Nested values, such as a
 * channel inside receive args or a layout scale inside base media args, are converted by calling
 * other methods of this class, and the three local-start types share one base-media callback for
 * their common properties. The class keeps no state, and every method is static.
 */
package fm.icelink.webrtc;

import fm.Crypto;
import fm.DeserializeCallback;
import fm.EmptyFunction;
import fm.Global;
import fm.HashMapExtensions;
import fm.NullableBoolean;
import fm.NullableInteger;
import fm.NullableLong;
import fm.SerializeCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * Has no fields. Its only instance member is the empty constructor, so callers work through the
 * static methods.
 */
class Serializer
{
	public Serializer()
	{
	}

	/**
	 * Factory handed to deserializeAudioCaptureInitializeArgs. Fields that the serialized text
	 * does not mention keep whatever this no-argument constructor gives them, because the callback
	 * only sets properties that appear and, for plain ints and booleans, hold a value.
	 */
	static AudioCaptureInitializeArgs createAudioCaptureInitializeArgs()
	{
		return new AudioCaptureInitializeArgs();
	}
	/**
	 * Factory for deserializeAudioRenderInitializeArgs. The clock rate and channel count keep
	 * their constructor values unless the input supplies them with a value.
	 */
	static AudioRenderInitializeArgs createAudioRenderInitializeArgs()
	{
		return new AudioRenderInitializeArgs();
	}
	/**
	 * Declared to throw, so every anonymous factory that calls it catches the exception and
	 * returns null instead. The DataChannelInfo is built with one fixed string argument before any
	 * property from the input is applied.
	 */
	static DataChannelInfo createDataChannelInfo() throws Exception
	{
		return new DataChannelInfo(NativeBridge.strings(15832));
	}
	static DataChannelReceiveArgs createDataChannelReceiveArgs()
	{
		return new DataChannelReceiveArgs();
	}
	static LocalStartArgs createLocalStartArgs()
	{
		return new LocalStartArgs();
	}
	static LocalStartFailureArgs createLocalStartFailureArgs()
	{
		return new LocalStartFailureArgs();
	}
	static LocalStartSuccessArgs createLocalStartSuccessArgs()
	{
		return new LocalStartSuccessArgs();
	}
	/**
	 * Starts from the constructor arguments false and two fixed strings.
	 * deserializeReliableDataChannelCallback then overwrites only the properties present in the
	 * input.
	 */
	static ReliableDataChannel createReliableDataChannel()
	{
		return new ReliableDataChannel(false, NativeBridge.strings(15833), NativeBridge.strings(15834));
	}
	static ReliableDataReceiveArgs createReliableDataReceiveArgs()
	{
		return new ReliableDataReceiveArgs();
	}
	static VideoCaptureInitializeArgs createVideoCaptureInitializeArgs()
	{
		return new VideoCaptureInitializeArgs();
	}
	static VideoRenderInitializeArgs createVideoRenderInitializeArgs()
	{
		return new VideoRenderInitializeArgs();
	}

	/**
	 * Returns the object that fm.Serializer.deserializeObjectFast builds from the factory and
	 * callback below. Both anonymous wrappers catch every Exception: a failing factory yields
	 * null, and a failing property callback is dropped. Any exception leaving this method can
	 * therefore only come from the library call itself. The same wrapper pattern repeats in every
	 * public deserialize and serialize method of this class.
	 */
	public static AudioCaptureInitializeArgs deserializeAudioCaptureInitializeArgs(final String serializedAudioCaptureInitializeArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedAudioCaptureInitializeArgs, new EmptyFunction<AudioCaptureInitializeArgs>() { @Override public AudioCaptureInitializeArgs invoke() { AudioCaptureInitializeArgs result = null; try { result = createAudioCaptureInitializeArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<AudioCaptureInitializeArgs>() { @Override public void invoke(AudioCaptureInitializeArgs obj, String propertyName, String propertyValue) { try { deserializeAudioCaptureInitializeArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeAudioCaptureInitializeArgsCallback(final AudioCaptureInitializeArgs audioCaptureInitializeArgs, final String propertyName, final String propertyValue)
	{
		// Runs once per property with its name and raw serialized value. Names are compared with
		// String.equals and are not checked for null first, so a null name throws here and the
		// wrapper in deserializeAudioCaptureInitializeArgs catches it. A name that matches no key
		// is ignored. Each key must be the same text as the key
		// serializeAudioCaptureInitializeArgsCallback writes for that field, even though the two
		// are fetched by separate NativeBridge.strings calls.
		if (propertyName.equals(NativeBridge.strings(15835)))
		{
			// The device-number setter takes the NullableInteger itself. A result without a value
			// is therefore stored as an empty NullableInteger rather than skipped, unlike the
			// plain int fields below.
			audioCaptureInitializeArgs.setDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15836)))
		{
			NullableInteger audioCaptureClockRate = fm.Serializer.deserializeInteger(propertyValue);
			// Clock rate is a plain int on the target, so it is set only when the deserialized
			// NullableInteger has a value; otherwise the constructor default stays. The same
			// has-value guard applies to every int and boolean property in this callback.
			if (audioCaptureClockRate.getHasValue())
			{
				audioCaptureInitializeArgs.setClockRate(audioCaptureClockRate.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15837)))
		{
			NullableInteger audioCaptureChannels = fm.Serializer.deserializeInteger(propertyValue);
			if (audioCaptureChannels.getHasValue())
			{
				audioCaptureInitializeArgs.setChannels(audioCaptureChannels.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15838)))
		{
			// Audio capture args also carry the companion video settings. This branch and the
			// following ones fill those video fields from their own keys.
			NullableBoolean videoCaptureAudio = fm.Serializer.deserializeBoolean(propertyValue);
			if (videoCaptureAudio.getHasValue())
			{
				audioCaptureInitializeArgs.setVideo(videoCaptureAudio.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15839)))
		{
			// Like the audio device number, this is stored as the NullableInteger with no
			// has-value check. An empty result replaces any earlier value with an empty one.
			audioCaptureInitializeArgs.setVideoDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15840)))
		{
			NullableInteger videoCaptureVideoWidth = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureVideoWidth.getHasValue())
			{
				audioCaptureInitializeArgs.setVideoWidth(videoCaptureVideoWidth.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15841)))
		{
			NullableInteger videoCaptureVideoHeight = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureVideoHeight.getHasValue())
			{
				audioCaptureInitializeArgs.setVideoHeight(videoCaptureVideoHeight.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15842)))
		{
			NullableInteger videoCaptureVideoFrameRate = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureVideoFrameRate.getHasValue())
			{
				audioCaptureInitializeArgs.setVideoFrameRate(videoCaptureVideoFrameRate.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15843)))
		{
			NullableInteger videoCaptureVideoClockRate = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureVideoClockRate.getHasValue())
			{
				audioCaptureInitializeArgs.setVideoClockRate(videoCaptureVideoClockRate.getValue());
			}
		}
	}
	/**
	 * Same wrapper pattern as deserializeAudioCaptureInitializeArgs, using the Fast variant that
	 * serializeAudioRenderInitializeArgs also uses. Only two properties are read: clock rate and
	 * channel count.
	 */
	public static AudioRenderInitializeArgs deserializeAudioRenderInitializeArgs(final String serializedAudioRenderInitializeArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedAudioRenderInitializeArgs, new EmptyFunction<AudioRenderInitializeArgs>() { @Override public AudioRenderInitializeArgs invoke() { AudioRenderInitializeArgs result = null; try { result = createAudioRenderInitializeArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<AudioRenderInitializeArgs>() { @Override public void invoke(AudioRenderInitializeArgs obj, String propertyName, String propertyValue) { try { deserializeAudioRenderInitializeArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeAudioRenderInitializeArgsCallback(final AudioRenderInitializeArgs audioRenderInitializeArgs, final String propertyName, final String propertyValue)
	{
		// Unlike the capture callbacks, this one checks for a null property name first and skips
		// it, then compares keys with Global.equals.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15844)))
			{
				NullableInteger audioRenderClockRate = fm.Serializer.deserializeInteger(propertyValue);
				// Applied only when the value parses into a NullableInteger that has a value;
				// otherwise the render args keep their constructor clock rate.
				if (audioRenderClockRate.getHasValue())
				{
					audioRenderInitializeArgs.setClockRate(audioRenderClockRate.getValue());
				}
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15845)))
			{
				NullableInteger audioRenderChannels = fm.Serializer.deserializeInteger(propertyValue);
				if (audioRenderChannels.getHasValue())
				{
					audioRenderInitializeArgs.setChannels(audioRenderChannels.getValue());
				}
			}
		}
	}
	/*package*/ static void deserializeBaseMediaArgsCallback(final BaseMediaArgs baseMediaArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// Shared by the LocalStartArgs, LocalStartSuccessArgs and LocalStartFailureArgs callbacks,
		// which pass their object in as a BaseMediaArgs, so a property added here is read for all
		// three. propertyName.equals is called directly, so a null name throws out to the calling
		// wrapper. The method declares Exception because the layout-scale and video-source helpers
		// it calls can throw.
		if (propertyName.equals(NativeBridge.strings(15846)))
		{
			// Audio and video flags are booleans on the target, so they are set only when the
			// NullableBoolean has a value.
			NullableBoolean baseMediaAudio = fm.Serializer.deserializeBoolean(propertyValue);
			if (baseMediaAudio.getHasValue())
			{
				baseMediaArgs.setAudio(baseMediaAudio.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15847)))
		{
			NullableBoolean baseMediaVideo = fm.Serializer.deserializeBoolean(propertyValue);
			if (baseMediaVideo.getHasValue())
			{
				baseMediaArgs.setVideo(baseMediaVideo.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15848)))
		{
			NullableInteger baseMediaVideoWidth = fm.Serializer.deserializeInteger(propertyValue);
			if (baseMediaVideoWidth.getHasValue())
			{
				baseMediaArgs.setVideoWidth(baseMediaVideoWidth.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15849)))
		{
			NullableInteger baseMediaVideoHeight = fm.Serializer.deserializeInteger(propertyValue);
			if (baseMediaVideoHeight.getHasValue())
			{
				baseMediaArgs.setVideoHeight(baseMediaVideoHeight.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15850)))
		{
			NullableInteger baseMediaVideoFrameRate = fm.Serializer.deserializeInteger(propertyValue);
			if (baseMediaVideoFrameRate.getHasValue())
			{
				baseMediaArgs.setVideoFrameRate(baseMediaVideoFrameRate.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15851)))
		{
			// Audio and video device numbers are stored as NullableInteger with no has-value
			// check. This matches the serialize side, which writes these two keys only when they
			// hold a value.
			baseMediaArgs.setAudioDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15852)))
		{
			baseMediaArgs.setVideoDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15853)))
		{
			// The value is itself a serialized string. deserializeLayoutScale unwraps it and maps
			// it to an enum, falling back to Contain when no key matches. The preview scale on the
			// next branch uses the same helper.
			baseMediaArgs.setDefaultVideoScale(deserializeLayoutScale(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15854)))
		{
			baseMediaArgs.setDefaultVideoPreviewScale(deserializeLayoutScale(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15855)))
		{
			// deserializeVideoSource maps the nested string to Camera or Screen and falls back to
			// Camera.
			baseMediaArgs.setDefaultVideoSource(deserializeVideoSource(propertyValue));
		}
	}
	/**
	 * Uses the plain deserializeObject rather than the Fast variant, as do all the data-channel
	 * types. serializeDataChannelInfo uses the matching serializeObject, so if one direction
	 * changes variant, the other should change with it.
	 */
	public static DataChannelInfo deserializeDataChannelInfo(final String serializedDataChannelInfo) throws Exception
	{
		return fm.Serializer.deserializeObject(serializedDataChannelInfo, new EmptyFunction<DataChannelInfo>() { @Override public DataChannelInfo invoke() { DataChannelInfo result = null; try { result = createDataChannelInfo(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<DataChannelInfo>() { @Override public void invoke(DataChannelInfo obj, String propertyName, String propertyValue) { try { deserializeDataChannelInfoCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/**
	 * Array form: fm.Serializer.deserializeObjectArray returns a list built with the same factory
	 * and property callback as the single-object form.
	 */
	public static DataChannelInfo[] deserializeDataChannelInfoArray(final String serializedDataChannelInfoArray) throws Exception
	{
		ArrayList<DataChannelInfo> dataChannelInfoList = fm.Serializer.deserializeObjectArray(serializedDataChannelInfoArray, new EmptyFunction<DataChannelInfo>() { @Override public DataChannelInfo invoke() { DataChannelInfo result = null; try { result = createDataChannelInfo(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<DataChannelInfo>() { @Override public void invoke(DataChannelInfo obj, String propertyName, String propertyValue) { try { deserializeDataChannelInfoCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
		// A null list is returned as a null array rather than an empty one. Otherwise toArray with
		// a zero-length seed allocates an array of the list's size in list order, so a three-item
		// list gives a DataChannelInfo[3].
		return null == dataChannelInfoList ? null : dataChannelInfoList.toArray(new DataChannelInfo[0]);
	}
	/*package*/ static void deserializeDataChannelInfoCallback(final DataChannelInfo dataChannelInfo, final String propertyName, final String propertyValue) throws Exception
	{
		// Skips a null name instead of throwing, then compares keys with Global.equals. A name
		// matching none of the three keys changes nothing.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15856)))
			{
				// Label and cname are set from deserializeString without any check, so whatever it
				// returns replaces the factory's value.
				dataChannelInfo.setLabel(fm.Serializer.deserializeString(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15857)))
			{
				// The synchronization source is a long, read through NullableLong and applied only
				// when it has a value. serializeDataChannelInfoCallback always writes it, so it is
				// normally present.
				NullableLong dataChannelInfoSynchronizationSource = fm.Serializer.deserializeLong(propertyValue);
				if (dataChannelInfoSynchronizationSource.getHasValue())
				{
					dataChannelInfo.setSynchronizationSource(dataChannelInfoSynchronizationSource.getValue());
				}
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15858)))
			{
				dataChannelInfo.setCname(fm.Serializer.deserializeString(propertyValue));
			}
		}
	}
	/**
	 * Plain deserializeObject variant, paired with serializeDataChannelReceiveArgs. The nested
	 * channel info is parsed recursively through deserializeDataChannelInfo.
	 */
	public static DataChannelReceiveArgs deserializeDataChannelReceiveArgs(final String serializedDataChannelReceiveArgs) throws Exception
	{
		return fm.Serializer.deserializeObject(serializedDataChannelReceiveArgs, new EmptyFunction<DataChannelReceiveArgs>() { @Override public DataChannelReceiveArgs invoke() { DataChannelReceiveArgs result = null; try { result = createDataChannelReceiveArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<DataChannelReceiveArgs>() { @Override public void invoke(DataChannelReceiveArgs obj, String propertyName, String propertyValue) { try { deserializeDataChannelReceiveArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeDataChannelReceiveArgsCallback(final DataChannelReceiveArgs dataChannelReceiveArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// A null name is skipped. Only two keys are recognised: the nested channel info and the
		// data string.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15859)))
			{
				// The value is a complete serialized DataChannelInfo that
				// serializeDataChannelReceiveArgsCallback stores as is, without serializeString.
				// It is therefore parsed with deserializeDataChannelInfo rather than unwrapped as
				// a string, and any failure inside that call is caught by this method's own
				// wrapper.
				dataChannelReceiveArgs.setChannelInfo(deserializeDataChannelInfo(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15860)))
			{
				dataChannelReceiveArgs.setData(fm.Serializer.deserializeString(propertyValue));
			}
		}
	}
	/**
	 * Maps a serialized layout-scale string to the enum. Because it starts from Contain, any
	 * string matching none of the three keys yields Contain, so this method never returns null.
	 */
	public static LayoutScale deserializeLayoutScale(final String serializedLayoutScale) throws Exception
	{
		LayoutScale layoutScale = LayoutScale.Contain;

		// The input is first unwrapped with deserializeString. The result is then dereferenced by
		// equals, so if it is null the call throws out of this method and into the caller's
		// wrapper.
		String layoutScaleString = fm.Serializer.deserializeString(serializedLayoutScale);
		// Matching the Contain key gives the same result as matching nothing. Only the Cover and
		// Stretch keys change the result.
		if (layoutScaleString.equals(NativeBridge.strings(15861)))
		{
			layoutScale = LayoutScale.Contain;
		}
		else if (layoutScaleString.equals(NativeBridge.strings(15862)))
		{
			layoutScale = LayoutScale.Cover;
		}
		else if (layoutScaleString.equals(NativeBridge.strings(15863)))
		{
			layoutScale = LayoutScale.Stretch;
		}

		return layoutScale;
	}
	/**
	 * Fast variant, matching serializeLocalStartArgs. Local-start args carry only the shared
	 * base-media properties.
	 */
	public static LocalStartArgs deserializeLocalStartArgs(final String serializedLocalStartArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedLocalStartArgs, new EmptyFunction<LocalStartArgs>() { @Override public LocalStartArgs invoke() { LocalStartArgs result = null; try { result = createLocalStartArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<LocalStartArgs>() { @Override public void invoke(LocalStartArgs obj, String propertyName, String propertyValue) { try { deserializeLocalStartArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeLocalStartArgsCallback(final LocalStartArgs localStartArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// Delegates every property, including unknown and null names, to the base-media callback.
		deserializeBaseMediaArgsCallback(localStartArgs, propertyName, propertyValue);
	}
	/**
	 * Fast variant, paired with serializeLocalStartFailureArgs. The only extra property beyond
	 * base media is the failure's exception.
	 */
	public static LocalStartFailureArgs deserializeLocalStartFailureArgs(final String serializedLocalStartFailureArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedLocalStartFailureArgs, new EmptyFunction<LocalStartFailureArgs>() { @Override public LocalStartFailureArgs invoke() { LocalStartFailureArgs result = null; try { result = createLocalStartFailureArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<LocalStartFailureArgs>() { @Override public void invoke(LocalStartFailureArgs obj, String propertyName, String propertyValue) { try { deserializeLocalStartFailureArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeLocalStartFailureArgsCallback(final LocalStartFailureArgs localStartFailureArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// The exception key is tested first, and every other name, including a null one, falls
		// through to the base-media callback. The exception is rebuilt as a plain Exception
		// carrying only the serialized message, so its class and stack trace are not restored. For
		// example, an IllegalStateException with message x comes back as an Exception whose
		// getMessage() is x.
		if (null != propertyName && Global.equals(propertyName, NativeBridge.strings(15864)))
		{
			localStartFailureArgs.setException(new Exception(fm.Serializer.deserializeString(propertyValue)));
		}
		else
		{
			deserializeBaseMediaArgsCallback(localStartFailureArgs, propertyName, propertyValue);
		}
	}
	/**
	 * Fast variant, matching serializeLocalStartSuccessArgs. Success args carry only the shared
	 * base-media properties.
	 */
	public static LocalStartSuccessArgs deserializeLocalStartSuccessArgs(final String serializedLocalStartSuccessArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedLocalStartSuccessArgs, new EmptyFunction<LocalStartSuccessArgs>() { @Override public LocalStartSuccessArgs invoke() { LocalStartSuccessArgs result = null; try { result = createLocalStartSuccessArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<LocalStartSuccessArgs>() { @Override public void invoke(LocalStartSuccessArgs obj, String propertyName, String propertyValue) { try { deserializeLocalStartSuccessArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeLocalStartSuccessArgsCallback(final LocalStartSuccessArgs localStartSuccessArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// Delegates everything to the shared base-media callback, like
		// deserializeLocalStartArgsCallback.
		deserializeBaseMediaArgsCallback(localStartSuccessArgs, propertyName, propertyValue);
	}
	/**
	 * Plain deserializeObject variant. The factory seeds the channel with false and two fixed
	 * strings before the properties are applied.
	 */
	public static ReliableDataChannel deserializeReliableDataChannel(final String serializedReliableDataChannel) throws Exception
	{
		return fm.Serializer.deserializeObject(serializedReliableDataChannel, new EmptyFunction<ReliableDataChannel>() { @Override public ReliableDataChannel invoke() { ReliableDataChannel result = null; try { result = createReliableDataChannel(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<ReliableDataChannel>() { @Override public void invoke(ReliableDataChannel obj, String propertyName, String propertyValue) { try { deserializeReliableDataChannelCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/**
	 * Array form built from the same factory and callback as deserializeReliableDataChannel.
	 */
	public static ReliableDataChannel[] deserializeReliableDataChannelArray(final String serializedReliableDataChannelArray) throws Exception
	{
		ArrayList<ReliableDataChannel> reliableDataChannelList = fm.Serializer.deserializeObjectArray(serializedReliableDataChannelArray, new EmptyFunction<ReliableDataChannel>() { @Override public ReliableDataChannel invoke() { ReliableDataChannel result = null; try { result = createReliableDataChannel(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<ReliableDataChannel>() { @Override public void invoke(ReliableDataChannel obj, String propertyName, String propertyValue) { try { deserializeReliableDataChannelCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
		// A null list gives a null array, not an empty one. Otherwise the array has the list's
		// size and order.
		return null == reliableDataChannelList ? null : reliableDataChannelList.toArray(new ReliableDataChannel[0]);
	}
	/*package*/ static void deserializeReliableDataChannelCallback(final ReliableDataChannel reliableDataChannel, final String propertyName, final String propertyValue) throws Exception
	{
		// A null name is skipped. Label, subprotocol and identifier are string keys set from
		// deserializeString without a check, and unordered is a boolean applied only when it has a
		// value.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15865)))
			{
				reliableDataChannel.setLabel(fm.Serializer.deserializeString(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15866)))
			{
				reliableDataChannel.setSubprotocol(fm.Serializer.deserializeString(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15867)))
			{
				reliableDataChannel.setIdentifier(fm.Serializer.deserializeString(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15868)))
			{
				// Only a NullableBoolean that has a value changes the channel, so a missing or
				// empty value keeps the false the factory passed to the constructor.
				NullableBoolean reliableDataChannelUnordered = fm.Serializer.deserializeBoolean(propertyValue);
				if (reliableDataChannelUnordered.getHasValue())
				{
					reliableDataChannel.setUnordered(reliableDataChannelUnordered.getValue());
				}
			}
		}
	}
	/**
	 * Plain deserializeObject variant. A receive payload may carry a nested channel, a string,
	 * bytes, or any mix of them.
	 */
	public static ReliableDataReceiveArgs deserializeReliableDataReceiveArgs(final String serializedReliableDataReceiveArgs) throws Exception
	{
		return fm.Serializer.deserializeObject(serializedReliableDataReceiveArgs, new EmptyFunction<ReliableDataReceiveArgs>() { @Override public ReliableDataReceiveArgs invoke() { ReliableDataReceiveArgs result = null; try { result = createReliableDataReceiveArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<ReliableDataReceiveArgs>() { @Override public void invoke(ReliableDataReceiveArgs obj, String propertyName, String propertyValue) { try { deserializeReliableDataReceiveArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeReliableDataReceiveArgsCallback(final ReliableDataReceiveArgs reliableDataReceiveArgs, final String propertyName, final String propertyValue) throws Exception
	{
		// A null name is skipped, and unknown names are ignored.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15869)))
			{
				// The value is a complete serialized ReliableDataChannel stored as is by the
				// serialize side, so it goes through deserializeReliableDataChannel rather than
				// deserializeString.
				reliableDataReceiveArgs.setChannel(deserializeReliableDataChannel(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15870)))
			{
				reliableDataReceiveArgs.setDataString(fm.Serializer.deserializeString(propertyValue));
			}
			else if (Global.equals(propertyName, NativeBridge.strings(15871)))
			{
				// Bytes travel as a string. The value is unwrapped with deserializeString and then
				// decoded with Crypto.base64Decode, reversing the Crypto.base64Encode step in
				// serializeReliableDataReceiveArgsCallback.
				reliableDataReceiveArgs.setDataBytes(Crypto.base64Decode(fm.Serializer.deserializeString(propertyValue)));
			}
		}
	}
	/**
	 * Fast variant, paired with serializeVideoCaptureInitializeArgs. It mirrors the audio capture
	 * args with the roles swapped: video fields first, plus companion audio settings.
	 */
	public static VideoCaptureInitializeArgs deserializeVideoCaptureInitializeArgs(final String serializedVideoCaptureInitializeArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedVideoCaptureInitializeArgs, new EmptyFunction<VideoCaptureInitializeArgs>() { @Override public VideoCaptureInitializeArgs invoke() { VideoCaptureInitializeArgs result = null; try { result = createVideoCaptureInitializeArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<VideoCaptureInitializeArgs>() { @Override public void invoke(VideoCaptureInitializeArgs obj, String propertyName, String propertyValue) { try { deserializeVideoCaptureInitializeArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeVideoCaptureInitializeArgsCallback(final VideoCaptureInitializeArgs videoCaptureInitializeArgs, final String propertyName, final String propertyValue)
	{
		// Called per property with no null check on the name, so a null name throws into the
		// wrapper and is dropped. The device numbers are stored as NullableInteger directly, while
		// ints and the audio flag are applied only when they have a value.
		if (propertyName.equals(NativeBridge.strings(15872)))
		{
			// Stored with no has-value check, matching the serialize side, which writes this key
			// only when it holds a value.
			videoCaptureInitializeArgs.setDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15873)))
		{
			NullableInteger videoCaptureWidth = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureWidth.getHasValue())
			{
				videoCaptureInitializeArgs.setWidth(videoCaptureWidth.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15874)))
		{
			NullableInteger videoCaptureHeight = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureHeight.getHasValue())
			{
				videoCaptureInitializeArgs.setHeight(videoCaptureHeight.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15875)))
		{
			NullableInteger videoCaptureFrameRate = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureFrameRate.getHasValue())
			{
				videoCaptureInitializeArgs.setFrameRate(videoCaptureFrameRate.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15876)))
		{
			NullableInteger videoCaptureClockRate = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureClockRate.getHasValue())
			{
				videoCaptureInitializeArgs.setClockRate(videoCaptureClockRate.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15877)))
		{
			NullableBoolean videoCaptureAudio = fm.Serializer.deserializeBoolean(propertyValue);
			if (videoCaptureAudio.getHasValue())
			{
				videoCaptureInitializeArgs.setAudio(videoCaptureAudio.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15878)))
		{
			// The companion audio device number is also stored as the NullableInteger itself, so
			// an empty value is kept as empty.
			videoCaptureInitializeArgs.setAudioDeviceNumber(fm.Serializer.deserializeInteger(propertyValue));
		}
		else if (propertyName.equals(NativeBridge.strings(15879)))
		{
			// Channels and clock rate here are plain ints, so they keep their constructor values
			// unless the input gives a value.
			NullableInteger videoCaptureAudioChannels = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureAudioChannels.getHasValue())
			{
				videoCaptureInitializeArgs.setAudioChannels(videoCaptureAudioChannels.getValue());
			}
		}
		else if (propertyName.equals(NativeBridge.strings(15880)))
		{
			NullableInteger videoCaptureAudioClockRate = fm.Serializer.deserializeInteger(propertyValue);
			if (videoCaptureAudioClockRate.getHasValue())
			{
				videoCaptureInitializeArgs.setAudioClockRate(videoCaptureAudioClockRate.getValue());
			}
		}
	}
	/**
	 * Fast variant, paired with serializeVideoRenderInitializeArgs. Clock rate is the only
	 * property.
	 */
	public static VideoRenderInitializeArgs deserializeVideoRenderInitializeArgs(final String serializedVideoRenderInitializeArgs) throws Exception
	{
		return fm.Serializer.deserializeObjectFast(serializedVideoRenderInitializeArgs, new EmptyFunction<VideoRenderInitializeArgs>() { @Override public VideoRenderInitializeArgs invoke() { VideoRenderInitializeArgs result = null; try { result = createVideoRenderInitializeArgs(); } catch (Exception ex) { } return result; }}, new DeserializeCallback<VideoRenderInitializeArgs>() { @Override public void invoke(VideoRenderInitializeArgs obj, String propertyName, String propertyValue) { try { deserializeVideoRenderInitializeArgsCallback(obj, propertyName, propertyValue); } catch (Exception ex) { } }});
	}
	/*package*/ static void deserializeVideoRenderInitializeArgsCallback(final VideoRenderInitializeArgs videoRenderInitializeArgs, final String propertyName, final String propertyValue)
	{
		// A null name is skipped. Only the clock-rate key is recognised, and only a value-bearing
		// NullableInteger changes the field.
		if (null != propertyName)
		{
			if (Global.equals(propertyName, NativeBridge.strings(15881)))
			{
				NullableInteger videoRenderClockRate = fm.Serializer.deserializeInteger(propertyValue);
				if (videoRenderClockRate.getHasValue())
				{
					videoRenderInitializeArgs.setClockRate(videoRenderClockRate.getValue());
				}
			}
		}
	}
	/**
	 * Maps a serialized video-source string to the enum. Because it starts from Camera, any string
	 * matching neither key yields Camera, so the result is never null.
	 */
	public static VideoSource deserializeVideoSource(final String serializedVideoSource) throws Exception
	{
		VideoSource videoSource = VideoSource.Camera;

		// As in deserializeLayoutScale, the unwrapped string is dereferenced by equals, so a null
		// result throws out of this method.
		String videoSourceString = fm.Serializer.deserializeString(serializedVideoSource);
		if (videoSourceString.equals(NativeBridge.strings(15882)))
		{
			videoSource = VideoSource.Camera;
		}
		else if (videoSourceString.equals(NativeBridge.strings(15883)))
		{
			videoSource = VideoSource.Screen;
		}

		return videoSource;
	}
	/**
	 * Returns what fm.Serializer.serializeObjectFast produces from the map the callback fills. The
	 * wrapper swallows callback exceptions, so a getter that throws midway leaves the map holding
	 * only the entries put before it.
	 */
	public static String serializeAudioCaptureInitializeArgs(final AudioCaptureInitializeArgs audioCaptureInitializeArgs)
	{
		return fm.Serializer.serializeObjectFast(audioCaptureInitializeArgs, new SerializeCallback<AudioCaptureInitializeArgs>() { @Override public void invoke(AudioCaptureInitializeArgs obj, HashMap<String, String> props) { try { serializeAudioCaptureInitializeArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeAudioCaptureInitializeArgsCallback(final AudioCaptureInitializeArgs audioCaptureInitializeArgs, final HashMap<String, String> props)
	{
		// The two device numbers are written only when they hold a value. Every other field is
		// written unconditionally, boxed into a NullableInteger or NullableBoolean that always has
		// a value. A reader that finds no device key leaves the factory's device number untouched.
		if (audioCaptureInitializeArgs.getDeviceNumber().getHasValue())
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15884), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getDeviceNumber().getValue())));
		}
		// Clock rate, channels and the video flag and sizes are primitives, so they are always
		// present in the output.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15885), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getClockRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15886), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getChannels())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15887), fm.Serializer.serializeBoolean(new NullableBoolean(audioCaptureInitializeArgs.getVideo())));
		// The video device number follows the same has-value rule as the audio device number
		// above.
		if (audioCaptureInitializeArgs.getVideoDeviceNumber().getHasValue())
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15888), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getVideoDeviceNumber().getValue())));
		}
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15889), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getVideoWidth())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15890), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getVideoHeight())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15891), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getVideoFrameRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15892), fm.Serializer.serializeInteger(new NullableInteger(audioCaptureInitializeArgs.getVideoClockRate())));
	}
	public static String serializeAudioRenderInitializeArgs(final AudioRenderInitializeArgs audioRenderInitializeArgs)
	{
		return fm.Serializer.serializeObjectFast(audioRenderInitializeArgs, new SerializeCallback<AudioRenderInitializeArgs>() { @Override public void invoke(AudioRenderInitializeArgs obj, HashMap<String, String> props) { try { serializeAudioRenderInitializeArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeAudioRenderInitializeArgsCallback(final AudioRenderInitializeArgs audioRenderInitializeArgs, final HashMap<String, String> props)
	{
		// Both render properties are always written, since the getters return plain ints.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15893), fm.Serializer.serializeInteger(new NullableInteger(audioRenderInitializeArgs.getClockRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15894), fm.Serializer.serializeInteger(new NullableInteger(audioRenderInitializeArgs.getChannels())));
	}
	/*package*/ static void serializeBaseMediaArgsCallback(final BaseMediaArgs baseMediaArgs, final HashMap<String, String> props)
	{
		// Writes the eight always-present properties first, then each device number only when it
		// is set. These are the same ten keys deserializeBaseMediaArgsCallback reads. The
		// LocalStart, LocalStartSuccess and LocalStartFailure callbacks call this before adding
		// anything of their own.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15895), fm.Serializer.serializeBoolean(new NullableBoolean(baseMediaArgs.getAudio())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15896), fm.Serializer.serializeBoolean(new NullableBoolean(baseMediaArgs.getVideo())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15897), fm.Serializer.serializeInteger(new NullableInteger(baseMediaArgs.getVideoWidth())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15898), fm.Serializer.serializeInteger(new NullableInteger(baseMediaArgs.getVideoHeight())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15899), fm.Serializer.serializeInteger(new NullableInteger(baseMediaArgs.getVideoFrameRate())));
		// Layout scales and the video source are nested through serializeLayoutScale and
		// serializeVideoSource. The deserialize side reverses them with deserializeLayoutScale and
		// deserializeVideoSource.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15900), serializeLayoutScale(baseMediaArgs.getDefaultVideoScale()));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15901), serializeLayoutScale(baseMediaArgs.getDefaultVideoPreviewScale()));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15902), serializeVideoSource(baseMediaArgs.getDefaultVideoSource()));
		if (baseMediaArgs.getAudioDeviceNumber().getHasValue())
		{
			// Unlike the capture-args callbacks, the NullableInteger is passed straight through
			// instead of being rebuilt from getValue().
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15903), fm.Serializer.serializeInteger(baseMediaArgs.getAudioDeviceNumber()));
		}
		if (baseMediaArgs.getVideoDeviceNumber().getHasValue())
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15904), fm.Serializer.serializeInteger(baseMediaArgs.getVideoDeviceNumber()));
		}
	}
	/**
	 * Plain serializeObject variant, matching deserializeDataChannelInfo.
	 */
	public static String serializeDataChannelInfo(final DataChannelInfo dataChannelInfo)
	{
		return fm.Serializer.serializeObject(dataChannelInfo, new SerializeCallback<DataChannelInfo>() { @Override public void invoke(DataChannelInfo obj, HashMap<String, String> props) { try { serializeDataChannelInfoCallback(obj, props); } catch (Exception ex) { } }});
	}
	/**
	 * Array form using the same per-object callback. deserializeDataChannelInfoArray reads it
	 * back.
	 */
	public static String serializeDataChannelInfoArray(final DataChannelInfo[] dataChannelInfoArray)
	{
		return fm.Serializer.serializeObjectArray(dataChannelInfoArray, new SerializeCallback<DataChannelInfo>() { @Override public void invoke(DataChannelInfo obj, HashMap<String, String> props) { try { serializeDataChannelInfoCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeDataChannelInfoCallback(final DataChannelInfo dataChannelInfo, final HashMap<String, String> props)
	{
		// Label and cname are written only when non-null, while the synchronization source long is
		// always written. A reader then sees no label key and keeps the label the factory set.
		if (dataChannelInfo.getLabel() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15905), fm.Serializer.serializeString(dataChannelInfo.getLabel()));
		}
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15906), fm.Serializer.serializeLong(new NullableLong(dataChannelInfo.getSynchronizationSource())));
		if (dataChannelInfo.getCname() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15907), fm.Serializer.serializeString(dataChannelInfo.getCname()));
		}
	}
	/**
	 * Plain variant. Both fields are optional and are written only when non-null.
	 */
	public static String serializeDataChannelReceiveArgs(final DataChannelReceiveArgs dataChannelReceiveArgs)
	{
		return fm.Serializer.serializeObject(dataChannelReceiveArgs, new SerializeCallback<DataChannelReceiveArgs>() { @Override public void invoke(DataChannelReceiveArgs obj, HashMap<String, String> props) { try { serializeDataChannelReceiveArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeDataChannelReceiveArgsCallback(final DataChannelReceiveArgs dataChannelReceiveArgs, final HashMap<String, String> props)
	{
		// The channel info is nested as the full string from serializeDataChannelInfo and placed
		// in the map without serializeString. deserializeDataChannelReceiveArgsCallback reads it
		// back with deserializeDataChannelInfo.
		if (dataChannelReceiveArgs.getChannelInfo() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15908), serializeDataChannelInfo(dataChannelReceiveArgs.getChannelInfo()));
		}
		if (dataChannelReceiveArgs.getData() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15909), fm.Serializer.serializeString(dataChannelReceiveArgs.getData()));
		}
	}
	/**
	 * Maps each of the three LayoutScale values to its key string, then wraps that string with
	 * serializeString. For null or any other value, layoutScaleString stays null and
	 * serializeString receives null.
	 */
	public static String serializeLayoutScale(final LayoutScale layoutScale)
	{
		String layoutScaleString = null;
		if (layoutScale == LayoutScale.Contain)
		{
			layoutScaleString = NativeBridge.strings(15910);
		}
		else if (layoutScale == LayoutScale.Cover)
		{
			layoutScaleString = NativeBridge.strings(15911);
		}
		else if (layoutScale == LayoutScale.Stretch)
		{
			layoutScaleString = NativeBridge.strings(15912);
		}
		return fm.Serializer.serializeString(layoutScaleString);
	}
	/**
	 * Fast variant. Only the shared base-media properties are written.
	 */
	public static String serializeLocalStartArgs(final LocalStartArgs localStartArgs)
	{
		return fm.Serializer.serializeObjectFast(localStartArgs, new SerializeCallback<LocalStartArgs>() { @Override public void invoke(LocalStartArgs obj, HashMap<String, String> props) { try { serializeLocalStartArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeLocalStartArgsCallback(final LocalStartArgs localStartArgs, final HashMap<String, String> props)
	{
		serializeBaseMediaArgsCallback(localStartArgs, props);
	}
	/**
	 * Fast variant. Base-media properties are written plus the exception message.
	 */
	public static String serializeLocalStartFailureArgs(final LocalStartFailureArgs localStartFailureArgs)
	{
		return fm.Serializer.serializeObjectFast(localStartFailureArgs, new SerializeCallback<LocalStartFailureArgs>() { @Override public void invoke(LocalStartFailureArgs obj, HashMap<String, String> props) { try { serializeLocalStartFailureArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeLocalStartFailureArgsCallback(final LocalStartFailureArgs localStartFailureArgs, final HashMap<String, String> props)
	{
		// Base properties are written first, then the exception's message only when an exception
		// is set. Only getMessage() is kept, and deserializeLocalStartFailureArgsCallback rebuilds
		// a plain Exception from it.
		serializeBaseMediaArgsCallback(localStartFailureArgs, props);
		if (localStartFailureArgs.getException() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15913), fm.Serializer.serializeString(localStartFailureArgs.getException().getMessage()));
		}
	}
	/**
	 * Fast variant, matching deserializeLocalStartSuccessArgs.
	 */
	public static String serializeLocalStartSuccessArgs(final LocalStartSuccessArgs localStartSuccessArgs)
	{
		return fm.Serializer.serializeObjectFast(localStartSuccessArgs, new SerializeCallback<LocalStartSuccessArgs>() { @Override public void invoke(LocalStartSuccessArgs obj, HashMap<String, String> props) { try { serializeLocalStartSuccessArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeLocalStartSuccessArgsCallback(final LocalStartSuccessArgs localStartSuccessArgs, final HashMap<String, String> props)
	{
		serializeBaseMediaArgsCallback(localStartSuccessArgs, props);
	}
	/**
	 * Plain serializeObject variant, matching deserializeReliableDataChannel.
	 */
	public static String serializeReliableDataChannel(final ReliableDataChannel reliableDataChannel)
	{
		return fm.Serializer.serializeObject(reliableDataChannel, new SerializeCallback<ReliableDataChannel>() { @Override public void invoke(ReliableDataChannel obj, HashMap<String, String> props) { try { serializeReliableDataChannelCallback(obj, props); } catch (Exception ex) { } }});
	}
	/**
	 * Array form with the same per-object callback. deserializeReliableDataChannelArray reads it
	 * back.
	 */
	public static String serializeReliableDataChannelArray(final ReliableDataChannel[] reliableDataChannelArray)
	{
		return fm.Serializer.serializeObjectArray(reliableDataChannelArray, new SerializeCallback<ReliableDataChannel>() { @Override public void invoke(ReliableDataChannel obj, HashMap<String, String> props) { try { serializeReliableDataChannelCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeReliableDataChannelCallback(final ReliableDataChannel reliableDataChannel, final HashMap<String, String> props)
	{
		// Label, subprotocol and identifier are each written only when non-null, so a missing one
		// leaves the factory's value on the reading side.
		if (reliableDataChannel.getLabel() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15914), fm.Serializer.serializeString(reliableDataChannel.getLabel()));
		}
		if (reliableDataChannel.getSubprotocol() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15915), fm.Serializer.serializeString(reliableDataChannel.getSubprotocol()));
		}
		if (reliableDataChannel.getIdentifier() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15916), fm.Serializer.serializeString(reliableDataChannel.getIdentifier()));
		}
		// The unordered flag is a primitive, so it is always written.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15917), fm.Serializer.serializeBoolean(new NullableBoolean(reliableDataChannel.getUnordered())));
	}
	/**
	 * Plain variant. Channel, string data and byte data are each optional.
	 */
	public static String serializeReliableDataReceiveArgs(final ReliableDataReceiveArgs reliableDataReceiveArgs)
	{
		return fm.Serializer.serializeObject(reliableDataReceiveArgs, new SerializeCallback<ReliableDataReceiveArgs>() { @Override public void invoke(ReliableDataReceiveArgs obj, HashMap<String, String> props) { try { serializeReliableDataReceiveArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeReliableDataReceiveArgsCallback(final ReliableDataReceiveArgs reliableDataReceiveArgs, final HashMap<String, String> props)
	{
		// The channel is nested as the full output of serializeReliableDataChannel, without
		// serializeString. The deserialize side parses it with deserializeReliableDataChannel.
		if (reliableDataReceiveArgs.getChannel() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15918), serializeReliableDataChannel(reliableDataReceiveArgs.getChannel()));
		}
		if (reliableDataReceiveArgs.getDataString() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15919), fm.Serializer.serializeString(reliableDataReceiveArgs.getDataString()));
		}
		// Both string and byte data may be present, and each is written when non-null. Bytes are
		// encoded with Crypto.base64Encode and then wrapped as a string, the inverse of the decode
		// step in deserializeReliableDataReceiveArgsCallback.
		if (reliableDataReceiveArgs.getDataBytes() != null)
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15920), fm.Serializer.serializeString(Crypto.base64Encode(reliableDataReceiveArgs.getDataBytes())));
		}
	}
	/**
	 * Fast variant, matching deserializeVideoCaptureInitializeArgs.
	 */
	public static String serializeVideoCaptureInitializeArgs(final VideoCaptureInitializeArgs videoCaptureInitializeArgs)
	{
		return fm.Serializer.serializeObjectFast(videoCaptureInitializeArgs, new SerializeCallback<VideoCaptureInitializeArgs>() { @Override public void invoke(VideoCaptureInitializeArgs obj, HashMap<String, String> props) { try { serializeVideoCaptureInitializeArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeVideoCaptureInitializeArgsCallback(final VideoCaptureInitializeArgs videoCaptureInitializeArgs, final HashMap<String, String> props)
	{
		// The video and audio device numbers are written only when they hold a value. The
		// remaining sizes, rates, channels and the audio flag are always written.
		if (videoCaptureInitializeArgs.getDeviceNumber().getHasValue())
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15921), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getDeviceNumber().getValue())));
		}
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15922), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getWidth())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15923), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getHeight())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15924), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getFrameRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15925), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getClockRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15926), fm.Serializer.serializeBoolean(new NullableBoolean(videoCaptureInitializeArgs.getAudio())));
		if (videoCaptureInitializeArgs.getAudioDeviceNumber().getHasValue())
		{
			HashMapExtensions.getItem(props).put(NativeBridge.strings(15927), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getAudioDeviceNumber().getValue())));
		}
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15928), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getAudioClockRate())));
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15929), fm.Serializer.serializeInteger(new NullableInteger(videoCaptureInitializeArgs.getAudioChannels())));
	}
	/**
	 * Fast variant, matching deserializeVideoRenderInitializeArgs.
	 */
	public static String serializeVideoRenderInitializeArgs(final VideoRenderInitializeArgs videoRenderInitializeArgs)
	{
		return fm.Serializer.serializeObjectFast(videoRenderInitializeArgs, new SerializeCallback<VideoRenderInitializeArgs>() { @Override public void invoke(VideoRenderInitializeArgs obj, HashMap<String, String> props) { try { serializeVideoRenderInitializeArgsCallback(obj, props); } catch (Exception ex) { } }});
	}
	/*package*/ static void serializeVideoRenderInitializeArgsCallback(final VideoRenderInitializeArgs videoRenderInitializeArgs, final HashMap<String, String> props)
	{
		// The clock rate is the only property and is always written.
		HashMapExtensions.getItem(props).put(NativeBridge.strings(15930), fm.Serializer.serializeInteger(new NullableInteger(videoRenderInitializeArgs.getClockRate())));
	}
	/**
	 * Maps Camera and Screen to their key strings and wraps the result with serializeString. For
	 * null or any other value, videoSourceString stays null and serializeString receives null.
	 */
	public static String serializeVideoSource(final VideoSource videoSource)
	{
		String videoSourceString = null;
		if (videoSource == VideoSource.Camera)
		{
			videoSourceString = NativeBridge.strings(15931);
		}
		else if (videoSource == VideoSource.Screen)
		{
			videoSourceString = NativeBridge.strings(15932);
		}
		return fm.Serializer.serializeString(videoSourceString);
	}

}
