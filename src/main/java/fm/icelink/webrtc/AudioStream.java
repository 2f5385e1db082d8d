/*
 * Builds an RTP audio stream on top of a local media stream and wires per-link audio plumbing to
 * the link lifecycle events of the base stream. A process-wide codec registry keeps preferred and
 * ordinary registrations keyed by registration key, all guarded by one lock. The static
 * initializer seeds two 8000 Hz mono codecs, and the default constructor turns a registry snapshot
 * into the formats the stream offers. On link init a local render provider comes from the local
 * stream's factory. On link up, negotiated formats are matched to registrations to build decoders,
 * a remote capture provider and a track on the remote stream; link down tears these down again.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.EmptyFunction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.Log;
import fm.MathAssistant;
import fm.SingleAction;
import fm.SingleFunction;
import fm.StringExtensions;
import fm.icelink.StreamFormat;
import fm.icelink.StreamLinkDownArgs;
import fm.icelink.StreamLinkInitArgs;
import fm.icelink.StreamLinkUpArgs;
import fm.icelink.StreamProtocol;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

/**
 * One instance serves every link of the stream; per-link objects are stored on the link by stream
 * index rather than in fields here.
 */
public class AudioStream extends BaseWebRTCStream
{
	//
    // CONSTRUCTORS
    //

	public AudioStream(LocalMediaStream localStream) throws Exception
	{
		// Delegates with the stream enabled.
		this(localStream, true);
	}

	public AudioStream(LocalMediaStream localStream, boolean enabled) throws Exception
	{
		// Formats are taken from the registry at construction time, so codecs registered later are
		// not offered by this instance.
		this(localStream, enabled, AudioStream.getStreamFormats());
	}

	public AudioStream(LocalMediaStream localStream, boolean enabled, StreamFormat[] streamFormats) throws Exception
	{
		super(StreamType.Audio, StreamProtocol.Rtp, streamFormats, enabled);

		// The base constructor has already run when this check throws, since Java requires the
		// super call first.
		if (localStream == null)
		{
			throw new Exception(NativeBridge.getString(17482));
		}
		_localStream = localStream;

		// add event handlers
		AudioStream audioStream = this;
		// Sets the base stream's queue limit to 50 packets.
		super.setMaxQueuedPackets(50);
		super.addOnLinkInit(new SingleAction<StreamLinkInitArgs>(){public void invoke(StreamLinkInitArgs args){

			try
			{
				audioStream.onStreamLinkInit(args);
			}
			catch (Exception ignored)
			{
			}

		}});
		super.addOnLinkUp(new SingleAction<StreamLinkUpArgs>(){public void invoke(StreamLinkUpArgs args){

			try
			{
				audioStream.onStreamLinkUp(args);
			}
			catch (Exception ignored)
			{
			}

		}});
		super.addOnLinkDown(new SingleAction<StreamLinkDownArgs>(){public void invoke(StreamLinkDownArgs args){

			try
			{
				audioStream.onStreamLinkDown(args);
			}
			catch (Exception ignored)
			{
			}

		}});
	}

	//#end region

	//#region PROPERTIES

	private LocalMediaStream _localStream = null;

	//#end region

	//#region STATIC EVENTS AND METHODS

	// create codecs
	private static AudioCodec createPcmaCodec()
	{
		return new PcmaCodec();
	}
	private static AudioCodec createPcmuCodec()
	{
		return new PcmuCodec();
	}

	/**
	* Gets a reference to the internal "opus" encoding name.
	**/
	public static String getOpusEncodingName()
	{
		return __opusEncodingName;
	}

	/**
	* Gets a reference to the internal "pcma" encoding name.
	**/
	public static String getPcmaEncodingName()
	{
		return __pcmaEncodingName;
	}

	/**
	* Gets a reference to the internal "pcma" payload type.
	**/
	public static int getPcmaPayloadType()
	{
		return __pcmaPayloadType;
	}

	/**
	* Gets a reference to the internal "pcmu" encoding name.
	**/
	public static String getPcmuEncodingName()
	{
		return __pcmuEncodingName;
	}

	/**
	* Gets a reference to the internal "pcmu" payload type.
	**/
	public static int getPcmuPayloadType()
	{
		return __pcmuPayloadType;
	}

	/**
	 * Names come from the native string table and are read once when the class loads.
	 */
	private static String __pcmuEncodingName = NativeBridge.getString(17478);
	private static String __pcmaEncodingName = NativeBridge.getString(17479);
	private static String __opusEncodingName = NativeBridge.getString(17480);
	/**
	 * Static payload types used when seeding the two built-in registrations below.
	 */
	private static int __pcmuPayloadType = 0;
	private static int __pcmaPayloadType = 8;

