// Stand-in for fm.icelink.webrtc.BaseWebRTCStream of the WebRTC SDK (not in the first commit): the base of the
// media streams (AudioStream, VideoStream, DataChannelStream, ReliableDataStream) over fm.icelink.Stream; its flag
// says whether the stream sends as well as receives. Written from those subclasses.
package fm.icelink.webrtc;

import fm.icelink.Direction;
import fm.icelink.Stream;
import fm.icelink.StreamFormat;
import fm.icelink.StreamProtocol;
import fm.icelink.StreamType;

public abstract class BaseWebRTCStream extends Stream
{
    protected BaseWebRTCStream(StreamType type, StreamProtocol protocol, StreamFormat[] formats, boolean send) throws Exception
    {
        super(type, protocol, formats);
        setDirection(send ? Direction.SendReceive : Direction.ReceiveOnly);
    }
}
