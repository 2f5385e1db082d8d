/*
 * Turns the RTP and RTCP traffic of one remote video stream on a Link into raised video frames.
 * Registered handlers feed each RTP packet through optional simulated drop and delay, then a NACK
 * buffer that reorders packets and requests missing ones, an FEC stage that unwraps RED and
 * recovers lost packets, and a jitter buffer. The last stage depacketizes and decodes with the
 * codec matching the payload type. Incoming RTCP is handed to the codecs and the render provider.
 * PLI requests go out when packets are skipped, a key frame is awaited or the decoder asks for
 * one; a shared timestamp limits them to one per second.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.ByteExtensions;
import fm.DateExtensions;
import fm.DoubleAction;
import fm.Global;
import fm.HashMapExtensions;
import fm.Holder;
import fm.IntegerExtensions;
import fm.Log;
import fm.LongExtensions;
import fm.MathAssistant;
import fm.SingleAction;
import fm.StringExtensions;
import fm.icelink.Link;
import fm.icelink.LinkReceiveRTCPArgs;
import fm.icelink.LinkReceiveRTPArgs;
import fm.icelink.RTCPGenericNackPacket;
import fm.icelink.RTCPPliPacket;
import fm.icelink.RTPPacket;
import fm.icelink.Stream;
import fm.icelink.StreamType;

import java.util.ArrayList;
import java.util.HashMap;

import app.strings.NativeBridge;

class RemoteVideoCaptureProvider extends VideoCaptureProvider
{
	private boolean _bypassDecode;
	private VideoCodec [] _codecs;
	private boolean _disableJitterBuffer;
	private boolean _disableNackBuffer;
	private boolean _disablePLI;
	private Link _link;
	private int _nackBufferLength;
	private Stream _negotiatedStream;
	private RemoteVideoRenderProvider _renderProvider;
	private VideoStream _stream;
	private int _streamIndex;

	/**
	 * Percentage from 0 to 100; zero skips the random drop check entirely.
	 */
	private int __dropPacketProbability = 0;
	/**
	 * The probability that a packet will be dropped.
	 */
	public int getDropPacketProbability()
	{
	    return this.__dropPacketProbability;
	}
	public void setDropPacketProbability(int value)
	{
	    // Clamped to 0..100, so 150 is stored as 100 and -5 as 0.
	    this.__dropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	private int __delayPacketProbability = 0;
	/**
	 * The probability that a packet will be delayed.
	 */
	public int getDelayPacketProbability()
	{
	    return this.__delayPacketProbability;
	}
	public void setDelayPacketProbability(int value)
	{
	    this.__delayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
	}

	private int __delayPacketMaximum = 0;
	/**
	 * The maximum delay time (in milliseconds).
	 */
	public int getDelayPacketMaximum()
	{
	    return this.__delayPacketMaximum;
	}
	public void setDelayPacketMaximum(int value)
	{
	    // Only the lower bound is clamped; negative values become 0.
	    this.__delayPacketMaximum = MathAssistant.max(value, 0);
	}

	private boolean __delayDecodeOnPendingKeyFrame = true;
	/**
	 * A value indicating whether to delay decoding until a key frame has been received.
	 */
	public boolean getDelayDecodeOnPendingKeyFrame()
	{
	    return this.__delayDecodeOnPendingKeyFrame;
	}
	public void setDelayDecodeOnPendingKeyFrame(boolean value)
	{
	    this.__delayDecodeOnPendingKeyFrame = value;
	}

	/**
	 * True while decoding must wait: the option is on and no key frame has arrived since start or
	 * since the last PLI.
	 */
	private boolean getDelayDecode()
	{
	    return this.getDelayDecodeOnPendingKeyFrame() && !this._keyFrameReceived;
	}

	private volatile boolean _keyFrameReceived = false;
	/**
	 * Maps a payload type, written as a decimal string, to its codec; the lookup in receivePacket
	 * must produce the same string form.
	 */
	private HashMap<String, VideoCodec> _codecHash = new HashMap<String, VideoCodec>();
	/**
	 * Static, so every instance shares this value and a PLI sent for one stream delays PLIs for
	 * all of them; -1 means the next PLI is sent at once.
	 */
	private static long _lastPLITimestamp = -1;
	/**
	 * Packets held back by simulated delay, each with its release time in ticks; they are only
	 * checked when a later RTP packet arrives.
	 */
	private ArrayList<RemoteCaptureDelayedReceiveArgs> _delayedReceives = new ArrayList<RemoteCaptureDelayedReceiveArgs>();
	/**
	 * Next sequence number the NACK stage expects to release; -1 until the first packet sets it.
	 */
	private int _nextNackBufferSequenceNumber = -1;
	private int _nackReportingInterval = 1000;
	private int _nacksSentDuringInterval = 0;
	private long _lastNackReportTicks = -1;
	/**
	 * Inputs to the smoothed round-trip variance used to set the NACK retransmission timeout; -1
	 * marks "no sample yet".
	 */
	private double _varianceEstimator = -1;
	private double _smoothedVarianceEstimator = -1;
	private double _smoothedVarianceEstimatorBetaValue = 0.25;
	private double _lastRoundTripTime = -1;
	private int _lastSequenceNumber = -1;
	/**
	 * Remain 0 when no codec has the RED or ULPFEC encoding name.
	 */
	private int _redPayloadType;
	private int _fecPayloadType;
	private RemoteCaptureNackBuffer _nackBuffer;
	private RemoteCaptureJitterBuffer _jitterBuffer;
	private FecReceiver _fecReceiver;
	private SingleAction<LinkReceiveRTPArgs> _onLinkReceiveRTPEvent;
	private SingleAction<LinkReceiveRTCPArgs> _onLinkReceiveRTCPEvent;

	/**
	 * A value indicating whether to disable the jitter buffer.
	 */
	public boolean getDisableJitterBuffer()
	{
	    return this._disableJitterBuffer;
	}
	public void setDisableJitterBuffer(boolean value)
	{
	    this._disableJitterBuffer = value;
	}

	/**
	 * A value indicating whether to disable the nack buffer.
	 */
	public boolean getDisableNackBuffer()
	{
	    return this._disableNackBuffer;
	}
	public void setDisableNackBuffer(boolean value)
	{
	    this._disableNackBuffer = value;
	}

	/**
	 * A value indicating whether to disable the PLI.
	 */
	public boolean getDisablePLI()
	{
	    return this._disablePLI;
	}
	public void setDisablePLI(boolean value)
	{
	    this._disablePLI = value;
	}

	public Link getLink()
	{
		return _link;
	}
	private void setLink(Link value)
	{
		_link = value;
	}

	public int getNackBufferLength()
	{
		return _nackBufferLength;
	}
	public void setNackBufferLength(int value)
	{
		_nackBufferLength = value;
	}

	public Stream getNegotiatedStream()
	{
		return _negotiatedStream;
	}
	private void setNegotiatedStream(Stream value)
	{
		_negotiatedStream = value;
	}

	public RemoteVideoRenderProvider getRenderProvider()
	{
		return _renderProvider;
	}
	private void setRenderProvider(RemoteVideoRenderProvider value)
	{
		_renderProvider = value;
	}

	public VideoCodec[] getCodecs()
	{
		return _codecs;
	}
	private void setCodecs(VideoCodec[] value)
	{
		_codecs = value;
	}

	public boolean getBypassDecode()
	{
		return _bypassDecode;
	}
	public void setBypassDecode(boolean value)
	{
		_bypassDecode = value;
	}

	public VideoStream getStream()
	{
		return _stream;
	}
	private void setStream(VideoStream value)
	{
		_stream = value;
	}

	public int getStreamIndex()
	{
		return _streamIndex;
	}

	private void setStreamIndex(int value)
	{
		_streamIndex = value;
	}

	@Override
	public Object getPreviewControl()
	{
	    return null;
	}

	@Override
	public String[] getDeviceNames()
	{
		// The remote peer's id is the only device name; without a link the list is empty.
		return getLink() == null ? new String[] {} : new String[] { getLink().getPeerId() };	
	}

	@Override
	public int getFrontDeviceNumber()
	{
	    return 0;
	}

	@Override
	public int getRearDeviceNumber()
	{
	    return 0;
	}

	@Override
	public String getLabel()
	{
	    ArrayList<String> codecNames = new ArrayList<String>();
	    for (VideoCodec codec : this.getCodecs())
	    {
	        codecNames.add(codec.getEncodingName());
	    }
	    return StringExtensions.format(NativeBridge.lookupString(16196), StringExtensions.join(NativeBridge.lookupString(16197), codecNames.toArray(new String[0])));
	}

	public RemoteVideoCaptureProvider(
	        final Link link,
	        Stream negotiatedStream,
			VideoStream stream,
			int streamIndex,
			VideoCodec[] codecs,
			RemoteVideoRenderProvider renderProvider,
			int jitterBufferMinimum,
			int jitterBufferMaximum,
			int nackBufferLength) throws Exception
	{
		this.setLink(link);
		this.setNegotiatedStream(negotiatedStream);
		this.setStream(stream);
		this.setStreamIndex(streamIndex);
		this.setCodecs(codecs);
		this.setRenderProvider(renderProvider);
		this.setNackBufferLength(nackBufferLength);

		// Registers every codec by payload type and picks out the RED and FEC payload types from
		// the same list by case-insensitive encoding name.
		for (VideoCodec vc : codecs)
		{
			HashMapExtensions.getItem(this._codecHash).put(IntegerExtensions.toString(vc.getPayloadType()), vc);

			if (Global.equals(StringExtensions.toLower(vc.getEncodingName()), StringExtensions.toLower(VideoStream.getRedEncodingName())))
			{
				this._redPayloadType = vc.getPayloadType();
			}
			if (Global.equals(StringExtensions.toLower(vc.getEncodingName()), StringExtensions.toLower(VideoStream.getUlpFecEncodingName())))
			{
				this._fecPayloadType = vc.getPayloadType();
			}
		}

		// The anonymous handlers call back through this reference; each discards its exceptions,
		// so the link's event dispatch never sees them.
		final RemoteVideoCaptureProvider self = this;

		// Holds twice the configured length; the flush in processNackBuffer starts only when a
		// packet runs more than the length ahead.
		this._nackBuffer = new RemoteCaptureNackBuffer(NativeBridge.lookupString(16181), this.getNackBufferLength() * 2);
		// The 90000 clock rate is the standard RTP video clock, which the jitter buffer uses with
		// the given minimum and maximum.
		this._jitterBuffer = new RemoteCaptureJitterBuffer(NativeBridge.lookupString(16182), 90000, jitterBufferMinimum, jitterBufferMaximum);
		// Packets the FEC receiver releases or recovers come back through fecReceiverCallback into
		// the jitter buffer.
		this._fecReceiver = new FecReceiver(new DoubleAction<FecRawPacket, Boolean>()
		{
			@Override
			public void invoke(FecRawPacket packet, Boolean addedMedia)
			{
				try
				{
					self.fecReceiverCallback(packet, addedMedia);
				}
				catch (Exception ex)
				{
				}
			}
		});

		this._onLinkReceiveRTPEvent = new SingleAction<LinkReceiveRTPArgs>()
		{
			@Override
			public void invoke(LinkReceiveRTPArgs value)
			{
				try
				{
					self.onLinkReceiveRTP(value);
				}
				catch (Exception ex)
				{
				}
			}
		};

		this._onLinkReceiveRTCPEvent = new SingleAction<LinkReceiveRTCPArgs>()
		{
			@Override
			public void invoke(LinkReceiveRTCPArgs value)
			{
				try
				{
					self.onLinkReceiveRTCP(value);
				}
				catch (Exception ex)
				{
				}
			}
		};
	}

	@Override
	public void initialize(VideoCaptureInitializeArgs args)
	{
	}

	private void fecReceiverCallback(FecRawPacket packet, boolean addedMedia) throws Exception
	{
		// Recovered bytes are parsed as a new RTP packet; unparseable data is dropped silently.
		RTPPacket newPacket = RTPPacket.parseBytes(packet.getData(), packet.getLength());
		if (newPacket != null)
		{
			this.processJitterBuffer(newPacket);
		}
	}

	private boolean isKeyFrame(String encodingName, byte [] data)
	{
		// Only VP8 and H.264 can be recognised as key frames; any other encoding always returns
		// false.
		return (Global.equals(StringExtensions.toLower(encodingName), StringExtensions.toLower(VideoStream.getVp8EncodingName())) && Vp8Padep.isKeyFrame(data)) ||
			(Global.equals(StringExtensions.toLower(encodingName), StringExtensions.toLower(VideoStream.getH264EncodingName())) && H264Padep.isKeyFrame(data));
	}

	private void onLinkReceiveRTCP(LinkReceiveRTCPArgs args)
	{
		try
		{
			if (Global.equals(args.getStream().getType(), StreamType.Video))
			{
				// Codecs skip RTCP while muted, but the render provider still receives it.
				if (!super.getIsMuted())
				{
					for (VideoCodec codec : this.getCodecs())
					{
						codec.processRTCP(args.getPackets());
					}
				}

				if (this.getRenderProvider() != null)
				{
					this.getRenderProvider().enqueueRtcpPackets(args.getPackets());
				}
			}
		}
		catch (Exception ex)
		{
			Log.error(NativeBridge.lookupString(16183), ex);
		}
	}

	private void onLinkReceiveRTP(LinkReceiveRTPArgs args) throws Exception
	{
		// Simulated loss: the packet is discarded before timing, buffering or the delayed queue
		// are touched.
		if (this.getDropPacketProbability() != 0 && super.shouldDropPacket(this.getDropPacketProbability()))
		{
			return;
		}

		long ticksNow = DateExtensions.getTicks(DateExtensions.getUtcNow());

		if (this.getDelayPacketProbability() != 0 && super.shouldDelayPacket(this.getDelayPacketProbability()))
		{
		    int delayTime = super.getPacketDelay(this.getDelayPacketMaximum());
		    // The delay is in milliseconds and ticks are 10,000 per millisecond, so a 50 ms delay
		    // adds 500,000 ticks to now.
		    _delayedReceives.add(new RemoteCaptureDelayedReceiveArgs(args, ticksNow + (delayTime * 10000)));
		}
		else
		{
			// Otherwise receive immediately.
			receive(args);
		}

		// Releases every held packet whose time has passed, including one added just now if its
		// delay was zero.
		for (int i = 0; i < ArrayListExtensions.getCount(this._delayedReceives); i++)
		{
			RemoteCaptureDelayedReceiveArgs delayedReceive = ArrayListExtensions.getItem(this._delayedReceives).get(i);
			if (delayedReceive.isReady(ticksNow))
			{
				ArrayListExtensions.removeAt(this._delayedReceives, i);
				// Stepping back keeps the next item, which shifted into this index, from being
				// skipped.
				i--;

				receive(delayedReceive.getReceiveArgs());
			}
		}
	}

	private void processFec(RTPPacket packet) throws Exception
	{
		// A RED packet goes to the FEC receiver, which calls back for media it extracts; any other
		// payload type goes straight on.
		if (packet.getPayloadType() == _redPayloadType)
		{
			try
			{
				byte[] packetBuffer = packet.getBytes();
				if (!_fecReceiver.addReceivedRedPacket(RTPPacket.getHeaderLength(), packet.getSequenceNumber(), packetBuffer, ArrayExtensions.getLength(packetBuffer), this._fecPayloadType))
				{
					Log.warn(NativeBridge.lookupString(16184));
				}
				else
				{
					// When the last RED packet carried only FEC data, the packet itself is still
					// passed on so sequence tracking sees it.
					if (_fecReceiver.getLastPacketReceivedSoloFec())
					{
						processJitterBuffer(packet);
					}

					if (!_fecReceiver.processReceivedFec())
					{
						Log.warn(NativeBridge.lookupString(16185));
					}
				}
			}
			catch (Exception ex)
			{
				Log.error(NativeBridge.lookupString(16186), ex);
			}
		}
		else
		{
			processJitterBuffer(packet);
		}
	}

	private void processJitterBuffer(RTPPacket packet) throws Exception
	{
		if (getDisableJitterBuffer())
		{
			receivePacket(packet);
		}
		else
		{
			// A rejected packet is only logged; pull still runs so packets already due are
			// released.
			if (!_jitterBuffer.push(packet))
			{
				if (Log.getIsDebugEnabled())
				{
					Log.debug(NativeBridge.lookupString(16187));
				}
			}

		    for (RTPPacket jitterPacket: _jitterBuffer.pull() )
		    {
		        receivePacket(jitterPacket);
		    }
		}
	}

	private void processNackBuffer(RTPPacket packet, double roundTripTime) throws Exception
	{
		if (getDisableNackBuffer())
		{
			processFec(packet);
			return;
		}

		// First sample: the variance estimate starts at half the round-trip time.
		if (_smoothedVarianceEstimator == -1)
		{
			_smoothedVarianceEstimator = roundTripTime / 2;
		}
		else
		{
			_varianceEstimator = MathAssistant.abs(roundTripTime - _lastRoundTripTime);
			// Exponential smoothing with beta 0.25. RTT 0.1 then 0.14 gives 0.05 first, then 0.75
			// × 0.05 + 0.25 × 0.04 = 0.0475.
			_smoothedVarianceEstimator = (1 - _smoothedVarianceEstimatorBetaValue) * _smoothedVarianceEstimator + _smoothedVarianceEstimatorBetaValue * _varianceEstimator;
		}
		_lastRoundTripTime = roundTripTime;

		// Round trip plus four times the smoothed variance: 0.14 + 4 × 0.0475 = 0.33, set on the
		// buffer as 330 after the ×1000 scaling.
		double retransmissionTimeout = roundTripTime + 4 * _smoothedVarianceEstimator;
		this._nackBuffer.setRetransmissionTimeout((int)(retransmissionTimeout * 1000));

		if (_nextNackBufferSequenceNumber == -1)
		{
			_nextNackBufferSequenceNumber = packet.getSequenceNumber();
		}

		// If the incoming sequence number has run more than the buffer length ahead of the next
		// expected one, every held packet in between is flushed in order and the gap is given up
		// rather than waited on. The difference is wrap-aware, so the flush also runs across a wrap.
		if (RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), _nextNackBufferSequenceNumber) > this.getNackBufferLength())
		{
			// The index wraps to 0 after 65535, so the loop also ends across a wrap.
			for (int s = _nextNackBufferSequenceNumber; s != packet.getSequenceNumber(); s = (s + 1) % 65536)
			{
				Holder<RTCPGenericNackPacket> nackHolder = new Holder<RTCPGenericNackPacket>(null);

				RTPPacket nbPacket = this._nackBuffer.read(s, -1, nackHolder);

				RTCPGenericNackPacket nack = nackHolder.getValue();
				if (nbPacket != null)
				{
					processFec(nbPacket);
				}
			}
			_nextNackBufferSequenceNumber = packet.getSequenceNumber();
		}

		// write packet if eligible for nack
		if (!_nackBuffer.write(packet))
		{
			if (Log.getIsDebugEnabled())
			{
				Log.debug(NativeBridge.lookupString(16188));
			}
		}

		RTCPGenericNackPacket nackPacket = null;
		// Releases consecutive packets from the expected sequence number until one is missing;
		// then any NACK the buffer built for the gap is sent once and the method returns.
		while (true)
		{
			// The holder carries the previous NACK packet into the next read so the buffer can
			// extend it.
			Holder<RTCPGenericNackPacket> nackHolder = new Holder<RTCPGenericNackPacket>(nackPacket);

			RTPPacket nbPacket = _nackBuffer.read(_nextNackBufferSequenceNumber, packet.getTimestamp(), nackHolder);

			nackPacket = nackHolder.getValue();

			if (nbPacket != null)
			{
				// Advances past the released packet, wrapping 65535 to 0.
				_nextNackBufferSequenceNumber = (nbPacket.getSequenceNumber() + 1) % 65536;
				processFec(nbPacket);		
			}
			else
			{
				if (nackPacket != null)
				{
					getLink().sendRTCP(getStream(), nackPacket);

					if (Log.getIsDebugEnabled())
					{
						// NACKs are only counted and reported while debug logging is on; the
						// report covers the span since the last report once it exceeds the 1000 ms
						// interval.
						_nacksSentDuringInterval++;
						if (_lastNackReportTicks == -1)
						{
							_lastNackReportTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());
						}
						long lastNackReportTicksNow = DateExtensions.getTicks(DateExtensions.getUtcNow());
						long lastNackReportTimeSpanMs = (lastNackReportTicksNow - _lastNackReportTicks) / 10000;

						if (lastNackReportTimeSpanMs > _nackReportingInterval)
						{
							Log.debugFormat(NativeBridge.lookupString(16189), new String[] { IntegerExtensions.toString(_nacksSentDuringInterval), LongExtensions.toString(lastNackReportTimeSpanMs) });
							_nacksSentDuringInterval = 0;
							_lastNackReportTicks = lastNackReportTicksNow;
						}
					}
				}

				return;
			}
		}
	}

	private void receive(LinkReceiveRTPArgs args) throws Exception
	{
		try
		{
			// Muted providers and non-video streams drop packets here, after the delay stage.
			if (!super.getIsMuted() && Global.equals(args.getStream().getType(), StreamType.Video))
			{
				if (args.getStreamIndex() == this.getStreamIndex())
				{
					// The round-trip time is taken for this packet's media index on its link.
					processNackBuffer(args.getPacket(), args.getLink().getRoundTripTime()[args.getMediaIndex()]);
				}
			}
		}
		catch(Exception ex)
		{
			Log.error(NativeBridge.lookupString(16190), ex);
		}
	}

	private void receiveKeyFrame()
	{
		_keyFrameReceived = true;
		// Clearing the shared PLI time lets the next PLI go out immediately rather than wait out
		// the one-second limit.
		_lastPLITimestamp = -1;
	}

	private void receivePacket(RTPPacket packet) throws Exception
	{			
		// check if pli needed
		int skippedPackets = this.updateSequenceNumber(packet);
		// A gap in the sequence numbers after the jitter buffer counts as loss and asks the sender
		// for a fresh key frame.
		if (skippedPackets > 0 && !this.getDisablePLI())
		{
			this.sendPLI(NativeBridge.lookupString(16191));
		}

		Holder<VideoCodec> codecHolder = new Holder<VideoCodec>(null);
		// An unknown payload type falls through with no effect beyond sequence tracking.
		boolean result = HashMapExtensions.tryGetValue(_codecHash, ByteExtensions.toString(packet.getPayloadType()), codecHolder);
		VideoCodec codec = codecHolder.getValue();
		if (result)
		{
			byte[] depacketizedBuffer = codec.depacketize(packet);
			if (depacketizedBuffer != null)
			{
				// check if we're delaying a decode until first key frame
				if (this.getDelayDecode())
				{
					// check if key frame
					if (this.isKeyFrame(codec.getEncodingName(), depacketizedBuffer))
					{
						this.receiveKeyFrame();
					}
					else
					{
						this.sendPLI(NativeBridge.lookupString(16192));
					}
				}

				// Bypass raises the encoded data as a 0×0 buffer even while a key frame is still
				// awaited.
				if (this.getBypassDecode())
				{
					VideoBuffer vb = new VideoBuffer(0, 0, new VideoPlane(depacketizedBuffer));
					vb.setPresentationTimestamp(packet.getTimestamp());
					vb.setEncoded(true);
					super.raiseFrame(vb);
				}
				else if (!this.getDelayDecode())
				{
					VideoBuffer videoBuffer = codec.decodeInternal(depacketizedBuffer);
					if (videoBuffer != null)
					{
						videoBuffer.setPresentationTimestamp(packet.getTimestamp());
						// Frames the decoder held back are raised before the current one, keeping
						// their order.
						if (videoBuffer.getPreviousBuffers() != null)
						{
							for (VideoBuffer previousBuffer: videoBuffer.getPreviousBuffers())
							{
								super.raiseFrame(previousBuffer);
							}
						}
						super.raiseFrame(videoBuffer);
					}

					// see if we need a PLI
					if (codec.decoderNeedsKeyFrame())
					{
						this.sendPLI(NativeBridge.lookupString(16193));
					}
				}
			}
		}
	}

	@Override
	public boolean start()
	{
		// make sure the handlers are not added twice
		this.getLink().removeOnReceiveRTP(this._onLinkReceiveRTPEvent);
		this.getLink().removeOnReceiveRTCP(this._onLinkReceiveRTCPEvent);

		this.getLink().addOnReceiveRTP(this._onLinkReceiveRTPEvent);
		this.getLink().addOnReceiveRTCP(this._onLinkReceiveRTCPEvent);

		return true;
	}

	@Override
	public void stop()
	{
		// Stopping only detaches the handlers; buffers, codecs and delayed packets are kept for a
		// later start.
		this.getLink().removeOnReceiveRTP(this._onLinkReceiveRTPEvent);
		this.getLink().removeOnReceiveRTCP(this._onLinkReceiveRTCPEvent);
	}

	private int updateSequenceNumber(RTPPacket packet)
	{
		int skippedPackets = 0;
		// A repeated sequence number reports no skip and leaves the stored value unchanged.
		if (this._lastSequenceNumber != packet.getSequenceNumber())
		{
			if (this._lastSequenceNumber > -1)
			{
				// Packets 100 then 103 give a delta of 3, so 2 packets count as skipped; the first
				// packet ever reports 0.
				skippedPackets = RTPPacket.getSequenceNumberDelta(packet.getSequenceNumber(), this._lastSequenceNumber) - 1;
			}
			this._lastSequenceNumber = packet.getSequenceNumber();
		}

		return skippedPackets;
	}

	@Override
	public void destroy()
	{
		// Each codec is destroyed in turn; a failure is logged and does not stop the rest.
		for (VideoCodec codec : this.getCodecs())
		{
			Log.infoFormat(NativeBridge.lookupString(16194), new String[] { codec.getKey() });
			try
			{
				codec.destroyInternal();
			}
			catch (Exception ex)
			{
				Log.error(StringExtensions.format(NativeBridge.lookupString(16195), codec.getKey()), ex);
			}
		}
	}

	void sendPLI(String reason) throws Exception
	{
		long ticksNow = DateExtensions.getTicks(DateExtensions.getUtcNow());

		// With 10,000 ticks per millisecond, 10,000,000 ticks is one second, so at most one PLI
		// per second is sent across all instances.
		if (_lastPLITimestamp == -1 || ticksNow - _lastPLITimestamp > (long)10 * 1000 * 1000)
		{
			Log.infoFormat(NativeBridge.lookupString(16198), new String[] { reason });
			getLink().sendRTCP(getStream(), new RTCPPliPacket());

			_lastPLITimestamp = ticksNow;
		}
		// Runs even when the PLI was held back, so decoding waits for the next key frame whenever
		// a PLI is requested.
		_keyFrameReceived = false;
	}
}
