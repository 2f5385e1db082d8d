// Stand-in for fm.icelink.SDPCandidateAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** a=candidate (RFC 5245, section 15.1): foundation, component, transport, priority, address, port, type, related address. */
public class SDPCandidateAttribute extends SDPAttribute
{
    private String _foundation;
    private int _componentId;
    private String _protocol = "udp";
    private long _priority;
    private String _connectionAddress;
    private int _port;
    private String _candidateType;
    private String _relatedAddress;
    private int _relatedPort;

    public SDPCandidateAttribute(String foundation, int componentId, long priority, String connectionAddress, int port, String candidateType, String relatedAddress, int relatedPort)
    {
        super("candidate");
        _foundation = foundation;
        _componentId = componentId;
        _priority = priority;
        _connectionAddress = connectionAddress;
        _port = port;
        _candidateType = candidateType;
        _relatedAddress = relatedAddress;
        _relatedPort = relatedPort;
    }

    static SDPCandidateAttribute fromValue(String value) throws Exception
    {
        String[] t = value.trim().split("\\s+");
        if (t.length < 8 || !t[6].equals("typ")) throw new Exception("Malformed candidate attribute: " + value);
        String relatedAddress = null;
        int relatedPort = 0;
        for (int i = 8; i + 1 < t.length; i += 2)
        {
            if (t[i].equals("raddr")) relatedAddress = t[i + 1];
            else if (t[i].equals("rport")) relatedPort = Integer.parseInt(t[i + 1]);
        }
        SDPCandidateAttribute a = new SDPCandidateAttribute(t[0], Integer.parseInt(t[1]), Long.parseLong(t[3]), t[4], Integer.parseInt(t[5]), t[7], relatedAddress, relatedPort);
        a._protocol = t[2];
        return a;
    }

    public String getFoundation() { return _foundation; }
    public int getComponentId() { return _componentId; }
    public String getProtocol() { return _protocol; }
    public long getPriority() { return _priority; }
    public String getConnectionAddress() { return _connectionAddress; }
    public int getPort() { return _port; }
    public String getCandidateType() { return _candidateType; }
    public String getRelatedAddress() { return _relatedAddress; }
    public int getRelatedPort() { return _relatedPort; }

    @Override
    public String getAttributeValue()
    {
        String s = _foundation + " " + _componentId + " " + _protocol + " " + _priority + " " + _connectionAddress + " " + _port + " typ " + _candidateType;
        if (_relatedAddress != null) s += " raddr " + _relatedAddress + " rport " + _relatedPort;
        return s;
    }
}
