// Stand-in for fm.icelink.webrtc.CodecUsage of the WebRTC SDK (not in the first commit): what a codec instance is
// initialized for, written from its callers (Codec, the streams and the Adobe providers).
package fm.icelink.webrtc;

public enum CodecUsage
{
    Encoder, Decoder, Packetizer
}
