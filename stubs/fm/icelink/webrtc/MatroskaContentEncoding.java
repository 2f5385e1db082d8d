// Stand-in for fm.icelink.webrtc.MatroskaContentEncoding of the WebRTC SDK (not in the first commit): one Content
// Encoding element (EBML ID 0x6240); its children are kept as the bytes read, since no caller reads them.
package fm.icelink.webrtc;

public class MatroskaContentEncoding extends MatroskaElement
{
    private final byte[] inner;

    public MatroskaContentEncoding(byte[] inner)
    {
        this.inner = inner;
    }

    public static byte[] getEbmlId()
    {
        return new byte[] { (byte)0x62, (byte)0x40 };
    }

    @Override
    public byte[] getId() { return getEbmlId(); }

    @Override
    protected byte[] getInnerBytes() { return inner; }
}
