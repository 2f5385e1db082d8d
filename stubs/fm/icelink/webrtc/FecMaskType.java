// Stand-in for fm.icelink.webrtc.FecMaskType of the WebRTC SDK (not in the first commit): how FEC packets pick the
// media packets they protect: spread (every k-th) or in consecutive runs, against bursts of loss.
package fm.icelink.webrtc;

public enum FecMaskType
{
    Random, Bursty
}
