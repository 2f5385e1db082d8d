// Stand-in for fm.BooleanHolder of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class BooleanHolder
{
    private boolean _value;
    public BooleanHolder() { }
    public BooleanHolder(boolean value) { _value = value; }
    public boolean getValue() { return _value; }
    public void setValue(boolean value) { _value = value; }
}
