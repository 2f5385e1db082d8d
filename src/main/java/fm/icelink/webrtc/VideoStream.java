/*
 * Builds an RTP video stream on top of BaseWebRTCStream and manages the video side of each link as
 * its events arrive. A static codec registry, guarded by one lock, supplies both the formats the
 * stream advertises and the codec factories used after negotiation. When a link initialises,
 * offer/answer SDP gets extra RTCP feedback and format attributes for the VP8 and H.264 payloads,
 * and a local render provider is created. When the link comes up, negotiated formats are matched
 * to registrations. That match drives an outgoing render provider fed by the local video track,
 * plus decoders and a remote capture provider whose track is rendered locally. When the link goes
 * down, these objects are torn down again.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.EmptyFunction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.MathAssistant;
import fm.SingleAction;
import fm.SingleFunction;
import fm.StringExtensions;
import fm.icelink.LinkOfferAnswerArgs;
import fm.icelink.SDPAttribute;
import fm.icelink.SDPFormatParametersAttribute;
import fm.icelink.SDPMediaDescription;
import fm.icelink.SDPMessage;
import fm.icelink.SDPRtcpFeedbackAttribute;
import fm.icelink.SDPRtpMapAttribute;
import fm.icelink.StreamFormat;
import fm.icelink.StreamLinkDownArgs;
import fm.icelink.StreamLinkInitArgs;
import fm.icelink.StreamLinkUpArgs;
import fm.icelink.StreamProtocol;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

public class VideoStream extends BaseWebRTCStream
{
	/**
	 * Encoding names are resolved once, when the class loads, and are always compared
	 * case-insensitively against SDP and negotiated formats.
	 */
	private static String __jpegEncodingName = NativeBridge.getString(2921);
	private static String __redEncodingName = NativeBridge.getString(2922);
	private static String __ulpFecEncodingName = NativeBridge.getString(2923);
	private static String __vp8EncodingName = NativeBridge.getString(2924);
	private static String __h264EncodingName = NativeBridge.getString(2925);
	/**
	 * Static payload type used by registerJpegCodec; it passes the range checks in registerCodec
	 * (at most 127 and outside 72 to 76).
	 */
	private static int __jpegPayloadType = 26;
	/**
	 * One registration per key lives in the hash, while the two lists keep insertion order,
	 * preferred ones apart. All three are read and written only under _registrationsLock.
	 */
	private static HashMap<String, VideoRegistration> _registrationsHash = new HashMap<String, VideoRegistration>();
	private static ArrayList<VideoRegistration> _registrationsList = new ArrayList<VideoRegistration>();
	private static ArrayList<VideoRegistration> _preferredRegistrationsList = new ArrayList<VideoRegistration>();
	private static Object _registrationsLock = new Object();
	/**
	 * RED and ULPFEC are registered at a 90000 clock as non-preferred, with static payload type -1
	 * through the overload chain. A failure here is logged as fatal and not rethrown. Each factory
	 * swallows its own exception and returns null, so its callback can yield null.
	 */
	static
	{
		try
		{
			VideoStream.registerCodec(VideoStream.getRedEncodingName(), 90000, new EmptyFunction<VideoCodec>()
			{
				public VideoCodec invoke()
				{
					VideoCodec codec = null;
					try
					{
						codec = VideoStream.createRedCodec();
					}
					catch (Exception ex)
					{
					}
					return codec;
				}
			
			}, false);
			VideoStream.registerCodec(VideoStream.getUlpFecEncodingName(), 90000, new EmptyFunction<VideoCodec>()
			{
				public VideoCodec invoke()
				{
					VideoCodec codec = null;
					try
					{
						codec = VideoStream.createUlpFecCodec();
					}
					catch (Exception ex)
					{
					}
					return codec;
				}
			
			}, false);
		}
		catch (Exception ex)
		{
			Log.fatal(NativeBridge.getString(2926), ex);
		}
	}
	private static VideoCodec createJpegCodec()
	{
		return new JpegCodec();
	}
	private static VideoCodec createRedCodec()
	{
		return new RedCodec();
	}
	private static VideoCodec createUlpFecCodec()
	{
		return new UlpFecCodec();
	}
	public static String getH264EncodingName()
	{
		return __h264EncodingName;
	}
	public static String getJpegEncodingName()
	{
		return __jpegEncodingName;
	}
	public static int getJpegPayloadType()
	{
		return __jpegPayloadType;
	}
	public static String getRedEncodingName()
	{
		return __redEncodingName;
	}
	/**
	 * Returns a copy taken under the lock, with preferred registrations first and each group in
	 * insertion order. Callers can iterate it freely, and later registrations do not change an
	 * array already returned.
	 */
	static VideoRegistration[] getRegistrations()
	{
		ArrayList<VideoRegistration> registrations = new ArrayList<VideoRegistration>();
		synchronized (_registrationsLock)
		{
			for (VideoRegistration reg : _preferredRegistrationsList)
			{
				registrations.add(reg);
			}
			for (VideoRegistration reg : _registrationsList)
			{
				registrations.add(reg);
			}
		}
		return registrations.toArray(new VideoRegistration[] {});
	}
	/**
	 * Same snapshot, filtered by encoding name ignoring case. A name registered under several keys
	 * yields several entries, in the same preferred-first order.
	 */
	static VideoRegistration[] getRegistrations(String key)
	{
		ArrayList<VideoRegistration> registrations = new ArrayList<VideoRegistration>();
		synchronized (_registrationsLock)
		{
			for (VideoRegistration reg : _preferredRegistrationsList)
			{
				if (Global.equals(StringExtensions.toLower(reg.getEncodingName()), StringExtensions.toLower(key)))
				{
					registrations.add(reg);
				}
			}
			for (VideoRegistration reg : _registrationsList)
			{
				if (Global.equals(StringExtensions.toLower(reg.getEncodingName()), StringExtensions.toLower(key)))
				{
					registrations.add(reg);
				}
			}
		}
		return registrations.toArray(new VideoRegistration[] {});
	}
	/**
	 * Default formats for the two-argument constructor, one per registration in getRegistrations
	 * order, so preferred codecs are advertised first. The static payload type (-1 for dynamic
	 * registrations) is passed through unchanged.
	 */
	private static StreamFormat[] getStreamFormats() throws Exception
	{
		ArrayList<StreamFormat> streamFormats = new ArrayList<StreamFormat>();
		for (VideoRegistration reg : VideoStream.getRegistrations())
		{
			streamFormats.add(new StreamFormat(reg.getStaticPayloadType(), reg.getEncodingName(), reg.getClockRate(), reg.getEncodingParameters()));
		}
		return streamFormats.toArray(new StreamFormat[] {});
	}
	public static String getUlpFecEncodingName()
	{
		return __ulpFecEncodingName;
	}
	public static String getVp8EncodingName()
	{
		return __vp8EncodingName;
	}
	/**
	 * Parses the offer/answer SDP and, for every rtpmap attribute whose encoding name matches the
	 * VP8 or H.264 name, appends attributes keyed by that rtpmap's payload type. The whole message
	 * is then serialised back. For example, an rtpmap for payload 100 named VP8 gets two feedback
	 * attributes for 100. H.264 also gets a format-parameters attribute, with the payload type as
	 * text.
	 */
	private void onLinkOfferAnswer(LinkOfferAnswerArgs args) throws Exception
	{
		SDPMessage sdpMessage = SDPMessage.parse(args.getOfferAnswer().getSdpMessage());
		for (SDPMediaDescription mediaDescription : sdpMessage.getMediaDescriptions())
		{
			for (SDPAttribute mediaAttr : mediaDescription.getMediaAttributes())
			{
				if (mediaAttr instanceof SDPRtpMapAttribute)
				{
					SDPRtpMapAttribute rtpMap = (SDPRtpMapAttribute)(mediaAttr);
					if (Global.equals(StringExtensions.toLower(rtpMap.getEncodingName()), StringExtensions.toLower(VideoStream.getVp8EncodingName())))
					{
						mediaDescription.addMediaAttribute(new SDPRtcpFeedbackAttribute(rtpMap.getPayloadType(), NativeBridge.getString(2928)));
						mediaDescription.addMediaAttribute(new SDPRtcpFeedbackAttribute(rtpMap.getPayloadType(), NativeBridge.getString(2929), NativeBridge.getString(2930)));
					}
					if (Global.equals(StringExtensions.toLower(rtpMap.getEncodingName()), StringExtensions.toLower(VideoStream.getH264EncodingName())))
					{
						mediaDescription.addMediaAttribute(new SDPRtcpFeedbackAttribute(rtpMap.getPayloadType(), NativeBridge.getString(2931)));
						mediaDescription.addMediaAttribute(new SDPRtcpFeedbackAttribute(rtpMap.getPayloadType(), NativeBridge.getString(2932), NativeBridge.getString(2933)));
						mediaDescription.addMediaAttribute(new SDPFormatParametersAttribute(IntegerExtensions.toString(rtpMap.getPayloadType()), NativeBridge.getString(2934)));
					}
				}
			}
		}
		args.getOfferAnswer().setSdpMessage(sdpMessage.toString());
	}
	/**
	 * Undoes onStreamLinkUp for one link: the remote stream is removed from the link and ended,
	 * then the outgoing render provider and the local render provider are released. Any exception
	 * is logged rather than propagated.
	 */
	private void onStreamLinkDown(StreamLinkDownArgs args)
	{
		try
		{
			MediaStream remoteStream = LinkExtensions.getDeleteRemoteStream(args.getLink());
			if (remoteStream != null)
			{
				remoteStream.end();
			}
			// Mirrors onStreamLinkUp, which attaches an outgoing render provider only when the
			// local stream has a video track.
			if (ArrayExtensions.getLength(_localStream.getVideoTracks()) > 0)
			{
				MediaStreamTrack remoteTrack = _localStream.getVideoTracks()[0];
				RemoteVideoRenderProvider renderProvider = LinkExtensions.getRemoteVideoRenderProvider(args.getLink(), args.getStreamIndex());
				if (renderProvider != null)
				{
					// Detached from the track and unmapped before destroyInternal, so the track no
					// longer holds the provider when it is destroyed.
					remoteTrack.removeVideoRender(renderProvider);
					LinkExtensions.unsetRemoteVideoRenderProvider(args.getLink(), args.getStreamIndex());
					renderProvider.destroyInternal();
				}
			}
			// The local render provider comes from onStreamLinkInit, whether or not a track
			// exists, so it is unmapped unconditionally. It is not destroyed here.
			LinkExtensions.unsetLocalVideoRenderProvider(args.getLink(), args.getStreamIndex());
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(2935), ex);
		}
	}
	/**
	 * Hooks SDP rewriting into the link's offer/answer event and asks the local stream's factory
	 * for a local render provider. The provider is stored per link and stream index, where
	 * onStreamLinkUp picks it up to initialise. A missing factory or a null provider is only
	 * logged, and the link continues without local rendering.
	 */
	private void onStreamLinkInit(StreamLinkInitArgs args) throws Exception
	{
		try
		{
			final VideoStream owner = this;
			args.getLink().removeOnOfferAnswer(new SingleAction<LinkOfferAnswerArgs>()
			{
				public void invoke(LinkOfferAnswerArgs args)
				{
					try
					{
						owner.onLinkOfferAnswer(args);
					}
					catch (Exception ex)
					{
					}
				}
			
			});
			args.getLink().addOnOfferAnswer(new SingleAction<LinkOfferAnswerArgs>()
			{
				public void invoke(LinkOfferAnswerArgs args)
				{
					try
					{
						owner.onLinkOfferAnswer(args);
					}
					catch (Exception ex)
					{
					}
				}
			
			});
			// The factory receives the peer id and peer state so each link can get its own
			// provider.
			SingleFunction<CreateVideoRenderProviderArgs, VideoRenderProvider> createVideoRenderProvider = _localStream.getCreateVideoRenderProvider();
			if (createVideoRenderProvider == null)
			{
				Log.error(NativeBridge.getString(2936));
			}
			else
			{
				CreateVideoRenderProviderArgs cvrpArgs = new CreateVideoRenderProviderArgs();
				cvrpArgs.setPeerId(args.getPeerId());
				cvrpArgs.setPeerState(args.getPeerState());
				VideoRenderProvider localRenderProvider = createVideoRenderProvider.invoke(cvrpArgs);
				if (localRenderProvider == null)
				{
					Log.warn(NativeBridge.getString(2937));
				}
				else
				{
					LinkExtensions.setLocalVideoRenderProvider(args.getLink(), localRenderProvider, args.getStreamIndex());
				}
			}
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.getString(2938), ex);
		}
	}
	/**
	 * Handles negotiation completion, building the outgoing and incoming video paths from the
	 * first negotiated format that has a matching registration. All exceptions end in a logged
	 * error.
	 */
	private void onStreamLinkUp(StreamLinkUpArgs args) throws Exception
	{
		try
		{
			// The peer negotiated no video, so nothing is created for this link.
			if (args.getNegotiatedStream() == null)
			{
				Log.error("Could not find negotiated video stream. Perhaps the peer did not include a video stream in their offer/answer.");
			}
			else
			{
				// These are parallel lists: index i pairs a negotiated format with the
				// registration it matched. Example: negotiated VP8/90000 as 100 then RED/90000 as
				// 116, both registered, gives streamFormats [100, 116] and registrations [VP8,
				// RED]. Negotiated order, not registry order, decides which pair is primary.
				ArrayList<StreamFormat> streamFormats = new ArrayList<StreamFormat>();
				ArrayList<VideoRegistration> registrations = new ArrayList<VideoRegistration>();
				for (StreamFormat format : args.getNegotiatedStream().getFormats())
				{
					for (VideoRegistration reg : VideoStream.getRegistrations(format.getEncodingName()))
					{
						// A format matches only if name (ignoring case), clock rate and encoding
						// parameters all agree. A format matching several registrations adds one
						// pair for each.
						if ((reg.getClockRate() == format.getClockRate()) && (Global.equals(reg.getEncodingParameters(), format.getEncodingParameters())))
						{
							streamFormats.add(format);
							registrations.add(reg);
						}
					}
				}
				// With no matching registration, no remote stream, provider or decoder is created.
				if (ArrayListExtensions.getCount(registrations) > 0)
				{
					// The first pair is the primary format. It sets the clock rate for both render
					// providers and goes to the outgoing provider, along with the full list.
					StreamFormat streamFormat = ArrayListExtensions.getItem(streamFormats).get(0);
					VideoRegistration videoRegistration = ArrayListExtensions.getItem(registrations).get(0);
					// This is the link's remote stream, which onStreamLinkDown later deletes and
					// ends.
					MediaStream remoteStream = LinkExtensions.getInsertRemoteStream(args.getLink());
					RemoteVideoRenderProvider remoteRenderProvider = null;
					// The outgoing path exists only with a local video track. Otherwise
					// remoteRenderProvider stays null and is handed as null to the capture
					// provider.
					if (ArrayExtensions.getLength(_localStream.getVideoTracks()) > 0)
					{
						remoteRenderProvider = new RemoteVideoRenderProvider(args.getConference(), args.getLink(), this, streamFormat, streamFormats.toArray(new StreamFormat[] {}), videoRegistration, this.getDisableFEC(), this.getBurstyFEC());
						remoteRenderProvider.setDropPacketProbability(this.getOutgoingDropPacketProbability());
						remoteRenderProvider.setDelayPacketProbability(this.getOutgoingDelayPacketProbability());
						remoteRenderProvider.setDelayPacketMaximum(this.getOutgoingDelayPacketMaximum());
						remoteRenderProvider.setBypassEncode(this.getBypassEncode());
						remoteRenderProvider.setPercentLossToTriggerFEC(this.getPercentLossToTriggerFEC());
						// Stored before initialisation, so onStreamLinkDown can still find and
						// destroy the provider when initializeInternal throws.
						LinkExtensions.setRemoteVideoRenderProvider(args.getLink(), remoteRenderProvider, args.getStreamIndex());
						try
						{
							VideoRenderInitializeArgs renderInitializeArgs = new VideoRenderInitializeArgs();
							renderInitializeArgs.setLocalStream(_localStream);
							renderInitializeArgs.setRemoteStream(remoteStream);
							renderInitializeArgs.setClockRate(videoRegistration.getClockRate());
							remoteRenderProvider.initializeInternal(renderInitializeArgs);
						}
						catch (Exception ex)
						{
							Log.error("Could not initialize remote video render provider.", ex);
						}
						// Attached to the first local video track even after a failed
						// initialisation, making the track push frames into the provider.
						_localStream.getVideoTracks()[0].addVideoRender(remoteRenderProvider);
					}
					// Builds one decoder per matched pair and gives decoder i the payload type of
					// streamFormats[i]. A failed creation, including a factory returning null
					// (setPayloadType then throws), is logged and skipped. In that case codecs is
					// shorter than registrations and its indices shift.
					ArrayList<VideoCodec> codecs = new ArrayList<VideoCodec>();
					for (int i = 0; i < ArrayListExtensions.getCount(registrations); i++)
					{
						Log.infoFormat("Creating video decoder: {0}", new String[] { ArrayListExtensions.getItem(registrations).get(i).getKey() });
						try
						{
							VideoCodec decoder = ArrayListExtensions.getItem(registrations).get(i).createCodec(CodecUsage.Decoder, args.getConference(), args.getLink(), args.getLink().getPeerId(), args.getLink().getPeerState());
							decoder.setPayloadType(ArrayListExtensions.getItem(streamFormats).get(i).getPayloadType());
							codecs.add(decoder);
						}
						catch (Exception ex)
						{
							Log.error(StringExtensions.format("Could not create video decoder: {0}", ArrayListExtensions.getItem(registrations).get(i).getKey()), ex);
						}
					}
					// Receives every decoder, the negotiated stream, the outgoing provider
					// (possibly null), the buffer sizes and the incoming impairment and decode
					// settings. A start failure is logged, and the remote track is still built
					// from it.
					RemoteVideoCaptureProvider remoteCaptureProvider = new RemoteVideoCaptureProvider(args.getLink(), args.getNegotiatedStream(), this, args.getStreamIndex(), codecs.toArray(new VideoCodec[] {}), remoteRenderProvider, this.getJitterBufferLength(), this.getJitterBufferMaxLength(), this.getNackBufferLength());
					remoteCaptureProvider.setDropPacketProbability(this.getIncomingDropPacketProbability());
					remoteCaptureProvider.setDelayPacketProbability(this.getIncomingDelayPacketProbability());
					remoteCaptureProvider.setDelayPacketMaximum(this.getIncomingDelayPacketMaximum());
					remoteCaptureProvider.setDisablePLI(this.getDisablePLI());
					remoteCaptureProvider.setBypassDecode(this.getBypassDecode());
					remoteCaptureProvider.setDisableJitterBuffer(this.getDisableJitterBuffer());
					remoteCaptureProvider.setDisableNackBuffer(this.getDisableNackBuffer());
					remoteCaptureProvider.setDelayDecodeOnPendingKeyFrame(this.getDelayDecodeOnPendingKeyFrame());
					try
					{
						remoteCaptureProvider.startInternal();
					}
					catch (Exception ex)
					{
						Log.error("Could not start remote video capture provider.", ex);
					}
					// The provider created in onStreamLinkInit, if any, is initialised with the
					// same streams and the primary clock rate, then rendered from the remote
					// track.
					VideoRenderProvider localRenderProvider = LinkExtensions.getLocalVideoRenderProvider(args.getLink(), args.getStreamIndex());
					if (localRenderProvider != null)
					{
						try
						{
							VideoRenderInitializeArgs localRenderInitializeArgs = new VideoRenderInitializeArgs();
							localRenderInitializeArgs.setLocalStream(_localStream);
							localRenderInitializeArgs.setRemoteStream(remoteStream);
							localRenderInitializeArgs.setClockRate(videoRegistration.getClockRate());
							localRenderProvider.initializeInternal(localRenderInitializeArgs);
						}
						catch (Exception ex)
						{
							Log.error("Could not initialize local video render provider.", ex);
						}
					}
					MediaStreamTrack remoteTrack = MediaStreamTrack.fromVideoCapture(remoteCaptureProvider, false);
					if (localRenderProvider != null)
					{
						remoteTrack.addVideoRender(localRenderProvider);
					}
					// The remote track is attached even when no local render provider exists.
					remoteStream.addVideoTrack(remoteTrack);
				}
			}
		}
		catch (Exception ex)
		{
			Log.error("Could not process video stream link up event.", ex);
		}
	}
	/**
	 * The overloads chain down to the five-argument form, filling defaults: clock rate 90000,
	 * static payload type -1, preferred false.
	 */
	public static void registerCodec(String encodingName, int clockRate, int staticPayloadType, EmptyFunction<VideoCodec> createCodec) throws Exception
	{
		VideoStream.registerCodec(encodingName, clockRate, staticPayloadType, createCodec, false);
	}
	/**
	 * Rejects a null name, a negative clock rate, a payload type above 127, or one from 72 to 76.
	 * Negative payload types pass because only the upper bound is checked. Example: 96 and -1 are
	 * accepted, while 74 and 128 throw.
	 */
	public static void registerCodec(String encodingName, int clockRate, int staticPayloadType, EmptyFunction<VideoCodec> createCodec, boolean preferred) throws Exception
	{
		if (encodingName == null)
		{
			throw new Exception(NativeBridge.getString(2939));
		}
		if (clockRate < 0)
		{
			throw new Exception(NativeBridge.getString(2940));
		}
		if (staticPayloadType > 127)
		{
			throw new Exception(NativeBridge.getString(2941));
		}
		if ((staticPayloadType >= 72) && (staticPayloadType <= 76))
		{
			throw new Exception(NativeBridge.getString(2942));
		}
		VideoRegistration registration = new VideoRegistration();
		registration.setEncodingName(encodingName);
		registration.setClockRate(clockRate);
		registration.setStaticPayloadType(staticPayloadType);
		registration.setCreateCodecCallback(createCodec);
		registration.setPreferred(preferred);
		synchronized (_registrationsLock)
		{
			Holder<VideoRegistration> tempRegistration = new Holder<VideoRegistration>(null);
			// Re-registering a key logs a warning and drops the old entry from both lists, so a
			// key appears in exactly one list at most once. The new entry is appended, which moves
			// the key to the end of its group.
			if (HashMapExtensions.tryGetValue(_registrationsHash, registration.getKey(), tempRegistration))
			{
				Log.warnFormat(NativeBridge.getString(2943), new String[] { registration.getKey() });
				_registrationsList.remove(tempRegistration.getValue());
				_preferredRegistrationsList.remove(tempRegistration.getValue());
			}
			HashMapExtensions.getItem(_registrationsHash).put(registration.getKey(), registration);
			// Preferred registrations go to the list that getRegistrations reads first, so they
			// are advertised and matched ahead of the others.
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
	public static void registerCodec(String encodingName, int clockRate, EmptyFunction<VideoCodec> createCodec) throws Exception
	{
		VideoStream.registerCodec(encodingName, clockRate, createCodec, false);
	}
	/**
	 * Passes -1 as the static payload type, which the range checks accept.
	 */
	public static void registerCodec(String encodingName, int clockRate, EmptyFunction<VideoCodec> createCodec, boolean preferred) throws Exception
	{
		VideoStream.registerCodec(encodingName, clockRate, -1, createCodec, preferred);
	}
	public static void registerCodec(String encodingName, EmptyFunction<VideoCodec> createCodec) throws Exception
	{
		VideoStream.registerCodec(encodingName, createCodec, false);
	}
	public static void registerCodec(String encodingName, EmptyFunction<VideoCodec> createCodec, boolean preferred) throws Exception
	{
		VideoStream.registerCodec(encodingName, 90000, createCodec, preferred);
	}
	/**
	 * JPEG is not registered by the static initialiser; it is only available after this call, at
	 * clock 90000 with static payload type 26, as non-preferred.
	 */
	public static void registerJpegCodec() throws Exception
	{
		VideoStream.registerCodec(VideoStream.getJpegEncodingName(), 90000, VideoStream.getJpegPayloadType(), new EmptyFunction<VideoCodec>()
		{
			public VideoCodec invoke()
			{
				VideoCodec codec = null;
				try
				{
					codec = VideoStream.createJpegCodec();
				}
				catch (Exception ex)
				{
				}
				return codec;
			}
		
		}, false);
	}
	/**
	 * Impairment settings: probabilities are clamped by their setters to 0 to 100, maximums to at
	 * least 0. They are copied into the providers in onStreamLinkUp.
	 */
	private int __outgoingDropPacketProbability = 0;
	private int __incomingDropPacketProbability = 0;
	private int __outgoingDelayPacketProbability = 0;
	private int __incomingDelayPacketProbability = 0;
	private int __outgoingDelayPacketMaximum = 0;
	private int __incomingDelayPacketMaximum = 0;
	/**
	 * Defaults handed to the remote capture provider at link up. Setters clamp the lengths to at
	 * least 0 and the FEC loss percentage to 0 to 100.
	 */
	private boolean __delayDecodeOnPendingKeyFrame = true;
	private int __jitterBufferLength = 100;
	private int __jitterBufferMaxLength = 300;
	private int __nackBufferLength = 128;
	private int __percentLossToTriggerFEC = 5;
	/**
	 * Required and never null after construction. Its first video track feeds outgoing video, and
	 * its factory supplies local render providers.
	 */
	private LocalMediaStream _localStream;
	private boolean _disableFEC;
	private boolean _burstyFEC;
	private boolean _disablePLI;
	private boolean _disableJitterBuffer;
	private boolean _disableNackBuffer;
	private boolean _bypassEncode;
	private boolean _bypassDecode;
	public VideoStream(LocalMediaStream localStream) throws Exception
	{
		this(localStream, true);
	}
	public VideoStream(LocalMediaStream localStream, boolean enabled) throws Exception
	{
		// Formats are snapshotted from the registry now, so codecs registered later are not
		// advertised by this stream.
		this(localStream, enabled, VideoStream.getStreamFormats());
	}
	public VideoStream(LocalMediaStream localStream, boolean enabled, StreamFormat[] formats) throws Exception
	{
		// The base class is built before the null check, so a null localStream throws only after
		// super has run.
		super(StreamType.Video, StreamProtocol.Rtp, formats, enabled);
		if (localStream == null)
		{
			throw new Exception(NativeBridge.getString(2927));
		}
		_localStream = localStream;
		super.setMaxQueuedPackets(30);
		final VideoStream owner = this;
		// Each handler wrapper swallows exceptions from its delegate. The delegates catch and log
		// most failures themselves.
		super.addOnLinkInit(new SingleAction<StreamLinkInitArgs>()
		{
			public void invoke(StreamLinkInitArgs args)
			{
				try
				{
					owner.onStreamLinkInit(args);
				}
				catch (Exception ex)
				{
				}
			}
		
		});
		super.addOnLinkUp(new SingleAction<StreamLinkUpArgs>()
		{
			public void invoke(StreamLinkUpArgs args)
			{
				try
				{
					owner.onStreamLinkUp(args);
				}
				catch (Exception ex)
				{
				}
			}
		
		});
		super.addOnLinkDown(new SingleAction<StreamLinkDownArgs>()
		{
			public void invoke(StreamLinkDownArgs args)
			{
				try
				{
					owner.onStreamLinkDown(args);
				}
				catch (Exception ex)
				{
				}
			}
		
		});
		// Mobile platforms get bursty FEC on by default, and a later setBurstyFEC call can
		// override it.
		if (DefaultProviders.isMobile())
		{
			this.setBurstyFEC(true);
		}
	}
	public boolean getBurstyFEC()
	{
		return _burstyFEC;
	}
	/**
	 * True when either direction is bypassed. setBypassCodec writes both flags together.
	 */
	public boolean getBypassCodec()
	{
		return this.getBypassEncode() || this.getBypassDecode();
	}
	public boolean getBypassDecode()
	{
		return _bypassDecode;
	}
	public boolean getBypassEncode()
	{
		return _bypassEncode;
	}
	public boolean getDelayDecodeOnPendingKeyFrame()
	{
		return __delayDecodeOnPendingKeyFrame;
	}
	/**
	 * Unprefixed delay and drop accessors are aliases for the outgoing settings.
	 */
	public int getDelayPacketMaximum()
	{
		return this.getOutgoingDelayPacketMaximum();
	}
	public int getDelayPacketProbability()
	{
		return this.getOutgoingDelayPacketProbability();
	}
	public boolean getDisableFEC()
	{
		return _disableFEC;
	}
	public boolean getDisableJitterBuffer()
	{
		return _disableJitterBuffer;
	}
	public boolean getDisableNackBuffer()
	{
		return _disableNackBuffer;
	}
	public boolean getDisablePLI()
	{
		return _disablePLI;
	}
	public int getDropPacketProbability()
	{
		return this.getOutgoingDropPacketProbability();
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
	public int getNackBufferLength()
	{
		return __nackBufferLength;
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
	public int getPercentLossToTriggerFEC()
	{
		return __percentLossToTriggerFEC;
	}
	public void setBurstyFEC(boolean value)
	{
		_burstyFEC = value;
	}
	public void setBypassCodec(boolean value)
	{
		this.setBypassEncode(value);
		this.setBypassDecode(value);
	}
	public void setBypassDecode(boolean value)
	{
		_bypassDecode = value;
	}
	public void setBypassEncode(boolean value)
	{
		_bypassEncode = value;
	}
	public void setDelayDecodeOnPendingKeyFrame(boolean value)
	{
		__delayDecodeOnPendingKeyFrame = value;
	}
	public void setDelayPacketMaximum(int value)
	{
		this.setOutgoingDelayPacketMaximum(value);
	}
	public void setDelayPacketProbability(int value)
	{
		this.setOutgoingDelayPacketProbability(value);
	}
	public void setDisableFEC(boolean value)
	{
		_disableFEC = value;
	}
	public void setDisableJitterBuffer(boolean value)
	{
		_disableJitterBuffer = value;
	}
	public void setDisableNackBuffer(boolean value)
	{
		_disableNackBuffer = value;
	}
	public void setDisablePLI(boolean value)
	{
		_disablePLI = value;
	}
	public void setDropPacketProbability(int value)
	{
		this.setOutgoingDropPacketProbability(value);
	}
	public void setIncomingDelayPacketMaximum(int value)
	{
		// Negative values become 0, for example -20 becomes 0.
		__incomingDelayPacketMaximum = MathAssistant.max(value, 0);
	}
	public void setIncomingDelayPacketProbability(int value)
	{
		// Clamped to 0 to 100, for example 150 becomes 100 and -5 becomes 0.
		__incomingDelayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}
	public void setIncomingDropPacketProbability(int value)
	{
		__incomingDropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}
	public void setJitterBufferLength(int value)
	{
		__jitterBufferLength = MathAssistant.max(value, 0);
	}
	public void setJitterBufferMaxLength(int value)
	{
		__jitterBufferMaxLength = MathAssistant.max(value, 0);
	}
	public void setNackBufferLength(int value)
	{
		__nackBufferLength = MathAssistant.max(value, 0);
	}
	public void setOutgoingDelayPacketMaximum(int value)
	{
		__outgoingDelayPacketMaximum = MathAssistant.max(value, 0);
	}
	public void setOutgoingDelayPacketProbability(int value)
	{
		__outgoingDelayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}
	public void setOutgoingDropPacketProbability(int value)
	{
		__outgoingDropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}
	/**
	 * Clamped to 0 to 100 and passed to the outgoing render provider when a link comes up.
	 */
	public void setPercentLossToTriggerFEC(int value)
	{
		__percentLossToTriggerFEC = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}
}
