/*
 * Sends locally produced video to one remote peer as RTP. Each buffer given to render is turned
 * into encoded bytes, split into RTP packets by a codec created from the registration, stamped
 * with timestamps and sequence numbers, and sent over the Link for the stream. Once RTCP reports
 * show enough loss, every packet is wrapped in RED and extra ULPFEC packets from FecProducer are
 * sent with it. RTCP packets come in through enqueueRtcpPackets, which may switch FEC on, and are
 * drained under a lock by dequeueRtcpPackets. Outgoing packets can also be dropped or held back at
 * random, according to configurable probabilities.
 */
package fm.icelink.webrtc;

import fm.ArrayExtensions;
import fm.ArrayListExtensions;
import fm.DateExtensions;
import fm.Global;
import fm.LockedRandomizer;
import fm.Log;
import fm.MathAssistant;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTCPPacket;
import fm.icelink.RTCPReportBlock;
import fm.icelink.RTCPReportPacket;
import fm.icelink.RTPPacket;
import fm.icelink.StreamFormat;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * A render provider that displays nothing locally; its render method is where outgoing video is
 * packetized and sent.
 */
class RemoteVideoRenderProvider extends VideoRenderProvider
{
    private boolean _burstyFEC;

    private void setBurstyFEC(boolean value) { _burstyFEC = value; }

    public boolean getBurstyFEC() { return _burstyFEC; }

    private boolean _bypassEncode;

    public void setBypassEncode(boolean value) { _bypassEncode = value; }

    public boolean getBypassEncode() { return _bypassEncode; }

    private Conference _conference;

    private void setConference(Conference value) { _conference = value; }

    public Conference getConference() { return _conference; }

    @Override
    public Object getControl()
    {
        return null;
    }

    private FecProtectionParameters _deltaFecParameters;

    public void setDeltaFecParameters(FecProtectionParameters value) { _deltaFecParameters = value; }

    public FecProtectionParameters getDeltaFecParameters() { return _deltaFecParameters; }

    private boolean _disableFEC;

    private void setDisableFEC(boolean value) { _disableFEC = value; }

    public boolean getDisableFEC() { return _disableFEC; }

    private boolean _fecActive;

    private void setFecActive(boolean value) { _fecActive = value; }

    public boolean getFecActive() { return _fecActive; }

    private FecProtectionParameters _keyFecParameters;

    public void setKeyFecParameters(FecProtectionParameters value) { _keyFecParameters = value; }

    public FecProtectionParameters getKeyFecParameters() { return _keyFecParameters; }

    private VideoRegistration _registration;

    private void setRegistration(VideoRegistration value) { _registration = value; }

    public VideoRegistration getRegistration() { return _registration; }

    private int __dropPacketProbability = 0;

    public void setDropPacketProbability(int value)
    {
        // Clamped to the range 0 to 100, so 150 is stored as 100 and -5 is stored as 0.
        __dropPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
    }

    public int getDropPacketProbability() { return __dropPacketProbability; }

    private int __delayPacketProbability = 0;

    public void setDelayPacketProbability(int value)
    {
        __delayPacketProbability = MathAssistant.max(MathAssistant.min(value, 100), 0);
    }

    public int getDelayPacketProbability() { return __delayPacketProbability; }

    private int __delayPacketMaximum = 0;

    public void setDelayPacketMaximum(int value)
    {
        // Only a lower bound is applied. sendPacket multiplies the value returned by
        // getPacketDelay by 10000 before adding it to the current tick count.
        __delayPacketMaximum = MathAssistant.max(value, 0);
    }

    public int getDelayPacketMaximum() { return __delayPacketMaximum; }

    /**
     * Compared with getPercentLost() * 100.0, so a block reporting 0.05 gives 5, which meets the
     * default of 5 and turns FEC on.
     */
    private int __percentLossToTriggerFEC = 5;

    public void setPercentLossToTriggerFEC(int value)
    {
        __percentLossToTriggerFEC = MathAssistant.max(MathAssistant.min(value, 100), 0);
    }

    public int getPercentLossToTriggerFEC() { return __percentLossToTriggerFEC; }

    private Link _link;

    private void setLink(Link value) { _link = value; }

    public Link getLink() { return _link; }

    /**
     * Both payload types stay -1 until the constructor finds a matching RED or ULPFEC format. If
     * either is still -1, FEC is disabled.
     */
    private int _redPayloadType = -1;

