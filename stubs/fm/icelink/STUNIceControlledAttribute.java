// Stand-in for fm.icelink.STUNIceControlledAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Binary;

public class STUNIceControlledAttribute extends STUNAttribute
{
    private long _tieBreaker;

    public STUNIceControlledAttribute(long tieBreaker) { _tieBreaker = tieBreaker; }

    public static STUNIceControlledAttribute fromValueBytes(byte[] valueBytes) { return new STUNIceControlledAttribute(Binary.fromBytes64(valueBytes, 0, false)); }

    public long getTieBreaker() { return _tieBreaker; }

    @Override
    byte[] getValueBytes() { return Binary.toBytes64(_tieBreaker, false); }

    @Override
    public String toString() { return "ICE-CONTROLLED: " + _tieBreaker; }
}
