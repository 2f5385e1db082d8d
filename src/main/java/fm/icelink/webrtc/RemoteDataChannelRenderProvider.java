/*
 * Sends data-channel frames to a remote peer over a link's stream. The constructor asks the
 * registration for a packetizer codec. Each render call first passes the codec any RTCP feedback
 * queued through enqueueRtcpPackets, then encodes the buffer, splits it into RTP packets and sends
 * each one, returning the bytes sent. The RTCP queue is guarded by a single lock so producers and
 * render can run on different threads. A failed codec creation leaves the provider sending
 * nothing.
 */
package fm.icelink.webrtc;

import fm.ArrayListExtensions;
import fm.Log;
import fm.StringExtensions;
import fm.icelink.Conference;
import fm.icelink.Link;
import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;
import fm.icelink.Stream;
import fm.icelink.StreamFormat;

import java.util.ArrayList;

import app.strings.NativeBridge;

/**
 * Class RemoteDataChannelRenderProvider.
 * 
 */
class RemoteDataChannelRenderProvider extends DataChannelRenderProvider
{
    /**
     * Field _conference.
     * 
     */
    private Conference _conference;

    /**
     * Field _format.
     * 
     */
    private StreamFormat _format;

    /**
     * Field _link.
     * 
     */
    private Link _link;

    /**
     * Field _registration.
     * 
     */
    private DataChannelRegistration _registration;

    /**
     * Field _stream.
     * 
     */
    private Stream _stream;

    /**
     * Field _rtcpPackets.
     * 
     */
    private ArrayList<RTCPPacket> _rtcpPackets = new ArrayList<RTCPPacket>();

    /**
     * Field _rtcpPacketsLock.
     * 
     */
    private Object _rtcpPacketsLock = new Object();

    /**
     * Field _codec.
     * 
     */
    private DataChannelCodec _codec;

    /**
     * Method dequeueRtcpPackets.
     *
     * @return RTCPPacket[]
     * 
     */
    public RTCPPacket[] dequeueRtcpPackets()
    {
        // The copy and the clear happen under the same lock as enqueue, so packets added
        // concurrently fall into either this batch or the next and are never lost in between.
        synchronized (_rtcpPacketsLock)
        {
            RTCPPacket[] rtcpPackets = _rtcpPackets.toArray(new RTCPPacket[0]);
            _rtcpPackets.clear();
            return rtcpPackets;
        }
    }

    /**
     * Method enqueueRtcpPackets.
     *
     * @param rtcpPackets RTCPPacket[]
     * 
     */
    public void enqueueRtcpPackets(final RTCPPacket[] rtcpPackets)
    {
        // This appends rather than replaces, so several RTCP batches accumulate until the next
        // render drains them.
        synchronized (_rtcpPacketsLock)
        {
            ArrayListExtensions.addRange(_rtcpPackets, rtcpPackets);
        }
    }

    // 
    // Private Properties
    // 

    /**
     * Method setConference.
     *
     * @param value Conference
     * 
     */
    private void setConference(final Conference value)
    {
        _conference = value;
    }

    /**
     * Method setFormat.
     *
     * @param value StreamFormat
     * 
     */
    private void setFormat(final StreamFormat value)
    {
        _format = value;
    }

    /**
     * Method setLink.
     *
     * @param value Link
     * 
     */
    private void setLink(final Link value)
    {
        _link = value;
    }

    /**
     * Method setRegistration.
     *
     * @param value DataChannelRegistration
     * 
     */
    private void setRegistration(final DataChannelRegistration value)
    {
        _registration = value;
    }

    /**
     * Method setStream.
     *
     * @param value Stream
     * 
     */
    private void setStream(final Stream value)
    {
        _stream = value;
    }

    // 
    // Public Methods
    // 

    /**
     * Method initialize.
     *
     * @param args DataChannelRenderInitializeArgs
     * 
     */
    @Override
    public void initialize(final DataChannelRenderInitializeArgs args)
    {

    }