    private int _fecPayloadType = -1;

    private StreamFormat _redFormat = null;

    private StreamFormat _format;

    private void setFormat(StreamFormat value) { _format = value; }

    public StreamFormat getFormat() { return _format; }

    private StreamFormat[] _formats;

    private void setFormats(StreamFormat[] value) { _formats = value; }

    public StreamFormat[] getFormats() { return _formats; }

    private VideoStream _stream;

    private void setStream(VideoStream value) { _stream = value; }

    public VideoStream getStream() { return _stream; }

    private VideoCodec _packetizer;

    /**
     * Passed to setFecParameters for each frame and reset to 0 after each frame. Nothing else in
     * this class assigns it.
     */
    private int _numberFirstPartition = 0;

    /**
     * Starts at a random offset plus 512. incrementSequenceNumber then advances it and wraps it at
     * 16 bits.
     */
    private int _sendSequenceNumber = LockedRandomizer.next(64512) + 512;

    /**
     * Returns the current value and then advances it. For example, 65535 is returned and the next
     * call returns 0. Media and FEC packets both draw from this counter, so they share one
     * sequence.
     */
    private int incrementSequenceNumber()
    {
        int sequenceNumber = _sendSequenceNumber;

        _sendSequenceNumber++;

        if (_sendSequenceNumber == 65536)
        {
            _sendSequenceNumber = 0;
        }

        return sequenceNumber;
    }

    private FecProducer _fecProducer;

    private ArrayList<RemoteRenderDelayedPacket> _delayedPackets = new ArrayList<RemoteRenderDelayedPacket>();

    private ArrayList<RTCPPacket> _rtcpPackets = new ArrayList<RTCPPacket>();

    private Object _rtcpPacketsLock = new Object();

    /**
     * Together with _reportsReceived, this holds off the loss check until the third report packet.
     * The counter is never reset.
     */
    private int _minimumReportsBeforeFEC = 2;

    private long _reportsReceived = 0;

