// Stand-in for fm.icelink.SDPSctpMaxMessageSizeAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

public class SDPSctpMaxMessageSizeAttribute extends SDPAttribute
{
    private final long _maxMessageSize;

    public SDPSctpMaxMessageSizeAttribute(long maxMessageSize) { super("max-message-size"); _maxMessageSize = maxMessageSize; }

    public long getMaxMessageSize() { return _maxMessageSize; }

    @Override
    public String getAttributeValue() { return String.valueOf(_maxMessageSize); }
}
