// Stand-in for fm.icelink.webrtc.FecContext of the WebRTC SDK (not in the first commit): the per-stream context a
// FecProducer is made with; the producer keeps its own state, so nothing is read from it.
package fm.icelink.webrtc;

public class FecContext
{
}