    /**
     * Nothing in this class sets FEC active back to false. Once loss crosses the threshold, FEC
     * stays on for the life of the provider.
     */
    private void possiblyEnableFEC(RTCPPacket[] packets)
    {
        // Measure loss rate to determine if we should enable FEC.

        if (!getDisableFEC())
        {
            for (RTCPPacket packet : packets)
            {
                if (packet instanceof RTCPReportPacket)
                {
                    // Wait for more than the minimum number of reports before enabling possible FEC.
                    RTCPReportPacket report = (RTCPReportPacket)packet;
                    _reportsReceived++;
                    if (_reportsReceived > _minimumReportsBeforeFEC)
                    {
                        for (RTCPReportBlock block : report.getReportBlocks())
                        {
                            // Each report block is checked on its own. After one block turns FEC
                            // on, the rest are skipped by the getFecActive test.
                            if (!getFecActive() && block.getPercentLost() * 100.0 >= getPercentLossToTriggerFEC())
                            {
                                Log.infoFormat(NativeBridge.getString(5193), new String[] { getLink().getPeerId() });
                                setFecActive(true);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * A dropped packet returns early, before the delayed list is checked. Held-back packets are
     * therefore flushed only when a later packet is sent or delayed.
     */
    private void sendPacket(RTPPacket packet, StreamFormat format) throws Exception
    {
        if (getDropPacketProbability() != 0)
        {
            if (super.shouldDropPacket(getDropPacketProbability()))
            {
                return;
            }
        }

        long currentTicks = DateExtensions.getTicks(DateExtensions.getUtcNow());

        if (getDelayPacketProbability() != 0 && super.shouldDelayPacket(getDelayPacketProbability()))
        {
            // Sets the release time as a tick value. isReady compares it with the tick count taken
            // at a later send.
            long ticks = currentTicks + (super.getPacketDelay(getDelayPacketMaximum()) * 10000);
            _delayedPackets.add(new RemoteRenderDelayedPacket(packet, format, ticks));
        }
        else
        {
            getLink().sendRTP(getStream(), format, packet);
        }

        // check any delayed packets, send if time

        for (int i = 0; i < ArrayListExtensions.getCount(_delayedPackets); i++)
        {
            RemoteRenderDelayedPacket delayedPacket = ArrayListExtensions.getItem(_delayedPackets).get(i);
            if (delayedPacket.isReady(currentTicks))
            {
                // Stepping i back after removeAt keeps the loop from skipping the element that
                // moves into the freed slot.
                ArrayListExtensions.removeAt(_delayedPackets, i);
                i--;
                getLink().sendRTP(getStream(), delayedPacket.getFormat(), delayedPacket.getPacket());
            }
        }
    }

    /**
     * If the packetizer cannot be created, the error is logged and _packetizer stays null. In that
     * case render sends nothing.
     */
    public RemoteVideoRenderProvider(Conference conference, Link link, VideoStream stream, StreamFormat format, StreamFormat[] formats, VideoRegistration registration, boolean disableFEC, boolean burstyFEC) throws Exception
    {
        setConference(conference);

        setLink(link);

        setStream(stream);

        setFormat(format);

        setFormats(formats);

        setRegistration(registration);

        setDisableFEC(disableFEC);

        setBurstyFEC(burstyFEC);

        Log.infoFormat("Creating video packetizer: {0}", new String[] { registration.getKey() });

        try
        {
            _packetizer = registration.createCodec(CodecUsage.Packetizer, conference, link, link.getPeerId(), link.getPeerState());
        }
        catch (Exception exception)
        {
            Log.error(StringExtensions.format("Could not create video packetizer: {0}", registration.getKey()), exception);
        }

        if (!getDisableFEC())
        {
            // Searches the negotiated formats for RED and ULPFEC by encoding name, ignoring case.
            // If a name appears more than once, the last match wins.
            for (StreamFormat audioFormat : formats)
            {
                if (Global.equals(StringExtensions.toLower(audioFormat.getEncodingName()), StringExtensions.toLower(VideoStream.getRedEncodingName())))
                {
                    _redFormat = audioFormat;
                    _redPayloadType = audioFormat.getPayloadType();
                }

                if (Global.equals(StringExtensions.toLower(audioFormat.getEncodingName()), StringExtensions.toLower(VideoStream.getUlpFecEncodingName())))
                {
                    _fecPayloadType = audioFormat.getPayloadType();
                }
            }

            // FEC needs a RED format and both payload types. If any is missing, FEC is switched
            // off for good, and possiblyEnableFEC will then never activate it.
            if (_redFormat == null || _redPayloadType == -1 || _fecPayloadType == -1)
            {
                Log.infoFormat("FEC for video stream not supported by remote peer '{0}'.", new String[] { getLink().getPeerId() });

                setDisableFEC(true);
            }
            else
            {
                // Key-frame and delta-frame parameters are built the same way: at most one FEC
                // frame, with a bursty or random mask chosen by the burstyFEC flag.
                _fecProducer = new FecProducer(new FecContext());

                FecProtectionParameters deltaFecParams = new FecProtectionParameters();
                deltaFecParams.setMaxFecFrames(1);
                deltaFecParams.setFecMaskType(getBurstyFEC() ? FecMaskType.Bursty : FecMaskType.Random);

                setDeltaFecParameters(deltaFecParams);

                FecProtectionParameters keyFecParams = new FecProtectionParameters();
                keyFecParams.setMaxFecFrames(1);
                keyFecParams.setFecMaskType(getBurstyFEC() ? FecMaskType.Bursty : FecMaskType.Random);

                setKeyFecParameters(keyFecParams);
            }
        }
    }

    /**
     * The loss check runs before the packets are queued and outside the lock. It reads and updates
     * the FEC state on whatever thread calls this method.
     */
    public void enqueueRtcpPackets(RTCPPacket[] packets)
    {
        possiblyEnableFEC(packets);

        synchronized (_rtcpPacketsLock)
        {
            ArrayListExtensions.addRange(_rtcpPackets, packets);
        }
    }

    /**
     * Copies the queue and clears it in one locked step, so packets enqueued at the same time are
     * neither lost nor returned twice.
     */
    public RTCPPacket[] dequeueRtcpPackets()
    {
        synchronized(_rtcpPacketsLock)
        {
            RTCPPacket[] packets = _rtcpPackets.toArray(new RTCPPacket[0]);
            _rtcpPackets.clear();
            return packets;
        }
    }

    @Override
    public void initialize(VideoRenderInitializeArgs args)
    {
    }

    @Override
    public void render(VideoBuffer buffer)
    {
        try
        {
            // A muted provider sends nothing, and no sequence numbers are used up.
            if (!super.getIsMuted())
            {
                byte[] data = null;

                // Buffers that are already encoded, or used while bypassEncode is set, send their
                // plane bytes directly. Otherwise the buffer is asked for data encoded under the
                // registration key.
                if (getBypassEncode() || buffer.getEncoded())
                {
                    data = buffer.getPlane().getData();
                }
                else
                {
                    data = buffer.getEncodedData(getRegistration().getKey());
                }

                if (data != null && _packetizer != null)
                {
                    RTPPacket[] packets = _packetizer.packetize(data);
                    if (packets != null)
                    {
                        for (RTPPacket packet : packets)
                        {
                            // A presentation timestamp of -1 means none was supplied, so the
                            // packetizer's own timestamp is kept.
                            if (buffer.getPresentationTimestamp() != -1)
                            {
                                packet.setTimestamp(buffer.getPresentationTimestamp());
                            }
                        }

                        // The flag is read once per frame, so a frame is never split between FEC
                        // and plain sending if another thread turns FEC on mid-frame.
                        boolean fecActive = getFecActive();

                        if (fecActive)
                        {
                            // Only VP8 frames are checked for key frames to get the key-frame
                            // parameters. Every other codec always uses the delta parameters.
                            if (Global.equals(StringExtensions.toLower(getRegistration().getEncodingName()), StringExtensions.toLower(VideoStream.getVp8EncodingName())))
                            {
                                if (Vp8Padep.isKeyFrame(data))
                                {
                                    _fecProducer.setFecParameters(getKeyFecParameters(), _numberFirstPartition);
                                }
                                else
                                {
                                    _fecProducer.setFecParameters(getDeltaFecParameters(), _numberFirstPartition);
                                }
                            }
                            else
                            {
                                _fecProducer.setFecParameters(getDeltaFecParameters(), _numberFirstPartition);
                            }
                        }

                        _numberFirstPartition = 0;

                        for (RTPPacket packet : packets)
                        {
                            packet.setSequenceNumber(incrementSequenceNumber());

                            if (fecActive)
                            {
                                // The primary payload type is set before the bytes are taken, so
                                // the RED block records the media format while the outer packet
                                // carries the RED type.
                                packet.setPayloadType((byte)getFormat().getPayloadType());

                                byte[] rtpPacketArray = packet.getBytes();
                                // The payload is taken to start right after a header of
                                // RTPPacket.getHeaderLength() bytes. Its length is the total
                                // length minus that header.
                                int rtpPacketLength = ArrayExtensions.getLength(rtpPacketArray) - RTPPacket.getHeaderLength();
                                int rtpPacketOffset = RTPPacket.getHeaderLength();

                                FecRedPacket redPacket = _fecProducer.buildRedPacket(rtpPacketArray, rtpPacketLength, rtpPacketOffset, _redPayloadType);

                                sendPacket(RTPPacket.parseBytes(redPacket.getData(), redPacket.getLength()), _redFormat);

                                // If the producer rejects the packet, render returns at once. The
                                // rest of the frame's packets and any pending FEC are not sent.
                                if (!_fecProducer.addRtpPacketAndGenerateFec(rtpPacketArray, rtpPacketLength, rtpPacketOffset))
                                {
                                    return;
                                }

                                while (_fecProducer.getFecAvailable())
                                {
                                    // Each FEC packet takes its own sequence number from the
                                    // shared counter. It is sent under the RED format, like the
                                    // wrapped media.
                                    FecRedPacket fecPacket = _fecProducer.getFecPacket(_redPayloadType, _fecPayloadType, incrementSequenceNumber(), rtpPacketOffset);
                                    sendPacket(RTPPacket.parseBytes(fecPacket.getData(), fecPacket.getLength()), _redFormat);
                                }
                            }
                            else
                            {
                                sendPacket(packet, getFormat());
                            }
                        }
                    }
                }
            }
        }
        catch (Exception outgoingOpusProcessException)
        {
            // Any failure while packetizing or sending is logged here and not rethrown, so the
            // caller of render continues.
            Log.error(NativeBridge.getString(5196), outgoingOpusProcessException);
        }
    }

    @Override
    public void destroy()
    {
        // Only the packetizer is released. A failure while destroying it is logged rather than
        // passed to the caller.
        if (_packetizer != null)
        {
            Log.infoFormat(NativeBridge.getString(5194), new String[] { _packetizer.getKey() });

            try
            {
                _packetizer.destroyInternal();
            }
            catch (Exception exception)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(5195), _packetizer.getKey()), exception);
            }
        }
    }
}
