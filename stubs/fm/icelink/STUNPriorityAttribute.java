// Stand-in for fm.icelink.STUNPriorityAttribute of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

import fm.BitAssistant;

public class STUNPriorityAttribute extends STUNAttribute
{
    private long _priority;

    public STUNPriorityAttribute(long priority) { _priority = priority; }

    public static STUNPriorityAttribute fromValueBytes(byte[] valueBytes) { return new STUNPriorityAttribute(BitAssistant.toLongFromIntegerNetwork(valueBytes, 0)); }

    public long getPriority() { return _priority; }

    @Override
    byte[] getValueBytes() { return BitAssistant.getIntegerBytesFromLongNetwork(_priority); }

    @Override
    public String toString() { return "PRIORITY: " + _priority; }
}