	/**
	 * The hash finds an existing registration with the same key. The two lists keep insertion
	 * order, and each registration sits in exactly one of them, chosen by its preferred flag.
	 */
	private static HashMap<String, AudioRegistration> _registrationsHash = new HashMap<String, AudioRegistration>();
	private static ArrayList<AudioRegistration> _registrationsList = new ArrayList<AudioRegistration>();
	private static ArrayList<AudioRegistration> _preferredRegistrationsList = new ArrayList<AudioRegistration>();
	/**
	 * Guards the hash and both lists together, so a reader never sees a registration in the hash
	 * but not in a list.
	 */
	private static Object _registrationsLock = new Object();

	// register the built-in codecs
	static
	{
		// Any validation exception from registerCodec here is logged as fatal instead of failing
		// class initialization.
		try
		{
			// A codec constructor that throws makes the factory return null rather than propagate.
			registerCodec(__pcmuEncodingName, 8000, 1, __pcmuPayloadType, new EmptyFunction<AudioCodec>(){public AudioCodec invoke(){

				AudioCodec audioCodec = null;
				try
				{
					audioCodec = AudioStream.createPcmuCodec();
				}
				catch (Exception ignored)
				{
				}
				return audioCodec;

			}}, false);
			registerCodec(__pcmaEncodingName, 8000, 1, __pcmaPayloadType, new EmptyFunction<AudioCodec>(){public AudioCodec invoke(){

				AudioCodec audioCodec = null;
				try
				{
					audioCodec = AudioStream.createPcmaCodec();
				}
				catch (Exception ignored)
				{
				}
				return audioCodec;

			}}, false);
		}
		catch (Exception ex)
		{
			Log.fatal(NativeBridge.getString(17481), ex);
		}
	}

	/**
	 * Copies under the lock so callers can iterate without holding it. The result has preferred
	 * registrations first, then the rest, each group in insertion order.
	 */
	static AudioRegistration[] getRegistrations()
	{
		ArrayList<AudioRegistration> registrations = new ArrayList<AudioRegistration>();

		// return best registrations first
		synchronized (_registrationsLock)
		{
			for (AudioRegistration registration : _preferredRegistrationsList)
			{
				registrations.add(registration);
			}

			for (AudioRegistration registration : _registrationsList)
			{
				registrations.add(registration);
			}
		}

		return registrations.toArray(new AudioRegistration[0]);
	}

	/**
	 * Matching ignores case: a registration named "Foo" is returned for "foo". Order follows the
	 * same preferred-first rule as the unfiltered overload.
	 */
	static AudioRegistration[] getRegistrations(String encodingName)
	{
		ArrayList<AudioRegistration> registrations = new ArrayList<AudioRegistration>();

		// return best registrations first
		synchronized (_registrationsLock)
		{
			for (AudioRegistration registration : _preferredRegistrationsList)
			{
				if (Global.equals(StringExtensions.toLower(registration.getEncodingName()), StringExtensions.toLower(encodingName)))
				{
					registrations.add(registration);
				}
			}

			for (AudioRegistration registration : _registrationsList)
			{
				if (Global.equals(StringExtensions.toLower(registration.getEncodingName()), StringExtensions.toLower(encodingName)))
				{
					registrations.add(registration);
				}
			}
		}

		return registrations.toArray(new AudioRegistration[0]);
	}

	/**
	 * Produces one format per registration in registry order, so preferred codecs come first in
	 * what the stream offers.
	 */
	private static StreamFormat[] getStreamFormats() throws Exception
	{
		ArrayList<StreamFormat> streamFormats = new ArrayList<StreamFormat>();

		for (AudioRegistration campaignRegistration : AudioStream.getRegistrations())
		{
			streamFormats.add(new StreamFormat(
				campaignRegistration.getStaticPayloadType(),
				campaignRegistration.getEncodingName(),
				campaignRegistration.getClockRate(),
				campaignRegistration.getEncodingParameters()));
		}

		return streamFormats.toArray(new StreamFormat[0]);
	}

	//#end region

	//#region ACTIONS

