// Stand-in for fm.icelink.webrtc.UlpFecCodec of the WebRTC SDK (not in the first commit): the codec that VideoStream
// registers for the ULPFEC (RFC 5109) format, so that it is offered and its payload type negotiated. It codes no frames: the
// remote video providers do the wrapping and recovery themselves (their FEC producer and receiver), so a frame
// given to it gives no output, and a packet's payload passes through.
package fm.icelink.webrtc;

import fm.icelink.RTCPPacket;
import fm.icelink.RTPPacket;

public class UlpFecCodec extends VideoCodec
{
    public byte[] encode(VideoBuffer frame) { return null; }

    public VideoBuffer decode(byte[] frame) { return null; }

    public boolean decoderNeedsKeyFrame() { return false; }

    public byte[] depacketize(RTPPacket packet) { return packet.getPayload(); }

    public RTPPacket[] packetize(byte[] frame) { return new RTPPacket[] { new RTPPacket(frame) }; }

    public void processRTCP(RTCPPacket[] packets) { }

    public void destroy() { }
}
