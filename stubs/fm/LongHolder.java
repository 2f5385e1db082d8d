// Stand-in for fm.LongHolder of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class LongHolder
{
    private long _value;
    public LongHolder() { }
    public LongHolder(long value) { _value = value; }
    public long getValue() { return _value; }
    public void setValue(long value) { _value = value; }
}
