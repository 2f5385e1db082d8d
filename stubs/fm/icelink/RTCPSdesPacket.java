// Stand-in for fm.icelink.RTCPSdesPacket of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.ByteCollection;
import fm.IntegerHolder;
import java.util.ArrayList;

/** A source description packet (RFC 3550, section 6.5): one chunk per source. */
public class RTCPSdesPacket extends RTCPPacket
{
    private RTCPSourceDescriptionChunk[] _sourceDescriptionChunks = new RTCPSourceDescriptionChunk[0];

    public RTCPSdesPacket() { }

    public RTCPSourceDescriptionChunk[] getSourceDescriptionChunks() { return _sourceDescriptionChunks; }
    public void setSourceDescriptionChunks(RTCPSourceDescriptionChunk[] value) { _sourceDescriptionChunks = value == null ? new RTCPSourceDescriptionChunk[0] : value; }

    @Override
    protected void serialize()
    {
        setFirstByte((byte)_sourceDescriptionChunks.length);
        ByteCollection b = new ByteCollection();
        try { for (RTCPSourceDescriptionChunk c : _sourceDescriptionChunks) b.addRange(c.getBytes()); }
        catch (Exception e) { throw new RuntimeException(e); }
        setPayload(b.toArray());
    }

    @Override
    protected void deserialize()
    {
        ArrayList<RTCPSourceDescriptionChunk> chunks = new ArrayList<RTCPSourceDescriptionChunk>();
        IntegerHolder next = new IntegerHolder(0);
        int pos = 0;
        try
        {
            for (int i = 0; i < getFirstByte() && pos < getPayload().length; i++)
            {
                RTCPSourceDescriptionChunk c = RTCPSourceDescriptionChunk.parseBytes(getPayload(), pos, next);
                if (c == null) break;
                chunks.add(c);
                pos = next.getValue();
            }
        }
        catch (Exception e) { }
        _sourceDescriptionChunks = chunks.toArray(new RTCPSourceDescriptionChunk[0]);
    }
}
