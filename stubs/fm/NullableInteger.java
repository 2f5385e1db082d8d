// Stand-in for fm.NullableInteger of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class NullableInteger
{
    private int _value;
    private boolean _hasValue;
    public NullableInteger() { }
    public NullableInteger(int value) { _value = value; _hasValue = true; }
    public NullableInteger(Integer value) { if (value != null) { _value = value; _hasValue = true; } }
    public static NullableInteger nullValue() { return new NullableInteger(); }
    public boolean getHasValue() { return _hasValue; }
    public boolean hasValue() { return _hasValue; }
    public int getValue() { return _value; }
    public int getValueOrDefault() { return _value; }
    public boolean equals(Object o) { if (!(o instanceof NullableInteger)) return false; NullableInteger n = (NullableInteger)o; return n._hasValue == _hasValue && (!_hasValue || n._value == _value); }
    public int hashCode() { return _hasValue ? Integer.valueOf(_value).hashCode() : 0; }
}
