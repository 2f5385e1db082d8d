// Stand-in for fm.icelink.STUNLifetimeAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

public class STUNLifetimeAttribute extends STUNAttribute
{
    private int _lifetime;

    public STUNLifetimeAttribute(int lifetime) { _lifetime = lifetime; }

    public static STUNLifetimeAttribute fromValueBytes(byte[] valueBytes) { return new STUNLifetimeAttribute((int)BitAssistant.toLongFromIntegerNetwork(valueBytes, 0)); }

    /** Seconds. */
    public int getLifetime() { return _lifetime; }

    @Override
    byte[] getValueBytes() { return BitAssistant.getIntegerBytesFromLongNetwork(_lifetime); }

    @Override
    public String toString() { return "LIFETIME: " + _lifetime; }
}