    /**
     * Method destroy.
     * 
     */
    @Override
    public void destroy()
    {
        // _codec is null when its creation failed in the constructor, and in that case there is
        // nothing to destroy.
        if (_codec != null)
        {
            Log.infoFormat(NativeBridge.getString(12358), new String[] { _codec.getKey() });

            try
            {
                _codec.destroyInternal();
            }
            catch (Exception ex)
            {
                Log.error(StringExtensions.format(NativeBridge.getString(12359), _codec.getKey()), ex);
            }
        }
    }

    /**
     * Method render.
     *
     * @param buffer DataChannelBuffer
     * @return int
     * 
     */
    @Override
    public int render(final DataChannelBuffer buffer)
    {
        try
        {
            int returnVal = 0;

            // The queue is drained on every render, even without a codec, so feedback that arrives
            // while the codec is missing is discarded.
            RTCPPacket[] rtcpPackets = dequeueRtcpPackets();
            if (rtcpPackets != null && _codec != null)
            {
                _codec.processRTCP(rtcpPackets);
            }

            if (_codec != null)
            {
                byte[] encoded = _codec.encodeInternal(buffer);
                if (encoded != null)
                {
                    RTPPacket[] rtpPackets = _codec.packetize(encoded, buffer);
                    if (rtpPackets != null)
                    {
                        for (RTPPacket rtpPacket : rtpPackets)
                        {
                            // The codec's extra byte count is subtracted from each send result.
                            // Example: two packets sent as 120 and 80 bytes with 4 extra bytes
                            // each give 192.
                            returnVal += getLink().sendRTP(getStream(), getFormat(), rtpPacket) - _codec.getExtraByteCount();
                        }
                    }
                }
            }

            // Return number of bytes rendered.
            return returnVal;
        }
        catch (Exception ex)
        {
            Log.error(NativeBridge.getString(12360), ex);
            // -1 reports a failure, distinct from 0, which means nothing was sent.
            return -1;
        }
    } 

    // 
    // Public Properties
    // 

    /**
     * Method getConference.
     *
     * @return Conference
     * 
     */
    public Conference getConference()
    {
        return _conference;
    }

    /**
     * Method getFormat.
     *
     * @return StreamFormat
     * 
     */
    public StreamFormat getFormat()
    {
        return _format;
    }

    /**
     * Method getLink.
     *
     * @return Link
     * 
     */
    public Link getLink()
    {
        return _link;
    }

    /**
     * Method getRegistration.
     *
     * @return DataChannelRegistration
     * 
     */
    public DataChannelRegistration getRegistration()
    {
        return _registration;
    }

    /**
     * Method getStream.
     *
     * @return Stream
     * 
     */
    public Stream getStream()
    {
        return _stream;
    }

    /**
     * Method RemoteDataChannelRenderProvider.
     *
     * @param conference Conference
     * @param link Link
     * @param stream Stream
     * @param format StreamFormat
     * @param registration DataChannelRegistration
     * @throws Exception 
     * 
     */
    public RemoteDataChannelRenderProvider(final Conference conference, final Link link, final Stream stream, final StreamFormat format, final DataChannelRegistration registration) throws Exception
    {
        setConference(conference);
        setLink(link);
        setStream(stream);
        setFormat(format);
        setRegistration(registration);

        Log.infoFormat(NativeBridge.getString(12356), new String[] { registration.getKey() });

        try
        {
            // A creation failure is logged and not rethrown, which leaves _codec null. render then
            // sends nothing and returns 0.
            _codec = registration.createCodec(CodecUsage.Packetizer, conference, link, link.getPeerId(), link.getPeerState());
        }
        catch (Exception ex)
        {
            Log.error(StringExtensions.format(NativeBridge.getString(12357), registration.getKey()), ex);
        }
    }
}
