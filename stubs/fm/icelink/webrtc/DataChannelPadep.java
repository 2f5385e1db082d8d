// Stand-in for fm.icelink.webrtc.DataChannelPadep of the WebRTC SDK (not in the first commit): the base of the
// data channel packetizers (BasicDataChannelPadep, GoogleDataPadep), written from them.
package fm.icelink.webrtc;

import fm.icelink.RTPPacket;

public abstract class DataChannelPadep extends Padep
{
    private long _startMillis = -1;

    public abstract RTPPacket[] packetize(byte[] frame, int clockRate);

    /** Time since the first packet, in units of the given rate, wrapped to 32 bits as RTP timestamps are. */
    public long getNextTimestamp(int clockRate)
    {
        long now = System.currentTimeMillis();
        if (_startMillis == -1)
        {
            _startMillis = now;
        }
        return ((now - _startMillis) * clockRate / 1000) & 0xFFFFFFFFL;
    }
}
