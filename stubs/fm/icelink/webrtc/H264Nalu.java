// Stand-in for fm.icelink.webrtc.H264Nalu of the WebRTC SDK (not in the first commit): one H.264 NAL unit as
// carried in an RTP payload (RFC 6184), written from its callers H264Frame, H264Packet and H264Padep.
package fm.icelink.webrtc;

public class H264Nalu
{
    private static final byte[] START_CODE = { 0, 0, 0, 1 };

    private final byte header;
    private final byte[] payload;

    /** header: the NAL unit header byte; payload: what follows it (for a fragment, that fragment's share). */
    public H264Nalu(byte header, byte[] payload)
    {
        this.header = header;
        this.payload = payload;
    }

    public static int getTypeMask() { return 0x1F; }

    public byte getHeader() { return header; }

    public byte[] getPayload() { return payload; }

    /** Start code, header and payload: the Annex B form that a decoder reads. */
    public byte[] getBytes()
    {
        byte[] out = new byte[START_CODE.length + 1 + payload.length];
        System.arraycopy(START_CODE, 0, out, 0, START_CODE.length);
        out[START_CODE.length] = header;
        System.arraycopy(payload, 0, out, START_CODE.length + 1, payload.length);
        return out;
    }
}
