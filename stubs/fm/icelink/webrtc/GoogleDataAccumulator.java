// Stand-in for fm.icelink.webrtc.GoogleDataAccumulator of the WebRTC SDK (not in the first commit): gathers one
// frame's GoogleDataPackets in arrival order until GoogleDataPadep assembles them, written from its caller GoogleDataPadep.
package fm.icelink.webrtc;

import java.util.ArrayList;

public class GoogleDataAccumulator
{
    private final ArrayList<GoogleDataPacket> packets = new ArrayList<GoogleDataPacket>();

    public void add(GoogleDataPacket packet) { packets.add(packet); }

    public GoogleDataPacket[] getPackets() { return packets.toArray(new GoogleDataPacket[0]); }

    public void reset() { packets.clear(); }
}
