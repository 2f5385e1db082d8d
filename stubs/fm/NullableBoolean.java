// Stand-in for fm.NullableBoolean of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class NullableBoolean
{
    private boolean _value;
    private boolean _hasValue;
    public NullableBoolean() { }
    public NullableBoolean(boolean value) { _value = value; _hasValue = true; }
    public NullableBoolean(Boolean value) { if (value != null) { _value = value; _hasValue = true; } }
    public static NullableBoolean nullValue() { return new NullableBoolean(); }
    public boolean getHasValue() { return _hasValue; }
    public boolean hasValue() { return _hasValue; }
    public boolean getValue() { return _value; }
    public boolean getValueOrDefault() { return _value; }
    public boolean equals(Object o) { if (!(o instanceof NullableBoolean)) return false; NullableBoolean n = (NullableBoolean)o; return n._hasValue == _hasValue && (!_hasValue || n._value == _value); }
    public int hashCode() { return _hasValue ? Boolean.valueOf(_value).hashCode() : 0; }
}
