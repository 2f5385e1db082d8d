// Stand-in for fm.icelink.SDPMediaDescription of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.ArrayList;

/** One media section: its m= line, an optional c= line and its attributes. */
public class SDPMediaDescription
{
    private final SDPMedia _media;
    private SDPConnectionData _connectionData;
    private final ArrayList<SDPAttribute> _mediaAttributes = new ArrayList<SDPAttribute>();

    public SDPMediaDescription(SDPMedia media) { _media = media; }

    public SDPMedia getMedia() { return _media; }
    public SDPConnectionData getConnectionData() { return _connectionData; }
    public void setConnectionData(SDPConnectionData value) { _connectionData = value; }
    public SDPAttribute[] getMediaAttributes() { return _mediaAttributes.toArray(new SDPAttribute[0]); }
    public void addMediaAttribute(SDPAttribute attribute) { _mediaAttributes.add(attribute); }
    public boolean removeMediaAttribute(SDPAttribute attribute) { return _mediaAttributes.remove(attribute); }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder(_media.toString()).append("\r\n");
        if (_connectionData != null) sb.append(_connectionData).append("\r\n");
        for (SDPAttribute a : _mediaAttributes) sb.append(a).append("\r\n");
        return sb.toString();
    }
}