	private void onStreamLinkInit(StreamLinkInitArgs args)
	{
		// The factory is asked once per link with that link's peer id and state. The result is
		// stored on the link by stream index so that link up can initialize it and link down can
		// unset it.
		try
		{
			SingleFunction<CreateAudioRenderProviderArgs, AudioRenderProvider> createAudioRenderProvider = _localStream.getCreateAudioRenderProvider();
			if (createAudioRenderProvider == null)
			{
				Log.error(NativeBridge.getString(17484));
			}
			else
			{
				CreateAudioRenderProviderArgs createAudioRenderProviderArgs = new CreateAudioRenderProviderArgs();
				createAudioRenderProviderArgs.setPeerId(args.getPeerId());
				createAudioRenderProviderArgs.setPeerState(args.getPeerState());

				AudioRenderProvider audioRenderProvider = createAudioRenderProvider.invoke(createAudioRenderProviderArgs);
				if (audioRenderProvider == null)
				{
					Log.warn(NativeBridge.getString(17485));
				}
				else
				{
					LinkExtensions.setLocalAudioRenderProvider(args.getLink(), audioRenderProvider, args.getStreamIndex());
				}
			}
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(17486), ex);
		}
	}

	/**
	 * Requires link init to have run for this link, since the local render provider it stored is
	 * read back here.
	 */
	private void onStreamLinkUp(StreamLinkUpArgs args) throws Exception
	{
		try
		{
			// Null when the peer's offer or answer carried no audio stream, in which case nothing
			// is built for the link.
			if (args.getNegotiatedStream() == null)
			{
				Log.error("Could not find negotiated audio stream. Perhaps the peer did not include an audio stream in their offer/answer.");
			}
			else
			{
				ArrayList<StreamFormat> matchingStreamFormats = new ArrayList<StreamFormat>();
				ArrayList<AudioRegistration> matchingRegistrations = new ArrayList<AudioRegistration>();
				// Builds two parallel lists in which index i of one pairs with index i of the
				// other. The outer loop follows the negotiated format order and the inner loop the
				// registry order. A format can appear more than once if several registrations
				// match its name, clock rate and parameters.
				for (StreamFormat streamFormat : args.getNegotiatedStream().getFormats())
				{
					for (AudioRegistration registration : AudioStream.getRegistrations(streamFormat.getEncodingName()))
					{
						if (registration.getClockRate() == streamFormat.getClockRate() && Global.equals(registration.getEncodingParameters(), streamFormat.getEncodingParameters()))
						{
							matchingStreamFormats.add(streamFormat);
							matchingRegistrations.add(registration);
						}
					}
				}

				if (ArrayListExtensions.getCount(matchingRegistrations) > 0)
				{
					// The first match decides the clock rate and channels used to initialize both
					// render providers.
					StreamFormat streamFormat = matchingStreamFormats.get(0);
					AudioRegistration registration = matchingRegistrations.get(0);

					// The remote stream is inserted on the link here and removed again by
					// getDeleteRemoteStream at link down.
					MediaStream remoteStream = LinkExtensions.getInsertRemoteStream(args.getLink());
					RemoteAudioRenderProvider remoteAudioRenderProvider = null;
					// Without a local audio track there is nothing to send, so the remote render
					// provider stays null and is passed to the capture provider as null.
					if (ArrayExtensions.getLength(_localStream.getAudioTracks()) > 0)
					{
						// create remote render provider
						remoteAudioRenderProvider = new RemoteAudioRenderProvider(args.getConference(), args.getLink(), this, streamFormat, registration);
						remoteAudioRenderProvider.setDropPacketProbability(this.getOutgoingDropPacketProbability());
						remoteAudioRenderProvider.setDelayPacketProbability(this.getOutgoingDelayPacketProbability());
						remoteAudioRenderProvider.setDelayPacketMaximum(this.getOutgoingDelayPacketMaximum());
						remoteAudioRenderProvider.setBypassEncode(this.getBypassEncode());
						// Stored on the link before initializing, so link down can still find and
						// destroy it if initialization throws.
						LinkExtensions.setRemoteAudioRenderProvider(args.getLink(), remoteAudioRenderProvider, args.getStreamIndex());
						try
						{
							AudioRenderInitializeArgs initializeArgs = new AudioRenderInitializeArgs();
							initializeArgs.setLocalStream(_localStream);
							initializeArgs.setRemoteStream(remoteStream);
							initializeArgs.setClockRate(registration.getClockRate());
							initializeArgs.setChannels(registration.getChannels());
							remoteAudioRenderProvider.initializeInternal(initializeArgs);
						}
						catch (Exception ex)
						{
							Log.error("Could not initialize remote audio render provider.", ex);
						}
						// Attached to the first local track only, whether or not initialization
						// succeeded; link down detaches it from that same track.
						_localStream.getAudioTracks()[0].addAudioRender(remoteAudioRenderProvider);
					}

					ArrayList<AudioCodec> audioCodecs = new ArrayList<AudioCodec>();
					// One decoder per match, each given the payload type from the negotiated
					// format rather than the registration's static one. A decoder whose creation
					// throws is skipped, so the codec array can be shorter than the match lists.
					for (int i = 0; i < ArrayListExtensions.getCount(matchingRegistrations); i++)
					{
						Log.infoFormat("Creating audio decoder: {0}", new String[] { matchingRegistrations.get(i).getKey() });
						try
						{
							AudioCodec audioCodec = matchingRegistrations.get(i).createCodec(CodecUsage.Decoder, args.getConference(), args.getLink(), args.getLink().getPeerId(), args.getLink().getPeerState());
							audioCodec.setPayloadType(matchingStreamFormats.get(i).getPayloadType());
							audioCodecs.add(audioCodec);
						}
						catch (Exception ex)
						{
							Log.error(StringExtensions.format("Could not create audio decoder: {0}", matchingRegistrations.get(i).getKey()), ex);
						}
					}

					// The capture provider gets the decoders, the remote render provider (possibly
					// null) and the jitter buffer lengths read at this moment.
					RemoteAudioCaptureProvider remoteAudioCaptureProvider = new RemoteAudioCaptureProvider(args.getLink(), args.getNegotiatedStream(), this, args.getStreamIndex(), audioCodecs.toArray(new AudioCodec[0]), remoteAudioRenderProvider, this.getJitterBufferLength(), this.getJitterBufferMaxLength());
					remoteAudioCaptureProvider.setDropPacketProbability(this.getIncomingDropPacketProbability());
					remoteAudioCaptureProvider.setDelayPacketProbability(this.getIncomingDelayPacketProbability());
					remoteAudioCaptureProvider.setDelayPacketMaximum(this.getIncomingDelayPacketMaximum());
					remoteAudioCaptureProvider.setDisablePLC(this.getDisablePLC());
					remoteAudioCaptureProvider.setBypassDecode(this.getBypassDecode());
					remoteAudioCaptureProvider.setDisableJitterBuffer(this.getDisableJitterBuffer());
					try
					{
						// A failed start is only logged; the track below is still built and added
						// to the remote stream.
						remoteAudioCaptureProvider.startInternal();
					}
					catch (Exception ex)
					{
						Log.error("Could not start remote audio capture provider.", ex);
					}

					// Null when link init found no factory, the factory returned null, or link
					// init failed.
					AudioRenderProvider localAudioRenderProvider = LinkExtensions.getLocalAudioRenderProvider(args.getLink(), args.getStreamIndex());
					if (localAudioRenderProvider != null)
					{
						try
						{
							AudioRenderInitializeArgs initializeArgs = new AudioRenderInitializeArgs();
							initializeArgs.setLocalStream(_localStream);
							initializeArgs.setRemoteStream(remoteStream);
							initializeArgs.setClockRate(registration.getClockRate());
							initializeArgs.setChannels(registration.getChannels());
							localAudioRenderProvider.initializeInternal(initializeArgs);
						}
						catch (Exception ex)
						{
							Log.error("Could not initialize local audio render provider.", ex);
						}
					}

					// Wraps the capture provider as a track so decoded audio reaches the local
					// render provider, then exposes it on the remote stream.
					MediaStreamTrack audioTrack = MediaStreamTrack.fromAudioCapture(remoteAudioCaptureProvider, false);
					if (localAudioRenderProvider != null)
					{
						audioTrack.addAudioRender(localAudioRenderProvider);
					}
					remoteStream.addAudioTrack(audioTrack);
				}
				else
				{
					Log.warn("No matching audio registrations found for active audio stream.");
				}
			}
		}
		catch (Exception ex)
		{
			// Any failure during link up is logged, and the objects already stored on the link
			// stay there for link down to clean up.
			Log.error("Could not process audio stream link up event.", ex);
		}
	}

	private void onStreamLinkDown(StreamLinkDownArgs args)
	{
		try
		{
			// clean up remote stream
			MediaStream remoteStream = LinkExtensions.getDeleteRemoteStream(args.getLink());
			if (remoteStream != null)
			{
				remoteStream.end();
			}

			// clean up remote audio render provider
			if (ArrayExtensions.getLength(_localStream.getAudioTracks()) > 0)
			{
				MediaStreamTrack localAudioTrack = _localStream.getAudioTracks()[0];
				RemoteAudioRenderProvider remoteAudioRenderProvider = LinkExtensions.getRemoteAudioRenderProvider(args.getLink(), args.getStreamIndex());
				if (remoteAudioRenderProvider != null)
				{
					// Detaching from the track before destroying stops the track from feeding
					// audio to a destroyed provider.
					localAudioTrack.removeAudioRender(remoteAudioRenderProvider);
					LinkExtensions.unsetRemoteAudioRenderProvider(args.getLink(), args.getStreamIndex());
					remoteAudioRenderProvider.destroyInternal();
				}
			}

			// Runs even when no remote render provider existed, clearing whatever link init
			// stored.
			LinkExtensions.unsetLocalAudioRenderProvider(args.getLink(), args.getStreamIndex());
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(17483), ex);
		}
	}

	//#end region

	//#region METHODS

	/**
	* Register a custom audio codec.
	**/
	public static void registerCodec(String encodingName, int clockRate, int channels, int staticPayloadType, EmptyFunction<AudioCodec> createCodecCallback) throws Exception
	{
		AudioStream.registerCodec(encodingName, clockRate, channels, staticPayloadType, createCodecCallback, false);
	}

	/**
	* Register a custom audio codec.
	**/
	public static void registerCodec(String encodingName, int clockRate, int channels, int staticPayloadType, EmptyFunction<AudioCodec> createCodecCallback, boolean prefer) throws Exception
	{
		// Validation happens before taking the lock, so rejected calls leave the registry
		// unchanged.
		if (encodingName == null)
		{
			throw new Exception(NativeBridge.getString(17487));
		}
		if (clockRate < 0)
		{
			throw new Exception(NativeBridge.getString(17488));
		}
		// Only the upper bound is checked, so negative values such as -1 pass.
		if (staticPayloadType > 127)
		{
			throw new Exception(NativeBridge.getString(17489));
		}
		// Values 72 through 76 inclusive are rejected.
		if (staticPayloadType >= 72 && staticPayloadType <= 76)
		{
			throw new Exception(NativeBridge.getString(17490));
		}

		AudioRegistration registration = new AudioRegistration();
		registration.setEncodingName(encodingName);
		registration.setClockRate(clockRate);
		registration.setChannels(channels);
		registration.setStaticPayloadType(staticPayloadType);
		registration.setCreateCodecCallback(createCodecCallback);
		registration.setPreferred(prefer);

		synchronized (_registrationsLock)
		{
			// Re-registering an existing key replaces the old entry: it is removed from whichever
			// list held it, and the new one is appended to the end of its list. This moves it to
			// last place in its group and may also move it between the preferred and ordinary
			// groups.
			Holder<AudioRegistration> removeRegistrationOutValue = new Holder<AudioRegistration>(null);
			if (HashMapExtensions.tryGetValue(_registrationsHash, registration.getKey(), removeRegistrationOutValue))
			{
				AudioRegistration removeRegistration = removeRegistrationOutValue.getValue();
				Log.warnFormat(NativeBridge.getString(17491), new String[] { registration.getKey() });
				_registrationsList.remove(removeRegistration);
				_preferredRegistrationsList.remove(removeRegistration);
			}
			// Overwrites any previous entry under the same key.
			HashMapExtensions.getItem(_registrationsHash).put(registration.getKey(), registration);
			if (registration.getPreferred())
			{
				_preferredRegistrationsList.add(registration);
			}
			else
			{
				_registrationsList.add(registration);
			}
		}
	}

	/**
	* Register a custom audio codec.
	**/
	public static void registerCodec(String encodingName, int clockRate, int channels, EmptyFunction<AudioCodec> createCodecCallback) throws Exception
	{
		AudioStream.registerCodec(encodingName, clockRate, channels, createCodecCallback, false);
	}

	/**
	* Register a custom audio codec.
	**/
	public static void registerCodec(String encodingName, int clockRate, int channels, EmptyFunction<AudioCodec> createCodecCallback, boolean prefer) throws Exception
	{
		// Passes -1 as the static payload type; it passes the range checks above.
		AudioStream.registerCodec(encodingName, clockRate, channels, -1, createCodecCallback, prefer);
	}

	//#end region

	//#region DEBUG

	private int __outgoingDropPacketProbability = 0;
	/**
	 * Probability fields hold percentages clamped to 0..100, and delay maximums and jitter lengths
	 * are clamped to at least 0. All are read when a link comes up and copied into that link's
	 * providers.
	 */
	private int __incomingDropPacketProbability = 0;
	private int __outgoingDelayPacketProbability = 0;
	private int __incomingDelayPacketProbability = 0;
	private int __outgoingDelayPacketMaximum = 0;
	private int __incomingDelayPacketMaximum = 0;
	private boolean _disableJitterBuffer;
	private int __jitterBufferLength = 100;
	private int __jitterBufferMaxLength = 300;
	private boolean _bypassEncode;
	private boolean _bypassDecode;
	private boolean _disablePLC;

	/**
	 * True when either direction is bypassed.
	 */
	public boolean getBypassCodec()
	{
		return getBypassEncode() || getBypassDecode();
	}

	public boolean getBypassDecode()
	{
		return _bypassDecode;
	}

	public boolean getBypassEncode()
	{
		return _bypassEncode;
	}

	/**
	 * The unprefixed delay and drop properties are aliases for the outgoing ones.
	 */
	public int getDelayPacketMaximum()
	{
		return getOutgoingDelayPacketMaximum();
	}

	public int getDelayPacketProbability()
	{
		return getOutgoingDelayPacketProbability();
	}

	public boolean getDisableJitterBuffer()
	{
		return _disableJitterBuffer;
	}

	public boolean getDisablePLC()
	{
		return _disablePLC;
	}

	public int getDropPacketProbability()
	{
		return getOutgoingDropPacketProbability();
	}

	public int getIncomingDelayPacketMaximum()
	{
		return __incomingDelayPacketMaximum;
	}

	public int getIncomingDelayPacketProbability()
	{
		return __incomingDelayPacketProbability;
	}

	public int getIncomingDropPacketProbability()
	{
		return __incomingDropPacketProbability;
	}

	public int getJitterBufferLength()
	{
		return __jitterBufferLength;
	}

	public int getJitterBufferMaxLength()
	{
		return __jitterBufferMaxLength;
	}

	public int getOutgoingDelayPacketMaximum()
	{
		return __outgoingDelayPacketMaximum;
	}

	public int getOutgoingDelayPacketProbability()
	{
		return __outgoingDelayPacketProbability;
	}

	public int getOutgoingDropPacketProbability()
	{
		return __outgoingDropPacketProbability;
	}

	/**
	 * Sets both directions to the same value; getBypassCodec then reports that value.
	 */
	public void setBypassCodec(boolean value)
	{
		setBypassEncode(value);
		setBypassDecode(value);
	}

	public void setBypassDecode(boolean value)
	{
		_bypassDecode = value;
	}

	public void setBypassEncode(boolean value)
	{
		_bypassEncode = value;
	}

	public void setDelayPacketMaximum(int value)
	{
		setOutgoingDelayPacketMaximum(value);
	}

	public void setDelayPacketProbability(int value)
	{
		setOutgoingDelayPacketProbability(value);
	}

	public void setDisableJitterBuffer(boolean value)
	{
		_disableJitterBuffer = value;
	}

	public void setDisablePLC(boolean value)
	{
		_disablePLC = value;
	}

	public void setDropPacketProbability(int value)
	{
		setOutgoingDropPacketProbability(value);
	}

	public void setIncomingDelayPacketMaximum(int value)
	{
		// Negative input becomes 0, for example -20 gives 0.
		__incomingDelayPacketMaximum = MathAssistant.max(value, 0);
	}

	public void setIncomingDelayPacketProbability(int value)
	{
		// Clamps to 0..100, for example 150 gives 100 and -5 gives 0.
		__incomingDelayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	public void setIncomingDropPacketProbability(int value)
	{
		__incomingDropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	public void setJitterBufferLength(int value)
	{
		// Not checked against the maximum length, so the length may be set above it.
		__jitterBufferLength = MathAssistant.max(value, 0);
	}

	public void setJitterBufferMaxLength(int value)
	{
		// Negative input becomes 0; no relation to the plain length is enforced.
		__jitterBufferMaxLength = MathAssistant.max(value, 0);
	}

	public void setOutgoingDelayPacketMaximum(int value)
	{
		__outgoingDelayPacketMaximum = MathAssistant.max(value, 0);
	}

	public void setOutgoingDelayPacketProbability(int value)
	{
		// Same 0..100 clamp as the incoming probability, for example 250 gives 100.
		__outgoingDelayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	public void setOutgoingDropPacketProbability(int value)
	{
		__outgoingDropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	//#end region
}
