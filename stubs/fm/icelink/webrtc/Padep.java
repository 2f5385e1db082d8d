// Stand-in for fm.icelink.webrtc.Padep of the WebRTC SDK (not in the first commit): the base of the first
// commit's packetizer/depacketizers (AudioPadep, VideoPadep and theirs); it declares the depacketizing they share.
package fm.icelink.webrtc;

import fm.icelink.RTPPacket;

public abstract class Padep
{
    /** The payload data that one RTP packet carries, or null while a frame is still incomplete. */
    public abstract byte[] depacketize(RTPPacket packet);
}
