// Stand-in for fm.icelink.webrtc.JpegAccumulator of the WebRTC SDK (not in the first commit): gathers one
// frame's JpegPackets in arrival order until JpegPadep assembles them, written from its caller JpegPadep.
package fm.icelink.webrtc;

import java.util.ArrayList;

public class JpegAccumulator
{
    private final ArrayList<JpegPacket> packets = new ArrayList<JpegPacket>();

    public void add(JpegPacket packet) { packets.add(packet); }

    public JpegPacket[] getPackets() { return packets.toArray(new JpegPacket[0]); }

    public void reset() { packets.clear(); }
}
