// Stand-in for fm.icelink.SDPMessage of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import java.util.ArrayList;

/** A session description (RFC 4566): v=, o=, s=, an optional c=, t=, session attributes, media sections. */
public class SDPMessage
{
    private final SDPOrigin _origin;
    private final String _sessionName;
    private SDPConnectionData _connectionData;
    private final ArrayList<SDPAttribute> _sessionAttributes = new ArrayList<SDPAttribute>();
    private final ArrayList<SDPMediaDescription> _mediaDescriptions = new ArrayList<SDPMediaDescription>();

    public SDPMessage(SDPOrigin origin, String sessionName)
    {
        _origin = origin;
        _sessionName = sessionName;
    }

    public SDPOrigin getOrigin() { return _origin; }
    public String getSessionName() { return _sessionName; }
    public SDPConnectionData getConnectionData() { return _connectionData; }
    public void setConnectionData(SDPConnectionData value) { _connectionData = value; }
    public SDPAttribute[] getSessionAttributes() { return _sessionAttributes.toArray(new SDPAttribute[0]); }
    public void addSessionAttribute(SDPAttribute attribute) { _sessionAttributes.add(attribute); }
    public SDPMediaDescription[] getMediaDescriptions() { return _mediaDescriptions.toArray(new SDPMediaDescription[0]); }
    public void addMediaDescription(SDPMediaDescription description) { _mediaDescriptions.add(description); }

    public static SDPMessage parse(String text) throws Exception
    {
        SDPOrigin origin = null;
        String sessionName = null;
        SDPMessage message = null;
        SDPMediaDescription media = null;
        SDPConnectionData sessionConnection = null;
        ArrayList<SDPAttribute> sessionAttributes = new ArrayList<SDPAttribute>();
        for (String raw : text.split("\r?\n"))
        {
            String line = raw.trim();
            if (line.length() < 2 || line.charAt(1) != '=') continue;
            char type = line.charAt(0);
            String value = line.substring(2);
            switch (type)
            {
                case 'o': origin = SDPOrigin.fromValue(value); break;
                case 's': sessionName = value; break;
                case 'c':
                    if (media != null) media.setConnectionData(SDPConnectionData.fromValue(value));
                    else sessionConnection = SDPConnectionData.fromValue(value);
                    break;
                case 'm':
                    if (message == null) message = new SDPMessage(origin, sessionName);
                    media = new SDPMediaDescription(SDPMedia.fromValue(value));
                    message.addMediaDescription(media);
                    break;
                case 'a':
                    SDPAttribute attribute = SDPAttribute.parse(value);
                    if (media != null) media.addMediaAttribute(attribute); else sessionAttributes.add(attribute);
                    break;
                default: break;
            }
        }
        if (origin == null) throw new Exception("The session description has no origin.");
        if (message == null) message = new SDPMessage(origin, sessionName);
        message.setConnectionData(sessionConnection);
        for (SDPAttribute a : sessionAttributes) message.addSessionAttribute(a);
        return message;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("v=0\r\n");
        sb.append(_origin).append("\r\n");
        sb.append("s=").append(_sessionName == null || _sessionName.isEmpty() ? "-" : _sessionName).append("\r\n");
        if (_connectionData != null) sb.append(_connectionData).append("\r\n");
        sb.append("t=0 0\r\n");
        for (SDPAttribute a : _sessionAttributes) sb.append(a).append("\r\n");
        for (SDPMediaDescription m : _mediaDescriptions) sb.append(m);
        return sb.toString();
    }
}
