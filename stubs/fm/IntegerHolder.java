// Stand-in for fm.IntegerHolder of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class IntegerHolder
{
    private int _value;
    public IntegerHolder() { }
    public IntegerHolder(int value) { _value = value; }
    public int getValue() { return _value; }
    public void setValue(int value) { _value = value; }
}
