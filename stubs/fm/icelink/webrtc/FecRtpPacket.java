// Stand-in for fm.icelink.webrtc.FecRtpPacket of the WebRTC SDK (not in the first commit): a FecRawPacket holding an
// RTP packet, with the length of its RTP header, written from its callers (FrameGenerator, FecProducerTest).
package fm.icelink.webrtc;

public class FecRtpPacket extends FecRawPacket
{
    private int _rtpHeaderLength;

    public int getRtpHeaderLength() { return _rtpHeaderLength; }
    public void setRtpHeaderLength(int value) { _rtpHeaderLength = value; }
}
