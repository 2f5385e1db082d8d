// Stand-in for fm.icelink.ASN1ArrayOf of the WebRTC SDK (not in the first commit): written from its callers in fm.icelink.
package fm.icelink;

/** Base of SET OF and SEQUENCE OF: the values in order. */
abstract class ASN1ArrayOf<T extends ASN1Any> extends ASN1Any
{
    private T[] _values;

    protected ASN1ArrayOf() { }

    public T[] getValues() { return _values; }
    public void setValues(T[] value) { _values = value; }
}
