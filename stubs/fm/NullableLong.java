// Stand-in for fm.NullableLong of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class NullableLong
{
    private long _value;
    private boolean _hasValue;
    public NullableLong() { }
    public NullableLong(long value) { _value = value; _hasValue = true; }
    public NullableLong(Long value) { if (value != null) { _value = value; _hasValue = true; } }
    public static NullableLong nullValue() { return new NullableLong(); }
    public boolean getHasValue() { return _hasValue; }
    public boolean hasValue() { return _hasValue; }
    public long getValue() { return _value; }
    public long getValueOrDefault() { return _value; }
    public boolean equals(Object o) { if (!(o instanceof NullableLong)) return false; NullableLong n = (NullableLong)o; return n._hasValue == _hasValue && (!_hasValue || n._value == _value); }
    public int hashCode() { return _hasValue ? Long.valueOf(_value).hashCode() : 0; }
}
