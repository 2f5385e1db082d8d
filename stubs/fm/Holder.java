// Stand-in for fm.Holder of the WebRTC SDK (not in the first commit): written from its callers in fm/fm.icelink.
package fm;

public class Holder<T>
{
    private T _value;
    public Holder() { }
    public Holder(T value) { _value = value; }
    public T getValue() { return _value; }
    public void setValue(T value) { _value = value; }
}
