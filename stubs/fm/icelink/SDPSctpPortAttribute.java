// Stand-in for fm.icelink.SDPSctpPortAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPSctpPortAttribute extends SDPAttribute
{
    private final int _port;

    public SDPSctpPortAttribute(int port) { super("sctp-port"); _port = port; }

    public int getPort() { return _port; }

    @Override
    public String getAttributeValue() { return String.valueOf(_port); }
}
