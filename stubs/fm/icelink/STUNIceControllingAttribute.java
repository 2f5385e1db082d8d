// Stand-in for fm.icelink.STUNIceControllingAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.Binary;

public class STUNIceControllingAttribute extends STUNAttribute
{
    private long _tieBreaker;

    public STUNIceControllingAttribute(long tieBreaker) { _tieBreaker = tieBreaker; }

    public static STUNIceControllingAttribute fromValueBytes(byte[] valueBytes) { return new STUNIceControllingAttribute(Binary.fromBytes64(valueBytes, 0, false)); }

    public long getTieBreaker() { return _tieBreaker; }

    @Override
    byte[] getValueBytes() { return Binary.toBytes64(_tieBreaker, false); }

    @Override
    public String toString() { return "ICE-CONTROLLING: " + _tieBreaker; }
}
